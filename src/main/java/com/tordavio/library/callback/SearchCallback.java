/*
 * Declares no methods, so it serves only as a parameter type.
 */
package com.tordavio.library.callback;

public interface SearchCallback {
}
