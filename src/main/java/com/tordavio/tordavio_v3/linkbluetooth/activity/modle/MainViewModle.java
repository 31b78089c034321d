/*
 * Declares an empty class with no fields or methods.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.modle;

public class MainViewModle {

}
