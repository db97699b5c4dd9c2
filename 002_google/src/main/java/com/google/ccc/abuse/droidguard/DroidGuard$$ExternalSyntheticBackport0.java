/*
 * Records one throwable as suppressed by another, looking up Throwable's addSuppressed method at
 * run time and invoking it, with any exception from the lookup or call dropped.
 */
package com.google.ccc.abuse.droidguard;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import java.lang.reflect.Method;

@SynthesizedClassV2(apiLevel = -2, kind = 27, versionHash = "deb833f99285282be290d366b31fb9b290f2b24ca1682767703cdc2d3c7185a2")
public final class DroidGuard$$ExternalSyntheticBackport0 {
    public static void addSuppressed(Throwable t, Throwable suppressed) {
        // Calls Throwable#addSuppressed reflectively so this works where the method is absent.
        try {
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            // A null t, a null suppressed, or t passed as its own suppressed makes this call
            // throw; the catch swallows it, so the caller sees no error.
            addSuppressed.invoke(t, suppressed);
        } catch (Exception e) {
            // Ignored.
        }
    }
}
