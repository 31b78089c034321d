/*
 * Common base of feature controllers: each one receives the transport it sends its commands
 * through.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;

public interface ISCCBase {
    void setTransform(DataTransform transform);
}
