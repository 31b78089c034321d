/*
 * Replacement for LitePal's DataSupport (org.litepal), which Maven Central does not serve. The app
 * only names it as the base of DatabaseEntity, which nothing extends, and calls none of its
 * methods.
 */
package org.litepal.crud;

public class DataSupport {
}
