/*
 * Replacement for RxPermissions (com.tbruyelle.rxpermissions2), which Maven Central does not serve.
 * Written from the app's calls: requestEachCombined asks the system for the permissions through a
 * fragment without a view, added to the given activity or fragment, and emits one Permission,
 * granted only if all of them are.
 */
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            // This always asks the system. RxPermissions instead emits at once for permissions
            // that are already granted and asks only for the rest.
            fragment.request(permissions, emitter);
        });
    }
}
