/*
 * Holds a transport field and a static instance field and declares no behavior.
 */
package com.tordavio.library.business;

import com.tordavio.library.callback.DataTransform;

public class SCCDeviceCtrl {
    private DataTransform transform;
    private static SCCDeviceCtrl instance;
}
