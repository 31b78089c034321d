/*
 * Replacement for com.yanzhenjie:recyclerview-swipe's SwipeMenuItemClickListener (the served
 * 1.1.4 is built on the old support library), written from the app's calls.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}
