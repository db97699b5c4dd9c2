/*
 * Tests the GPU render fingerprint through DroidGuard's l, g, h, i and j and directly through
 * Droidguasso, EglConfigurator and GlUtil, and tests the driver fingerprint through k and
 * GpuDriverFingerprint. A proxied EGL10 whose eglInitialize fails, and which records every call it
 * gets, drives the failure paths. Render failures are expected to leave both hashes at 0 and not
 * throw, while the EglConfigurator and GlUtil checks throw DroidguassoException with fixed
 * messages. Seeds come from a salted byte pattern, so equal salts give equal seeds.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gles_jni.EGLDisplayImpl;
import com.google.ccc.abuse.droidguard.DroidGuard;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.microedition.khronos.egl.EGL10;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GPU render fingerprint and the GPU driver fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class DroidguassoTest {
  /**
   * Gives each test a fresh folder, deleted afterwards.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * JUnit builds a new instance for each test method, so this DroidGuard and eglCalls start fresh
   * in every test.
   */
  private final DroidGuard droidGuard = new DroidGuard(
      RuntimeEnvironment.getApplication(), "flow", "program".getBytes(UTF_8), null, null);

  /** EGL calls made, and an EGL whose eglInitialize fails. */
  private final List<String> eglCalls = new ArrayList<>();
  /**
   * Logs every method by name; eglGetDisplay returns a display object, eglGetError reports
   * EGL_NOT_INITIALIZED, and every other call returns false, so eglInitialize fails.
   */
  private final EGL10 failingEgl = (EGL10) Proxy.newProxyInstance(
      EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
        eglCalls.add(method.getName());
        switch (method.getName()) {
          case "eglGetDisplay":
            return new EGLDisplayImpl(1);
          case "eglGetError":
            return EGL10.EGL_NOT_INITIALIZED;
          default:
            return false;
        }
      });

  @Test
  public void seedRendersTwoScenesIntoHashesThatFollowIt() {
    droidGuard.l(seed(1));
    long hash1 = droidGuard.i();
    long hash2 = droidGuard.j();
    assertEquals("Stand-in:Stand-in GLES20 on the JVM", droidGuard.h());
    assertNotEquals(0L, hash1);
    assertNotEquals(0L, hash2);
    assertNotEquals(hash1, hash2);

    // A different seed must change both hashes, and going back to seed 1 must give the first
    // values again, so the same seed reproduces the same hashes.
    droidGuard.l(seed(2));
    assertNotEquals(hash1, droidGuard.i());
    assertNotEquals(hash2, droidGuard.j());

    droidGuard.l(seed(1));
    assertEquals(hash1, droidGuard.i());
    assertEquals(hash2, droidGuard.j());
  }

  @Test
  public void shortSeedOrElevenFloatsClearTheResult() {
    droidGuard.l(seed(1));
    // 47 bytes, one short of the helper's 48, clears h, i and j, as the asserts show.
    droidGuard.l(new byte[47]);
    assertNull(droidGuard.h());
    assertEquals(0L, droidGuard.i());
    assertEquals(0L, droidGuard.j());

    // g with twelve floats gives a nonzero i again, and eleven floats clear the results.
    droidGuard.g(new float[12]);
    assertNotEquals(0L, droidGuard.i());
    droidGuard.g(new float[11]);
    assertNull(droidGuard.h());
    assertEquals(0L, droidGuard.j());
  }

  @Test
  public void failedEglStepLeavesBothHashesZero() throws Exception {
    Droidguasso droidguasso = new Droidguasso();
    droidguasso.render(new float[12]);
    assertNotEquals(0L, droidguasso.getHash1());

    // The field is private, so reflection swaps in a factory built over failingEgl; renaming the
    // field breaks this test.
    Field factory = Droidguasso.class.getDeclaredField("eglConfiguratorFactory");
    factory.setAccessible(true);
    factory.set(droidguasso, new DefaultEglConfiguratorFactory(failingEgl));
    // render must not throw here; the failed EGL step shows only as both hashes reading 0.
    droidguasso.render(new float[12]);
    assertEquals(0L, droidguasso.getHash1());
    assertEquals(0L, droidguasso.getHash2());
  }

  @Test
  public void eglConfiguratorRefusesBadSizeAndReleasesAfterAFailedStep() {
    // A height of 0 is refused before any EGL call, which the empty eglCalls confirms.
    assertEquals("EglConfigurator: dimensions are not positive.", assertThrows(
        DroidguassoException.class, () -> new EglConfigurator(failingEgl, 64, 0)).getMessage());
    assertTrue(eglCalls.isEmpty());

    // 12289 is the EGL_NOT_INITIALIZED code that the proxy's eglGetError returns, placed into the
    // "failed with error" message.
    assertEquals("eglInitialize failed with error 12289.", assertThrows(
        DroidguassoException.class, () -> new EglConfigurator(failingEgl, 64, 64)).getMessage());
    // The order shows eglTerminate being called after the failed initialize, so the display is
    // released.
    assertEquals(Arrays.asList("eglGetDisplay", "eglInitialize", "eglGetError", "eglTerminate"),
        eglCalls);
  }

  @Test
  public void offsetVerticesRefusesNullWrongCountAndOutOfRange() {
    FloatBuffer buffer = FloatBuffer.allocate(12);
    float[] vertices = new float[12];
    assertEquals("The parameter is null.", assertThrows(DroidguassoException.class,
        () -> GlUtil.offsetVertices(vertices, null, buffer)).getMessage());
    assertEquals("Wrong number of floats in the parameter.", assertThrows(
        DroidguassoException.class,
        () -> GlUtil.offsetVertices(vertices, new float[11], buffer)).getMessage());
    float[] outOfRange = new float[12];
    // 1.02 at index 5 lies just above the [0, 1] range that the message states.
    outOfRange[5] = 1.02f;
    assertEquals("Floats in the parameter are out of the range [0, 1].", assertThrows(
        DroidguassoException.class,
        () -> GlUtil.offsetVertices(vertices, outOfRange, buffer)).getMessage());
  }

  @Test
  public void shaderThatFailsToCompileIsReportedWithItsLog() {
    // A source of a single space compiles to no shader; the message is the fixed prefix followed
    // by the compile log that GL returns.
    assertEquals("Shader compilation failed. no shader source", assertThrows(
        DroidguassoException.class,
        () -> GlUtil.createShader(new Gles20Wrapper(), 35632, " ")).getMessage());
  }

  @Test
  public void driverFingerprintCoversTheSoFilesOfTheDriverFolders() throws Exception {
    // The default driver folders hold no .so file where this runs, so k reports the not-found
    // text.
    assertEquals("GPU driver not found.", droidGuard.k());

    File driver = folder.newFolder("egl");
    Files.write(new File(driver, "libGLES_test.so").toPath(), new byte[] {1, 2, 3});
    String fingerprint = GpuDriverFingerprint.getDriverFingerprint(driver.getPath());
    // %040x pads the SHA-1 to 40 lowercase hex digits, which the regex checks; the fingerprint
    // itself is passed as the failure message.
    assertTrue(fingerprint, fingerprint.matches("[0-9a-f]{40}"));

    // A .txt file is filtered out, so the fingerprint stays the same.
    Files.write(new File(driver, "notes.txt").toPath(), new byte[] {4});
    assertEquals(fingerprint, GpuDriverFingerprint.getDriverFingerprint(driver.getPath()));

    // Changing one content byte of the .so file changes the digest.
    Files.write(new File(driver, "libGLES_test.so").toPath(), new byte[] {1, 2, 4});
    assertNotEquals(fingerprint, GpuDriverFingerprint.getDriverFingerprint(driver.getPath()));
  }

  private static byte[] seed(int salt) {
    byte[] seed = new byte[48];
    for (int i = 0; i < seed.length; i++) {
      // With salt 1 and i = 5, the value is 155 + 97 = 252, which the cast turns into -4; salts 1
      // and 2 differ at every index, because 97 is not a multiple of 256.
      seed[i] = (byte) (i * 31 + salt * 97);
    }
    return seed;
  }
}
