/*
 * Replacement for com.yanzhenjie:recyclerview-swipe's SwipeMenuCreator (the served 1.1.4 is built
 * on the old support library), written from the app's calls. Only the right menu is shown.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
