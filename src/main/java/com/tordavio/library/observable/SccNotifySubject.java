/*
 * Contract for a subject that registers, removes and notifies map-receiving observers.
 */
package com.tordavio.library.observable;

public interface SccNotifySubject {

    void registerObserver(SccNotifyObserver o);
    void removeObserver(SccNotifyObserver o);
    void notifyObserver();

}
