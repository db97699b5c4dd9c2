/*
 * Writes twelve vertex floats into a FloatBuffer, either copied as given or shifted by small
 * scaled offsets, and wraps OpenGL ES 2.0 shader creation and attribute lookup so failures become
 * DroidguassoException. Each GLES20 call is followed by a Gles20Wrapper.checkGlError call naming
 * that call. The buffer helpers clear the buffer and leave its position at 12 without flipping it.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class GlUtil {
    private GlUtil() {
    }

    /**
     * Needs at least twelve entries in vertices; only the first twelve are written.
     */
    public static void putVertices(float[] vertices, FloatBuffer buffer) {
        ((Buffer) buffer).clear();
        for (int i = 0; i < 12; i++) {
            buffer.put(vertices[i]);
        }
    }

    /**
     * Offsets are checked in full before the buffer is cleared, so a rejected call leaves the
     * buffer untouched; previousVertices needs at least twelve entries.
     */
    public static void offsetVertices(float[] previousVertices, float[] offsets, FloatBuffer buffer) throws DroidguassoException {
        if (offsets == null) {
            throw new DroidguassoException("The parameter is null.");
        } else if (offsets.length != 12) {
            throw new DroidguassoException("Wrong number of floats in the parameter.");
        } else {
            for (int i = 0; i < offsets.length; i++) {
                // Allows 0.01 of slack beyond each end of [0, 1], so -0.005 passes but -0.02
                // throws.
                if (offsets[i] < -0.01d || offsets[i] > 1.01d) {
                    throw new DroidguassoException("Floats in the parameter are out of the range [0, 1].");
                }
            }
            ((Buffer) buffer).clear();
            for (int i = 0; i < 12; i++) {
                // Each offset is scaled by 0.1, so a vertex moves by at most about 0.1, e.g. 0.5 +
                // 0.8 * 0.1 = 0.58.
                buffer.put(previousVertices[i] + (offsets[i] * 0.1f));
            }
        }
    }

    /**
     * Returns a non-zero shader handle only when the compile status check passes. Otherwise it
     * deletes the shader and throws with the info log text.
     */
    public static int createShader(Gles20 gl, int type, String code) throws DroidguassoException {
        int shader;
        try {
            // The finally block runs the error check even if glCreateShader itself throws.
            shader = GLES20.glCreateShader(type);
        } finally {
            Gles20Wrapper.checkGlError("glCreateShader");
        }

        // A zero handle means creation failed; the current glGetError code goes into the
        // exception.
        if (shader == 0) {
            throw new DroidguassoException("glCreateShader", GLES20.glGetError());
        }
        GLES20.glShaderSource(shader, code);
        Gles20Wrapper.checkGlError("glShaderSource");

        GLES20.glCompileShader(shader);
        Gles20Wrapper.checkGlError("glCompileShader");

        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        Gles20Wrapper.checkGlError("glGetShaderiv");

        // On success the caller owns the returned shader handle.
        if (status[0] == GLES20.GL_TRUE) {
            return shader;
        }
        String infoLog;
        try {
            infoLog = GLES20.glGetShaderInfoLog(shader);
        } finally {
            Gles20Wrapper.checkGlError("glGetShaderInfoLog");
        }
        // The shader is deleted before throwing so a failed compile leaves no handle behind.
        GLES20.glDeleteShader(shader);

        throw new DroidguassoException("Shader compilation failed. " + infoLog);
    }

    public static int getVertexShaderAttribHandle(Gles20 gl, int program, String name) throws DroidguassoException {
        int location;
        try {
            location = GLES20.glGetAttribLocation(program, name);
        } finally {
            Gles20Wrapper.checkGlError("glGetAttribLocation");
        }

        // -1 means the name is not an active attribute of the linked program.
        if (location == -1) {
            throw new DroidguassoException("glGetAttribLocation", GLES20.glGetError());
        }
        return location;
    }
}
