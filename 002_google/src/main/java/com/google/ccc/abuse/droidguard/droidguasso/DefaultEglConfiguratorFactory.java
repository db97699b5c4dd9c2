/*
 * Carries the EGL10 that EglConfigurators are built over; DroidguassoTest passes a failing EGL10
 * through it.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import javax.microedition.khronos.egl.EGL10;

/**
 * Builds EglConfigurators over the platform's EGL.
 */
public final class DefaultEglConfiguratorFactory implements EglConfiguratorFactory {
  public final EGL10 egl;

  public DefaultEglConfiguratorFactory(EGL10 egl) {
    this.egl = egl;
  }
}
