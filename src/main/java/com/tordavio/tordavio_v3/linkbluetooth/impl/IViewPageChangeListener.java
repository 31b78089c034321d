/*
 * Asks the pager identified by a key to select a position.
 */
package com.tordavio.tordavio_v3.linkbluetooth.impl;

public interface IViewPageChangeListener {
    void setPageCurrentItem(String key, int position);
}
