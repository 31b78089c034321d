/*
 * Part of the RxPermissions replacement (see RxPermissions): the fragment without a view that
 * launches the system permission request and hands the answer to the waiting emitter.
 */
package com.tbruyelle.rxpermissions2;

import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private String[] permissions;
    private ObservableEmitter<Permission> emitter;
    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // An empty answer means the request was cancelled.
                emitter.onNext(new Permission(TextUtils.join(", ", permissions),
                        !result.isEmpty() && !result.containsValue(false)));
                emitter.onComplete();
            });

    /**
     * Only one pending request is kept. A second call before the answer replaces the first
     * emitter, which then never emits. RxPermissions keeps a separate subject for each permission.
     */
    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        this.permissions = permissions;
        this.emitter = emitter;
        launcher.launch(permissions);
    }
}
