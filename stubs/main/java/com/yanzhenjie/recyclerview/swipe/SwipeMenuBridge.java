/*
 * Replacement for com.yanzhenjie:recyclerview-swipe's SwipeMenuBridge (the served 1.1.4 is built
 * on the old support library), written from the app's calls: the tapped menu's row.
 */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.adapterPosition = adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }
}
