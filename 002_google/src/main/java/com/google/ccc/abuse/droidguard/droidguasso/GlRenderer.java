/*
 * Holds GL state shared by all scenes on the current context. It queries the GPU vendor, renderer
 * and version strings, sets an opaque black clear color, disables depth testing and blending, and
 * compiles one vertex shader that passes position and color straight through. It builds one
 * SceneRenderer per scene with that shader. render clears once, then each scene draws into the
 * same surface through the shared buffers, and getImage returns that scene's read-back pixels.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper for the OpenGL renderer. Holds the state that stays constant for
 * all scenes.
 */
public class GlRenderer {

  private final Gles20 gl;
  /**
   * 48 bytes is 12 floats; at 4 floats per vertex that is 3 vertices, one triangle per draw.
   */
  private final FloatBuffer positionBuffer;
  private final FloatBuffer colorBuffer;
  private final List<SceneRenderer> scenes;
  /**
   * -1 means no shader exists, so close() skips deleting it.
   */
  private int vertexShaderHandle;

  private String gpuVendor;
  private String gpuRenderer;
  private String gpuVersion;

  public GlRenderer(EglConfigurator eglConfig, Gles20 gl, List<Scene> scenes)
      throws DroidguassoException {
    this.scenes = new ArrayList<SceneRenderer>();
    this.vertexShaderHandle = -1;
    this.gpuVendor = "vendor not queried";
    this.gpuRenderer = "renderer not queried";
    this.gpuVersion = "version not queried";

    this.gl = gl;
    this.positionBuffer = ByteBuffer.allocateDirect(48)
        .order(ByteOrder.nativeOrder()).asFloatBuffer();
    this.colorBuffer = ByteBuffer.allocateDirect(48)
        .order(ByteOrder.nativeOrder()).asFloatBuffer();

    try {
      gpuVendor = gl.glGetString(GLES20.GL_VENDOR);
      gpuRenderer = gl.glGetString(GLES20.GL_RENDERER);
      gpuVersion = gl.glGetString(GLES20.GL_VERSION);

      gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
      gl.glDisable(GLES20.GL_DEPTH_TEST);
      gl.glDisable(GLES20.GL_BLEND);

      vertexShaderHandle = GlUtil.createShader(gl, GLES20.GL_VERTEX_SHADER,
          "precision mediump float;" +
              "attribute vec4 aPosition;" +
              "attribute vec4 aColor;" +
              "varying vec4 vColor;" +
              "void main(void) {" +
              "    gl_Position = aPosition;" +
              "    vColor = aColor;" +
              "}");

      // Init scenes now as they may read the vertex shader handle.
      for (Scene s : scenes) {
        // Each scene must match the surface size, since its read-back buffer is sized from the
        // configurator.
        if ((s.getWidth() != eglConfig.getWidth()) || (s.getHeight() != eglConfig.getHeight())) {
          throw new DroidguassoException("Scene dimensions are not consistent.");
        }
        this.scenes.add(new SceneRenderer(eglConfig, gl, s, vertexShaderHandle));
      }
    } catch (DroidguassoException e) {
      // Closes the scenes already built and the vertex shader; a scene that failed cleaned up
      // inside its own constructor.
      close();
      throw e;
    }
  }

  public void render(float[] runtimeValues) throws DroidguassoException {
    // Cleared only once, so each scene's read-back also holds what earlier scenes drew.
    gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    for (SceneRenderer scene : scenes) {
      scene.render(positionBuffer, colorBuffer, runtimeValues);
    }
  }

  public IntBuffer getImage(int index) {
    // Overwritten by the next render; an index out of range throws from the list.
    return scenes.get(index).getOutBuffer();
  }

  public String getVendor() {
    return gpuVendor;
  }

  public String getRenderer() {
    return gpuRenderer;
  }

  public String getVersion() {
    return gpuVersion;
  }

  public void close() {
    for (SceneRenderer scene : scenes) {
      scene.close();
    }
    // Runs after every scene has deleted its program.
    if (vertexShaderHandle != -1) {
      try {
        gl.glDeleteShader(vertexShaderHandle);
      } catch (DroidguassoException ignored) {
        // Whatever.
      }
      vertexShaderHandle = -1;
    }
  }
}
