package com.google.ccc.abuse.droidguard.droidguasso;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * A wrap-up of a complex object of necessary state to render a scene.
 */
public class SceneRenderer {
  private final Gles20 gl;
  private final EglConfigurator eglConfigurator;
  // Scene to be rendered.
  private final Scene scene;

  // Handle to the compiled fragment shader.
  private int fragmentShaderHandle;
  // Handle to the shaders consolidated to be executed.
  private int programHandle;
  private int positionInputHandle;
  private int colorInputHandle;

  // Pixels read back from the surface after each render.
  private final IntBuffer outBuffer;

  /**
   * vertexShaderHandle belongs to the caller and is shared by all scenes, so close() leaves it
   * alone.
   */
  public SceneRenderer(EglConfigurator eglConfigurator, Gles20 gl, Scene scene,
      int vertexShaderHandle) throws DroidguassoException {
    this.fragmentShaderHandle = -1;
    this.programHandle = -1;
    this.positionInputHandle = -1;
    this.colorInputHandle = -1;
    this.eglConfigurator = eglConfigurator;
    this.gl = gl;
    this.scene = scene;
    // One RGBA pixel per int.
    this.outBuffer = IntBuffer.allocate(eglConfigurator.getWidth() * eglConfigurator.getHeight());

    fragmentShaderHandle = GlUtil.createShader(gl, GLES20.GL_FRAGMENT_SHADER,
        scene.getFragmentShaderCode());

    try {
      programHandle = gl.glCreateProgram();
      if (programHandle == 0) {
        throw new DroidguassoException("glCreateProgram", gl.glGetError());
      }

      gl.glAttachShader(programHandle, vertexShaderHandle);
      gl.glAttachShader(programHandle, fragmentShaderHandle);
      gl.glLinkProgram(programHandle);

      // Check that the shaders were consolidated.
      int[] linkStatus = new int[1];
      gl.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
      if (linkStatus[0] != GLES20.GL_TRUE) {
        throw new DroidguassoException("Shader consolidation failed.");
      }

      // Configure position and color storage with the shader.
      positionInputHandle = GlUtil.getVertexShaderAttribHandle(gl, programHandle, "aPosition");
      colorInputHandle = GlUtil.getVertexShaderAttribHandle(gl, programHandle, "aColor");
      // These are enabled once here and disabled in close().
      gl.glEnableVertexAttribArray(positionInputHandle);
      gl.glEnableVertexAttribArray(colorInputHandle);
    } catch (DroidguassoException e) {
      // The renderer never lists a half-built scene, so its shader and program are released here.
      close();
      throw e;
    }
  }

  /**
   * Pointers are set again on each render because every scene shares the buffers, and each program
   * may place its attributes differently.
   */
  public void render(FloatBuffer positionBuffer, FloatBuffer colorBuffer, float[] runtimeValues)
      throws DroidguassoException {
    // 4 floats per vertex, 16 bytes stride, GL_FLOAT.
    gl.glVertexAttribPointer(positionInputHandle, 4,
        GLES20.GL_FLOAT, false, 16,
        positionBuffer);
    gl.glVertexAttribPointer(colorInputHandle, 4,
        GLES20.GL_FLOAT, false, 16,
        colorBuffer);

    gl.glUseProgram(programHandle);
    scene.fillInVertexPositions(positionBuffer);
    scene.fillInVertexColors(runtimeValues, colorBuffer);
    ((Buffer) positionBuffer).clear();
    ((Buffer) colorBuffer).clear();
    // clear() puts each buffer back at position 0 with limit 12, so GL reads from the start and
    // the draw covers 12 / 4 = 3 vertices.
    gl.glDrawArrays(GLES20.GL_TRIANGLES, 0, positionBuffer.remaining()
        / 4);

    ((Buffer) outBuffer).clear();
    // Clearing outBuffer first makes pixels land from index 0. The clear after lets callers see
    // all width times height values.
    gl.glReadPixels(0, 0, eglConfigurator.getWidth(), eglConfigurator.getHeight(),
        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, outBuffer);
    ((Buffer) outBuffer).clear();
  }

  public IntBuffer getOutBuffer() {
    return outBuffer;
  }

  /**
   * Handles are released in reverse order of creation. GL errors are ignored so the remaining
   * handles still get released, and -1 makes a second call do nothing.
   */
  public void close() {
    if (colorInputHandle != -1) {
      try {
        gl.glDisableVertexAttribArray(colorInputHandle);
      } catch (DroidguassoException ignored) {
        // Whatever.
      }
      colorInputHandle = -1;
    }
    if (positionInputHandle != -1) {
      try {
        gl.glDisableVertexAttribArray(positionInputHandle);
      } catch (DroidguassoException ignored) {
        // Whatever.
      }
      positionInputHandle = -1;
    }
    if (programHandle != -1) {
      try {
        gl.glDeleteProgram(programHandle);
      } catch (DroidguassoException ignored) {
        // Whatever.
      }
      programHandle = -1;
    }
    if (fragmentShaderHandle != -1) {
      try {
        gl.glDeleteShader(fragmentShaderHandle);
      } catch (DroidguassoException ignored) {
        // Whatever.
      }
      fragmentShaderHandle = -1;
    }
  }
}
