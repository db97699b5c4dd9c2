/*
 * Sets up an offscreen EGL target for OpenGL ES 2 drawing. It opens and initializes the default
 * display, picks one RGBA pbuffer-capable ES2 config, creates an ES 2 context and a width×height
 * pbuffer surface, and makes them current on the calling thread. The constructor runs these steps
 * in this order because each one uses the result of the one before. Any failure calls close()
 * before rethrowing, and close() releases only what was created, nulling each field as it goes.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Wrapper for all the EGL initialization.
 */
public class EglConfigurator {
  /**
   * Only one config is requested, and doEglChooseConfig keeps configs[0].
   */
  private static final int CONFIG_SIZE = 1;
  private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

  /**
   * Key/value pairs ending in EGL_NONE: at least 8 bits per channel, pbuffer surface support, and
   * ES2 renderability.
   */
  private static final int[] CHOOSE_CONFIG_ATTRIB_LIST = new int[]{
      EGL10.EGL_RED_SIZE, 8,
      EGL10.EGL_GREEN_SIZE, 8,
      EGL10.EGL_BLUE_SIZE, 8,
      EGL10.EGL_ALPHA_SIZE, 8,
      EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
      EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
      EGL10.EGL_NONE
  };

  /**
   * Requests client version 2, matching the ES2 renderable bit in the config attributes.
   */
  private static final int[] CREATE_CONTEXT_ATTRIB_LIST = new int[]{
      EGL_CONTEXT_CLIENT_VERSION, 2,
      EGL10.EGL_NONE
  };

  private final EGL10 egl;
  private final int width;
  private final int height;

  /**
   * Filled in constructor order; null means not created yet, which close() relies on to skip
   * steps.
   */
  private EGLDisplay display;
  private EGLConfig config;
  private EGLContext context;
  private EGLSurface surface;

  public EglConfigurator(EGL10 egl, int width, int height) throws DroidguassoException {
    // Rejected before any EGL call, so nothing needs releasing here.
    if (width <=0 || height <= 0) {
      throw new DroidguassoException("EglConfigurator: dimensions are not positive.");
    }
    this.egl = egl;
    this.width = width;
    this.height = height;
    try {
      doEglGetDisplay();
      doEglInitialize();
      doEglChooseConfig();
      doEglCreateContext();
      doEglCreatePbufferSurface();
      doEglMakeCurrent();
    } catch (DroidguassoException e) {
      // Releases whatever earlier steps created; fields of steps not reached are still null and
      // are skipped.
      close();
      throw e;
    }
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void close() {
    // The unbind runs only when a surface had been created.
    if (surface != null) {
      egl.eglDestroySurface(display, surface);
      surface = null;
      // doEglMakeCurrent before eglTerminate.
      egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
    }
    if (context != null) {
      egl.eglDestroyContext(display, context);
      context = null;
    }
    // A config is not a resource to destroy, so it is only dropped.
    config = null;
    if (display != null) {
      egl.eglTerminate(display);
      display = null;
    }
  }

  private void doEglGetDisplay() throws DroidguassoException {
    display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    if (EGL10.EGL_NO_DISPLAY.equals(display)) {
      throw new DroidguassoException("eglGetDisplay", egl.eglGetError());
    }
  }

  private void doEglInitialize() throws DroidguassoException {
    // eglInitialize writes the major and minor version here; the values are not used.
    int[] version = new int[2];
    if (!egl.eglInitialize(display, version)) {
      throw new DroidguassoException("eglInitialize", egl.eglGetError());
    }
  }

  private void doEglChooseConfig() throws DroidguassoException {
    EGLConfig[] configs = new EGLConfig[CONFIG_SIZE];
    int[] numConfig = new int[1];
    if (!egl.eglChooseConfig(display, CHOOSE_CONFIG_ATTRIB_LIST, configs, CONFIG_SIZE, numConfig)) {
      throw new DroidguassoException("eglChooseConfig", egl.eglGetError());
    }
    // The call can succeed yet match zero configs; that also fails, with whatever eglGetError
    // reports.
    if (numConfig[0] == 0) {
      throw new DroidguassoException("eglChooseConfig", egl.eglGetError());
    }
    config = configs[0];
  }

  private void doEglCreateContext() throws DroidguassoException {
    context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, CREATE_CONTEXT_ATTRIB_LIST);
    if (EGL10.EGL_NO_CONTEXT.equals(context)) {
      throw new DroidguassoException("eglCreateContext", egl.eglGetError());
    }
  }

  private void doEglCreatePbufferSurface() throws DroidguassoException {
    // Uses the constructor dimensions so the surface matches getWidth and getHeight.
    int[] surfaceAttribs = new int[]{
        EGL10.EGL_WIDTH, width,
        EGL10.EGL_HEIGHT, height,
        EGL10.EGL_NONE,
    };
    surface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
    if (EGL10.EGL_NO_SURFACE.equals(surface)) {
      throw new DroidguassoException("eglCreatePbufferSurface", egl.eglGetError());
    }
  }

  private void doEglMakeCurrent() throws DroidguassoException {
    // The same surface serves as both draw and read target.
    if (!egl.eglMakeCurrent(display, surface, surface, context)) {
      throw new DroidguassoException("eglMakeCurrent", egl.eglGetError());
    }
  }
}
