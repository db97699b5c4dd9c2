/*
 * Forwards each Gles20 call to android.opengl.GLES20 and then calls checkGlError, which reads
 * glGetError and throws a DroidguassoException naming the call and the code. glGetError itself is
 * passed through with no check. Because a GL error flag stays set until it is read, an error left
 * by some earlier call that was not wrapped gets blamed on the next wrapped call.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * Gles20 over android.opengl.GLES20. Every call is followed by a glGetError check.
 */
public class Gles20Wrapper implements Gles20 {

  /** Throws when GL reports an error, naming the call that caused it. */
  public static void checkGlError(String method) throws DroidguassoException {
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      throw new DroidguassoException(method, error);
    }
  }

  @Override
  public String glGetString(int name) throws DroidguassoException {
    // The string is fetched before the check, so when GL reports an error the string is dropped
    // and only the exception leaves.
    String value = GLES20.glGetString(name);
    checkGlError("glGetString");
    return value;
  }

  /**
   * Runs no check, because checkGlError reads glGetError itself and would consume the code that
   * this call is meant to return.
   */
  @Override
  public int glGetError() {
    return GLES20.glGetError();
  }

  @Override
  public void glClearColor(float red, float green, float blue, float alpha)
      throws DroidguassoException {
    GLES20.glClearColor(red, green, blue, alpha);
    checkGlError("glClearColor");
  }

  @Override
  public void glClear(int mask) throws DroidguassoException {
    GLES20.glClear(mask);
    checkGlError("glClear");
  }

  @Override
  public void glDisable(int cap) throws DroidguassoException {
    GLES20.glDisable(cap);
    checkGlError("glDisable");
  }

  @Override
  public void glDeleteShader(int shader) throws DroidguassoException {
    GLES20.glDeleteShader(shader);
    checkGlError("glDeleteShader");
  }

  @Override
  public int glCreateProgram() throws DroidguassoException {
    // A returned 0 with no GL error pending passes the check, so callers have to test the program
    // for 0 themselves.
    int program = GLES20.glCreateProgram();
    checkGlError("glCreateProgram");
    return program;
  }

  @Override
  public void glAttachShader(int program, int shader) throws DroidguassoException {
    GLES20.glAttachShader(program, shader);
    checkGlError("glAttachShader");
  }

  @Override
  public void glLinkProgram(int program) throws DroidguassoException {
    GLES20.glLinkProgram(program);
    // A failed link is not a GL error, so this check passes; link status has to be read afterwards
    // through glGetProgramiv.
    checkGlError("glLinkProgram");
  }

  @Override
  public void glGetProgramiv(int program, int name, int[] params, int offset)
      throws DroidguassoException {
    GLES20.glGetProgramiv(program, name, params, offset);
    checkGlError("glGetProgramiv");
  }

  @Override
  public void glUseProgram(int program) throws DroidguassoException {
    GLES20.glUseProgram(program);
    checkGlError("glUseProgram");
  }

  @Override
  public void glDeleteProgram(int program) throws DroidguassoException {
    GLES20.glDeleteProgram(program);
    checkGlError("glDeleteProgram");
  }

  @Override
  public void glEnableVertexAttribArray(int index) throws DroidguassoException {
    GLES20.glEnableVertexAttribArray(index);
    checkGlError("glEnableVertexAttribArray");
  }

  @Override
  public void glDisableVertexAttribArray(int index) throws DroidguassoException {
    GLES20.glDisableVertexAttribArray(index);
    checkGlError("glDisableVertexAttribArray");
  }

  @Override
  public void glVertexAttribPointer(int index, int size, int type, boolean normalized,
      int stride, Buffer pointer) throws DroidguassoException {
    GLES20.glVertexAttribPointer(index, size, type, normalized, stride, pointer);
    checkGlError("glVertexAttribPointer");
  }

  @Override
  public void glDrawArrays(int mode, int first, int count) throws DroidguassoException {
    GLES20.glDrawArrays(mode, first, count);
    checkGlError("glDrawArrays");
  }

  @Override
  public void glReadPixels(int x, int y, int width, int height, int format, int type,
      Buffer pixels) throws DroidguassoException {
    // pixels needs room for the whole requested rectangle; an unsupported format and type pair
    // surfaces here as a GL error.
    GLES20.glReadPixels(x, y, width, height, format, type, pixels);
    checkGlError("glReadPixels");
  }
}
