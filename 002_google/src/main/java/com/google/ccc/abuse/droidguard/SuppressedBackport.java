package com.google.ccc.abuse.droidguard;

/**
 * Backport for writing suppressed exceptions.
 *
 * <p>Calls {@code Throwable.addSuppressed} through reflection and silently does nothing
 * when that fails.
 */
public final class SuppressedBackport {

  /**
   * Null arguments or self-suppression are swallowed here too.
   */
  public static void addSuppressed(Throwable e, Throwable suppressed) {
    try {
      // Reflection lets this run where Throwable has no addSuppressed, as before Java 7.
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(e, suppressed);
    } catch (Exception thisShouldntHappen) {
      // Ignored: the suppressed exception is simply dropped.
    }
  }
}
