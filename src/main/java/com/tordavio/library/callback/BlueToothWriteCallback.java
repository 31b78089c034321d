/*
 * Reports the outcome of a write as a single boolean passed to isSuccess.
 */
package com.tordavio.library.callback;

public interface BlueToothWriteCallback {
    void isSuccess(boolean state);
}
