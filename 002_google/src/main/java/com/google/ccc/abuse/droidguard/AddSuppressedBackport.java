package com.google.ccc.abuse.droidguard;

import java.lang.reflect.Method;

public final class AddSuppressedBackport {

  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      // Reflective lookup lets this run where Throwable lacks addSuppressed.
      Method m =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      // Null or self-suppression failures are also swallowed by the catch.
      m.invoke(throwable, suppressed);
    } catch (Exception exc) {
      // addSuppressed is not available; the suppressed exception is dropped.
    }
  }
}
