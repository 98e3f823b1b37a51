/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.selradex.eventowl;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.leonworks.permission.C2D_MESSAGE";
  }
}
