package com.google.ccc.abuse.droidguard.droidguasso;

/**
 * A triangle over the whole surface whose red, green and blue corners blend across it.
 */
public final class SimpleColorBlendingScene extends Scene {
  public SimpleColorBlendingScene() {
    super("precision mediump float;"
            + "varying vec4 vColor;"
            + "void main(void) {"
            + "    gl_FragColor = vColor;"
            + "}",
        new float[] {-1.0f, -1.0f, 0.0f, 1.0f, 3.0f, -1.0f, 0.0f, 1.0f, -1.0f, 3.0f, 0.0f, 1.0f},
        new float[] {1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f});
  }
}
