/*
 * Checks that each of the four addSuppressed backports records a suppressed exception and quietly
 * ignores a null or a self-suppression.
 */
package com.google.ccc.abuse.droidguard;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import org.junit.Test;

/** The four suppressed-exception backports. */
public class BackportTest {
  @Test
  public void eachAddsTheSuppressedExceptionAndSwallowsFailures() {
    List<BiConsumer<Throwable, Throwable>> backports = Arrays.asList(
        ThrowableBackport::addSuppressed,
        AddSuppressedBackport::addSuppressed,
        SuppressedBackport::addSuppressed,
        DroidGuard$$ExternalSyntheticBackport0::addSuppressed);
    for (BiConsumer<Throwable, Throwable> backport : backports) {
      Exception primary = new Exception();
      Exception suppressed = new Exception();
      backport.accept(primary, suppressed);
      // Throwable.addSuppressed throws for null and for the exception itself, but the backports
      // must not; the one-element array then shows that those two calls added nothing.
      backport.accept(primary, null);
      backport.accept(primary, primary);
      assertArrayEquals(new Throwable[] {suppressed}, primary.getSuppressed());
    }
  }
}
