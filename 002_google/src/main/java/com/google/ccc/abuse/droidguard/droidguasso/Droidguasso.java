/*
 * Renders two fixed scenes offscreen with OpenGL ES and reduces each read-back image to a 64-bit
 * value taken from its SHA-1 digest, also recording the GPU vendor, renderer and GL version
 * strings. The constructor builds the scene list, initializes and prepares the first scene, and
 * installs the default EGL and renderer factories. render then opens an EGL surface sized by the
 * first scene, passes every scene to a GlRenderer, reads images 0 and 1 and hashes each one. The
 * results stay in fields until the next render call, which clears both hashes before doing any
 * work.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class Droidguasso {
  private final EglConfiguratorFactory eglConfiguratorFactory;
  private final GlRendererFactory glRendererFactory;
  private final MessageDigest digest;
  public final List<Scene> scenes;
  /**
   * Both hashes stay zero until a render succeeds, and they return to zero when a later render
   * fails.
   */
  private long hash1 = 0L;
  private long hash2 = 0L;
  private String gpuName = "GPU not queried.";
  private String gpuGlVersion = "GPU not queried.";
  private IntBuffer pixels1 = null;
  private IntBuffer pixels2 = null;

  public Droidguasso() throws DroidguassoException {
    EGL10 egl = (EGL10) EGLContext.getEGL();
    this.scenes = new ArrayList<>();
    this.scenes.add(new SimpleColorBlendingScene());
    this.scenes.add(new ShaderHardScene());
    // Only the first scene is initialized and prepared here, and its width and height size the EGL
    // surface in render.
    this.scenes.get(0).initialize();
    this.scenes.get(0).prepare();
    this.eglConfiguratorFactory = new DefaultEglConfiguratorFactory(egl);
    this.glRendererFactory = new DefaultGlRendererFactory(this, new Gles20Wrapper());
    try {
      // One digest instance is shared by every hashBuffer call, and digest() resets it, so each
      // image is hashed from a fresh state.
      this.digest = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException e) {
      throw new DroidguassoException(e);
    }
  }

  /** Hashes the pixel data with SHA-1 and returns the first 8 digest bytes as a big-endian long. */
  private final long hashBuffer(IntBuffer intBuffer) {
    // Each int is fed low byte first, so 0x11223344 contributes the bytes 0x44, 0x33, 0x22, 0x11.
    int[] shifts = { 0, 8, 16, 24 };
    ((Buffer) intBuffer).position(0);
    while (intBuffer.hasRemaining()) {
      int value = intBuffer.get();
      for (int shift : shifts) {
        this.digest.update((byte) ((value >> shift) & 255));
      }
    }
    ((Buffer) intBuffer).position(0);
    byte[] digest = this.digest.digest();
    long hash = 0L;
    // Masking with 255L stops sign extension. Without it, a byte 0xFF would become -1 and set
    // every higher bit. Digest bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708.
    for (int index = 0; index < 8; index++) {
      hash = (hash << 8) | (digest[index] & 255L);
    }
    return hash;
  }

  public String getGpuGlVersion() {
    return this.gpuGlVersion;
  }

  public String getGpuName() {
    return this.gpuName;
  }

  public long getHash1() {
    return this.hash1;
  }

  public long getHash2() {
    return this.hash2;
  }

  public void render(float[] runtimeValues) {
    this.hash1 = 0L;
    this.hash2 = 0L;
    GlRenderer glRenderer = null;
    EglConfigurator eglConfigurator = null;
    try {
      // The casts rely on the default factory types that the constructor installs.
      eglConfigurator = new EglConfigurator(((DefaultEglConfiguratorFactory) this.eglConfiguratorFactory).egl,
          this.scenes.get(0).getWidth(), this.scenes.get(0).getHeight());
      DefaultGlRendererFactory rendererFactory = (DefaultGlRendererFactory) this.glRendererFactory;
      // The renderer gets the full scene list through the factory's reference back to this
      // instance.
      glRenderer = new GlRenderer(eglConfigurator, rendererFactory.gles, rendererFactory.droidguasso.scenes);
      glRenderer.render(runtimeValues);
      // The GPU name has the form vendor:renderer.
      this.gpuName = glRenderer.getVendor() + ":" + glRenderer.getRenderer();
      this.gpuGlVersion = glRenderer.getVersion();
      this.pixels1 = glRenderer.getImage(0);
      this.pixels2 = glRenderer.getImage(1);
      this.hash1 = hashBuffer(this.pixels1);
      this.hash2 = hashBuffer(this.pixels2);
    } catch (DroidguassoException e) {
      // A rendering failure leaves both hashes at zero.
    } finally {
      // Cleanup runs on success and on failure, closing the renderer before the EGL configurator,
      // in reverse order of creation. Exceptions other than DroidguassoException still propagate
      // after this cleanup.
      if (glRenderer != null) {
        glRenderer.close();
      }
      if (eglConfigurator != null) {
        eglConfigurator.close();
      }
    }
  }
}
