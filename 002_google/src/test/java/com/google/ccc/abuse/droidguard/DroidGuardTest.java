/*
 * Checks DroidGuard's program lifecycle and its program check under Robolectric. The expected
 * bytes show the output format: the flow name, then each binding entry as key=value, joined by
 * "|", with xss appending the custom map and dump giving the event count. The tests cover run as a
 * single call, init followed by calls up to close, an empty program, and bundles whose program has
 * no accepted signature.
 */
package com.google.ccc.abuse.droidguard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VM flow through the VM stand-in and the program's signature check. */
@RunWith(RobolectricTestRunner.class)
public class DroidGuardTest {
  private static final byte[] PROGRAM = "program".getBytes(UTF_8);

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void runInitializesComputesAndCloses() {
    DroidGuard droidGuard = new DroidGuard(context, "flow", PROGRAM, null, null);

    assertEquals("flow|a=1", text(droidGuard.run(Collections.singletonMap("a", "1"))));
    // run leaves nothing open behind it, so ss straight afterwards gets null.
    assertNull(droidGuard.ss(Collections.singletonMap("a", "1")));
  }

  @Test
  public void vmKeepsItsStateFromInitUntilClose() {
    DroidGuard droidGuard = new DroidGuard(context, "flow", PROGRAM, null, new Bundle());
    // LinkedHashMap keeps a before b, which the expected "flow|a=1|b=2" depends on; a HashMap
    // would not promise that order.
    Map<String, String> binding = new LinkedHashMap<>();
    binding.put("a", "1");
    binding.put("b", "2");

    assertTrue(droidGuard.init());
    assertEquals("flow|a=1|b=2", text(droidGuard.ss(binding)));
    assertEquals("flow|a=1|b=2|{c=3}",
        text(droidGuard.xss(binding, Collections.singletonMap("c", 3))));
    droidGuard.he(Collections.emptyMap());
    droidGuard.he(Collections.emptyMap());
    // The two he calls above show up as events=2 in the dump.
    assertEquals("flow|events=2", text(droidGuard.dump()));
    assertEquals(0, droidGuard.lcs());

    // A second init closes the first VM and starts a new one.
    assertTrue(droidGuard.init());
    assertEquals("flow|events=0", text(droidGuard.dump()));

    droidGuard.close();
    assertNull(droidGuard.ss(binding));
    assertNull(droidGuard.xss(binding, null));
    assertNull(droidGuard.dump());
  }

  @Test
  public void emptyProgramStartsNoVm() {
    // A zero-length program makes init return false and leaves ss returning null, even for a null
    // binding.
    DroidGuard droidGuard = new DroidGuard(context, "flow", new byte[0], null, null);

    assertFalse(droidGuard.init());
    assertNull(droidGuard.ss(null));
  }

  @Test
  public void programWithoutTheReleaseOrDevSignatureIsRefused() throws Exception {
    Bundle unsigned = new Bundle();
    unsigned.putString("d", "flow");
    unsigned.putByteArray("b", PROGRAM);
    // Without a "c" entry the constructor throws; only the exception type is checked here, not its
    // message.
    assertThrows(RuntimeException.class, () -> new DroidGuard(context, unsigned));

    Bundle zeroSignature = new Bundle(unsigned);
    // 256 bytes is the length of a 2048-bit RSA signature; the expected message is the
    // verification failure.
    zeroSignature.putByteArray("c", new byte[256]);
    assertEquals("Failed to verify bytecode.",
        assertThrows(RuntimeException.class, () -> new DroidGuard(context, zeroSignature))
            .getMessage());

    // A valid SHA256withRSA signature over the same program bytes, but from a freshly generated
    // key, must still be refused with the same message.
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(generator.generateKeyPair().getPrivate());
    signature.update(PROGRAM);
    Bundle wronglySigned = new Bundle(unsigned);
    wronglySigned.putByteArray("c", signature.sign());
    assertEquals("Failed to verify bytecode.",
        assertThrows(RuntimeException.class, () -> new DroidGuard(context, wronglySigned))
            .getMessage());
  }

  private static String text(byte[] bytes) {
    return new String(bytes, UTF_8);
  }
}
