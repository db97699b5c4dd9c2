/*
 * Attaches one throwable to another as suppressed, without a compile-time call to addSuppressed.
 */
package com.google.ccc.abuse.droidguard;

// Calls Throwable.addSuppressed reflectively and ignores any failure.
public final class ThrowableBackport {

    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        try {
            // The lookup repeats on each call, and a null primary or a rejected suppressed
            // throwable is swallowed silently.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(primary, suppressed);
        } catch (Exception unused) {
        }
    }
}
