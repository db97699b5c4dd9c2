/*
 * Stand-in for the device's OpenGL ES 2.0, as a Robolectric shadow of GLES20: this machine has no
 * GPU. It hands out handles and GL_TRUE statuses (a shader with blank source fails to compile),
 * names a vendor, renderer and version, and has no shader compiler or rasterizer: glReadPixels fills the pixels with the vertex colours last
 * drawn (the attribute named aColor), cycling through them, or with the clear colour.
 */
package security.stubs.gpu;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(GLES20.class)
public class ShadowGles20 {
  private static final String COLOR_ATTRIBUTE = "aColor";

  private static int nextHandle = 1;
  private static final Map<Integer, String> shaderSources = new HashMap<>();
  private static final Map<String, Integer> attributeLocations = new HashMap<>();
  private static final Map<Integer, FloatBuffer> attributePointers = new HashMap<>();
  private static final Map<Integer, Integer> attributeStrides = new HashMap<>();
  private static int clearColor;
  private static int[] pixelColors = new int[1];

  @Resetter
  public static void reset() {
    nextHandle = 1;
    shaderSources.clear();
    attributeLocations.clear();
    attributePointers.clear();
    attributeStrides.clear();
    clearColor = 0;
    pixelColors = new int[1];
  }

  /** The real class initializer binds the native GL library, which this machine lacks. */
  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation
  protected static String glGetString(int name) {
    switch (name) {
      case GLES20.GL_VENDOR:
        return "Stand-in";
      case GLES20.GL_RENDERER:
        return "Stand-in GLES20 on the JVM";
      case GLES20.GL_VERSION:
        return "OpenGL ES 2.0 stand-in";
      default:
        return null;
    }
  }

  @Implementation
  protected static int glGetError() {
    return GLES20.GL_NO_ERROR;
  }

  @Implementation
  protected static void glClearColor(float red, float green, float blue, float alpha) {
    clearColor = rgba(red, green, blue, alpha);
  }

  @Implementation
  protected static void glClear(int mask) {
    pixelColors = new int[] {clearColor};
  }

  @Implementation
  protected static void glDisable(int cap) {}

  @Implementation
  protected static int glCreateShader(int type) {
    return nextHandle++;
  }

  @Implementation
  protected static void glShaderSource(int shader, String source) {
    shaderSources.put(shader, source);
  }

  @Implementation
  protected static void glCompileShader(int shader) {}

  @Implementation
  protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
    params[offset] = compiles(shader) ? GLES20.GL_TRUE : GLES20.GL_FALSE;
  }

  @Implementation
  protected static String glGetShaderInfoLog(int shader) {
    return compiles(shader) ? "" : "no shader source";
  }

  private static boolean compiles(int shader) {
    String source = shaderSources.get(shader);
    return source != null && !source.isBlank();
  }

  @Implementation
  protected static void glDeleteShader(int shader) {}

  @Implementation
  protected static int glCreateProgram() {
    return nextHandle++;
  }

  @Implementation
  protected static void glAttachShader(int program, int shader) {}

  @Implementation
  protected static void glLinkProgram(int program) {}

  @Implementation
  protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
    params[offset] = GLES20.GL_TRUE;
  }

  @Implementation
  protected static void glUseProgram(int program) {}

  @Implementation
  protected static void glDeleteProgram(int program) {}

  @Implementation
  protected static int glGetAttribLocation(int program, String name) {
    return attributeLocations.computeIfAbsent(name, key -> attributeLocations.size());
  }

  @Implementation
  protected static void glEnableVertexAttribArray(int index) {}

  @Implementation
  protected static void glDisableVertexAttribArray(int index) {}

  /** Keeps the buffer from its current position on, as GL reads it when drawing. */
  @Implementation
  protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized,
      int stride, Buffer pointer) {
    attributePointers.put(index, ((FloatBuffer) pointer).slice());
    attributeStrides.put(index, stride == 0 ? size : stride / 4);
  }

  @Implementation
  protected static void glDrawArrays(int mode, int first, int count) {
    FloatBuffer colors = attributePointers.get(attributeLocations.get(COLOR_ATTRIBUTE));
    int stride = attributeStrides.get(attributeLocations.get(COLOR_ATTRIBUTE));
    pixelColors = new int[count];
    for (int vertex = 0; vertex < count; vertex++) {
      int offset = (first + vertex) * stride;
      pixelColors[vertex] = rgba(colors.get(offset), colors.get(offset + 1),
          colors.get(offset + 2), colors.get(offset + 3));
    }
  }

  @Implementation
  protected static void glReadPixels(int x, int y, int width, int height, int format, int type,
      Buffer pixels) {
    IntBuffer out = (IntBuffer) pixels;
    for (int i = 0; i < width * height; i++) {
      out.put(out.position() + i, pixelColors[i % pixelColors.length]);
    }
  }

  /** Packs a colour as GL_RGBA bytes in memory order, each component clamped to [0, 1]. */
  private static int rgba(float red, float green, float blue, float alpha) {
    return toByte(red) | toByte(green) << 8 | toByte(blue) << 16 | toByte(alpha) << 24;
  }

  private static int toByte(float component) {
    return Math.round(Math.max(0.0f, Math.min(1.0f, component)) * 255.0f);
  }
}
