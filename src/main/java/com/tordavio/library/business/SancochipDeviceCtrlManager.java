/*
 * Declares an abstract base with no members; SCCTimeCtrl extends it.
 */
package com.tordavio.library.business;

public abstract class SancochipDeviceCtrlManager {
}
