/*
 * Starts a timed search that reports to a SearchCallback, or stops it.
 */
package com.tordavio.library.callback;

public interface SCCSearch {
    void startSearch(int time, SearchCallback callback);

    void stopSearch();
}
