package com.tordavio.tordavio_v3;

/**
 * Binding ids of the layout variables. Each value must match the ids in DataBinderMapperImpl's
 * InnerBrLookup and the numbers the bindings use.
 */
public class BR {
  /**
   * Id 0 means every field changed, and bindings treat it as a change to all of them.
   */
  public static final int _all = 0;

  public static final int menubtn = 1;
}
