/*
 * Replacement for RxPermissions' Permission (com.tbruyelle.rxpermissions2), which Maven Central
 * does not serve. The result of one request: the permissions' names and whether all were granted.
 */
package com.tbruyelle.rxpermissions2;

/**
 * RxPermissions' Permission also has a shouldShowRequestPermissionRationale field, which this one
 * lacks.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
