/*
 * Stand-in for the device's EGL (the implementation behind EGL10), as a Robolectric shadow: this
 * machine has no GPU. Every call that sets up an offscreen surface succeeds and hands out handles.
 */
package security.stubs.gpu;

import com.google.android.gles_jni.EGLContextImpl;
import com.google.android.gles_jni.EGLDisplayImpl;
import com.google.android.gles_jni.EGLSurfaceImpl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEglImpl {
  private long nextHandle = 1;

  /** The real class initializer binds the native EGL library, which this machine lacks. */
  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation
  protected EGLDisplay eglGetDisplay(Object nativeDisplay) {
    return new EGLDisplayImpl(nextHandle++);
  }

  @Implementation
  protected boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
    if (majorMinor != null) {
      majorMinor[0] = 1;
      majorMinor[1] = 4;
    }
    return true;
  }

  @Implementation
  protected boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs,
      int size, int[] numConfig) {
    if (configs != null && size > 0) {
      configs[0] = new EGLConfig() {};
    }
    numConfig[0] = 1;
    return true;
  }

  @Implementation
  protected EGLContext eglCreateContext(EGLDisplay display, EGLConfig config,
      EGLContext shareContext, int[] attributes) {
    return new EGLContextImpl(nextHandle++);
  }

  @Implementation
  protected EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config,
      int[] attributes) {
    return new EGLSurfaceImpl(nextHandle++);
  }

  @Implementation
  protected boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read,
      EGLContext context) {
    return true;
  }

  @Implementation
  protected boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
    return true;
  }

  @Implementation
  protected boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
    return true;
  }

  @Implementation
  protected boolean eglTerminate(EGLDisplay display) {
    return true;
  }

  @Implementation
  protected int eglGetError() {
    return EGL10.EGL_SUCCESS;
  }
}
