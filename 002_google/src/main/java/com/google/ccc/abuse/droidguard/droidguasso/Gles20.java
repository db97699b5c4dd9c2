/*
 * Declares the OpenGL ES 2.0 calls that the droidguasso renderers need, so that they call this
 * interface and not android.opengl.GLES20 directly; Gles20Wrapper implements it over that class.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import java.nio.Buffer;

/**
 * The OpenGL ES 2.0 calls that the renderers make. Each call reports a GL error as a
 * DroidguassoException.
 */
public interface Gles20 {
  String glGetString(int name) throws DroidguassoException;

  /**
   * Returns the pending GL error code; an implementation that also checked for errors here would
   * consume the very code it is asked for.
   */
  int glGetError() throws DroidguassoException;

  void glClearColor(float red, float green, float blue, float alpha) throws DroidguassoException;

  void glClear(int mask) throws DroidguassoException;

  void glDisable(int cap) throws DroidguassoException;

  void glDeleteShader(int shader) throws DroidguassoException;

  int glCreateProgram() throws DroidguassoException;

  void glAttachShader(int program, int shader) throws DroidguassoException;

  void glLinkProgram(int program) throws DroidguassoException;

  void glGetProgramiv(int program, int name, int[] params, int offset) throws DroidguassoException;

  void glUseProgram(int program) throws DroidguassoException;

  void glDeleteProgram(int program) throws DroidguassoException;

  void glEnableVertexAttribArray(int index) throws DroidguassoException;

  void glDisableVertexAttribArray(int index) throws DroidguassoException;

  /**
   * With no buffer object bound, GL reads pointer during the draw, so the buffer must stay
   * unchanged until glDrawArrays has run.
   */
  void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride,
      Buffer pointer) throws DroidguassoException;

  void glDrawArrays(int mode, int first, int count) throws DroidguassoException;

  void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels)
      throws DroidguassoException;
}
