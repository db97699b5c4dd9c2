/*
 * Part of the stand-in for the device's EGL (see EGLImpl): the platform's class creates a native
 * GL10 binding, which this machine lacks. This one only keeps its handle; GL is reached through
 * android.opengl.GLES20.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
  long mEGLContext;

  public EGLContextImpl(long context) {
    mEGLContext = context;
  }

  @Override
  public GL getGL() {
    throw new UnsupportedOperationException("not part of the EGL stand-in");
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof EGLContextImpl && ((EGLContextImpl) other).mEGLContext == mEGLContext;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(mEGLContext);
  }
}
