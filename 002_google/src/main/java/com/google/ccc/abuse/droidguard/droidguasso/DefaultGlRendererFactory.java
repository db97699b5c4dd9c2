package com.google.ccc.abuse.droidguard.droidguasso;

/**
 * Builds GlRenderers over the given GL calls, for the scenes of the given Droidguasso.
 */
public final class DefaultGlRendererFactory implements GlRendererFactory {
  public final Droidguasso droidguasso;
  public final Gles20 gles;

  public DefaultGlRendererFactory(Droidguasso droidguasso, Gles20 gles) {
    this.droidguasso = droidguasso;
    this.gles = gles;
  }
}
