package com.google.ccc.abuse.droidguard.droidguasso;

/**
 * A triangle whose fragment shader runs a long chain of transcendental functions, where GPUs
 * differ in precision.
 */
public final class ShaderHardScene extends Scene {
  public ShaderHardScene() {
    super("precision mediump float;"
            + "varying vec4 vColor;"
            + "void main(void) {"
            + "    vec4 color = vColor;"
            + "    for (int i = 0; i < 32; i++) {"
            + "        color = fract(sin(color * 12.9898 + float(i)) * 43758.5453);"
            + "    }"
            + "    gl_FragColor = vec4(color.rgb, 1.0);"
            + "}",
        new float[] {-1.0f, -1.0f, 0.0f, 1.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f},
        new float[] {0.5f, 0.5f, 0.5f, 1.0f, 0.25f, 0.5f, 0.75f, 1.0f, 0.75f, 0.5f, 0.25f, 1.0f});
  }
}
