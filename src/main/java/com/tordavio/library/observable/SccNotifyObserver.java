/*
 * Receiver that a subject calls with its current data map on each notification.
 */
package com.tordavio.library.observable;

import java.util.Map;

public interface SccNotifyObserver {
    void notifyMessage(Map data);
}
