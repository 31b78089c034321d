/*
 * An empty holder class that declares no members.
 */
package com.tordavio.library.constant;

public class KeyValueAction {

}
