/*
 * Press callbacks that LongClickListener fires: tap, long-press start, long-press release.
 */
package com.tordavio.tordavio_v3.linkbluetooth.impl;

import android.view.View;

public interface ILongClickListener {
    void shortClick(View v);
    void longUp(View v);
    void longDown(View v);
}
