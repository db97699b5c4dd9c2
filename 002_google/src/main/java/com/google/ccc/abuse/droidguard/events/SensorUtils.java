package com.google.ccc.abuse.droidguard.events;

import java.util.concurrent.ConcurrentMap;

public final class SensorUtils {
  public static Object getOrDefault(ConcurrentMap concurrentMap, String key, Object defaultValue) {
    // Callers cast the result, so a stored value of the wrong type throws ClassCastException.
    return concurrentMap.containsKey(key) ? concurrentMap.get(key) : defaultValue;
  }

  public static void checkFinite(float[] values, long timestamp) {
    for (int i = 0; i < values.length; i++) {
      if (!isFinite(values[i])) {
        // The message names the timestamp and the index of the first bad value.
        throw new IllegalArgumentException(String.format("%d: values[%d] is unusable = %f", timestamp, i, values[i]));
      }
    }
  }

  public static void putStats(ConcurrentMap map, RunningStats stats, String prefix) {
    // Nothing is written for empty stats, so keys from an earlier publish stay in the map.
    if (stats.count != 0) {
      // Each key is the prefix plus a suffix, e.g. "lamc" for the count. With 1 sample the
      // deviation is 0. A squared-deviation sum of 2 over 2 samples gives sqrt(2/1) ≈ 1.41.
      map.put(prefix + "c", stats.count);
      map.put(prefix + "n", stats.count == 0 ? 0.0f : stats.min);
      map.put(prefix + "x", stats.count == 0 ? 0.0f : stats.max);
      map.put(prefix + "e", stats.count == 0 ? 0.0f : stats.mean);
      // Sample standard deviation.
      map.put(prefix + "v", stats.count <= 1 ? 0.0f : (float) Math.sqrt(stats.m2 / (stats.count - 1)));
      map.put(prefix + "tn", stats.minTimestamp);
      map.put(prefix + "tx", stats.maxTimestamp);
    }
  }

  /** Exponential smoothing of {@code in} towards the previous values {@code out}. */
  public static float[] lowPass(float alpha, float[] in, float[] out) {
    // Example: alpha = 0.25, in 8, out 4 gives 2 + 3 = 5. With no previous values, in itself is
    // returned, not a copy. out must be at least as long as in.
    if (alpha <= 0.0f || alpha > 1.0f) {
      throw new IllegalArgumentException("Parameter invalid: " + alpha);
    } else if (out == null) {
      return in;
    } else {
      float[] result = new float[in.length];
      for (int i = 0; i < in.length; i++) {
        result[i] = (in[i] * alpha) + ((1.0f - alpha) * out[i]);
      }
      return result;
    }
  }

  /** Rounds finite values to the nearest multiple of {@code resolution}. */
  public static float[] quantize(float[] values, double resolution) {
    // Example: resolution 0.5 turns 1.3 into 1.5, since round(2.6) = 3. Resolution 0 returns the
    // same array.
    if (resolution == 0.0d) {
      return values;
    }
    float[] result = new float[values.length];
    for (int i = 0; i < values.length; i++) {
      // NaN and infinities pass through unchanged. checkFinite is what rejects them.
      if (!isFinite(values[i])) {
        result[i] = values[i];
      } else {
        result[i] = (float) (Math.round(values[i] / resolution) * resolution);
      }
    }
    return result;
  }

  public static boolean isFinite(float f) {
    return !(Float.isInfinite(f) || Float.isNaN(f));
  }
}
