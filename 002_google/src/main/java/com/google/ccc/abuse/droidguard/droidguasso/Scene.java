package com.google.ccc.abuse.droidguard.droidguasso;

import java.nio.FloatBuffer;

/**
 * One triangle drawn offscreen with the scene's fragment shader. Its vertex colours are offset by
 * the 12 runtime values, so the pixels read back depend on them.
 */
public abstract class Scene {
  /** Every scene has this size, so that one EGL surface serves them all. */
  private static final int WIDTH = 64;
  private static final int HEIGHT = 64;

  private final String fragmentShaderCode;
  private final float[] vertexPositions;
  private final float[] vertexColors;

  /** Both arrays hold three vertices of four components. */
  protected Scene(String fragmentShaderCode, float[] vertexPositions, float[] vertexColors) {
    this.fragmentShaderCode = fragmentShaderCode;
    this.vertexPositions = vertexPositions;
    this.vertexColors = vertexColors;
  }

  public int getWidth() {
    return WIDTH;
  }

  public int getHeight() {
    return HEIGHT;
  }

  public String getFragmentShaderCode() {
    return fragmentShaderCode;
  }

  /** Set-up before the first render. The scenes here keep all their data in constants. */
  public void initialize() {}

  /** Preparation before rendering. The scenes here need none. */
  public void prepare() {}

  public void fillInVertexPositions(FloatBuffer buffer) {
    GlUtil.putVertices(vertexPositions, buffer);
  }

  public void fillInVertexColors(float[] runtimeValues, FloatBuffer buffer)
      throws DroidguassoException {
    GlUtil.offsetVertices(vertexColors, runtimeValues, buffer);
  }
}
