/*
 * Stand-in for React Native's DefaultNewArchitectureEntryPoint: the stand-in runtime has no
 * Fabric renderer, so it is off.
 */
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  public static final boolean fabricEnabled = false;

  private DefaultNewArchitectureEntryPoint() {}
}
