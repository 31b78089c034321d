/*
 * Empty superclass that gives entities LitePal's DataSupport persistence methods.
 */
package com.tordavio.tordavio_v3.base;

import org.litepal.crud.DataSupport;

public class DatabaseEntity extends DataSupport {
}
