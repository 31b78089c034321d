/*
 * Replacement for the Banner 1.4 library's click listener (com.youth.banner is not served by Maven
 * Central), written from the app's calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
