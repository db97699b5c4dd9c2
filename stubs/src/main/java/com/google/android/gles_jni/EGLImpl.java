/*
 * Stand-in for the device's EGL, the implementation behind EGL10: this machine has no GPU. It is a
 * plain class of the platform's name, not a Robolectric shadow, because Robolectric never loads
 * javax.* (EGLContext, which creates this class) in its sandbox; it stands ahead of android-all on
 * the class path. The calls that set up an offscreen surface succeed and hand out handles; the
 * others are not part of the stand-in.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
  private long nextHandle = 1;

  @Override
  public synchronized EGLDisplay eglGetDisplay(Object nativeDisplay) {
    return new EGLDisplayImpl(nextHandle++);
  }

  @Override
  public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
    if (majorMinor != null) {
      // Reports EGL 1.4 for any display, where the device reports its driver's version.
      majorMinor[0] = 1;
      majorMinor[1] = 4;
    }
    return true;
  }

  @Override
  public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs,
      int size, int[] numConfig) {
    if (configs != null && size > 0) {
      configs[0] = new EGLConfig() {};
    }
    // Offers one config whatever the attributes ask for, where device EGL returns only matching
    // configs.
    numConfig[0] = 1;
    return true;
  }

  @Override
  public synchronized EGLContext eglCreateContext(EGLDisplay display, EGLConfig config,
      EGLContext shareContext, int[] attributes) {
    return new EGLContextImpl(nextHandle++);
  }

  @Override
  public synchronized EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config,
      int[] attributes) {
    return new EGLSurfaceImpl(nextHandle++);
  }

  @Override
  public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read,
      EGLContext context) {
    return true;
  }

  @Override
  public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
    return true;
  }

  @Override
  public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
    return true;
  }

  @Override
  public boolean eglTerminate(EGLDisplay display) {
    return true;
  }

  @Override
  public int eglGetError() {
    // Always reports success, where the device reports the last failure.
    return EGL_SUCCESS;
  }

  @Override
  public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
    // This and the calls below throw, where the platform class would act on the native display.
    throw notInStandIn();
  }

  @Override
  public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config,
      Object nativePixmap, int[] attributes) {
    throw notInStandIn();
  }

  @Override
  public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config,
      Object nativeWindow, int[] attributes) {
    throw notInStandIn();
  }

  @Override
  public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute,
      int[] value) {
    throw notInStandIn();
  }

  @Override
  public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size,
      int[] numConfig) {
    throw notInStandIn();
  }

  @Override
  public EGLContext eglGetCurrentContext() {
    throw notInStandIn();
  }

  @Override
  public EGLDisplay eglGetCurrentDisplay() {
    throw notInStandIn();
  }

  @Override
  public EGLSurface eglGetCurrentSurface(int readDraw) {
    throw notInStandIn();
  }

  @Override
  public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute,
      int[] value) {
    throw notInStandIn();
  }

  @Override
  public String eglQueryString(EGLDisplay display, int name) {
    throw notInStandIn();
  }

  @Override
  public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute,
      int[] value) {
    throw notInStandIn();
  }

  @Override
  public boolean eglReleaseThread() {
    throw notInStandIn();
  }

  @Override
  public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
    throw notInStandIn();
  }

  @Override
  public boolean eglWaitGL() {
    throw notInStandIn();
  }

  @Override
  public boolean eglWaitNative(int engine, Object bindTarget) {
    throw notInStandIn();
  }

  private static UnsupportedOperationException notInStandIn() {
    return new UnsupportedOperationException("not part of the EGL stand-in");
  }
}
