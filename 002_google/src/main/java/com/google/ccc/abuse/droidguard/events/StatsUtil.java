package com.google.ccc.abuse.droidguard.events;

import java.util.concurrent.ConcurrentMap;

/**
 * Common stats utilities and contracts.
 */
@SuppressWarnings("checkstyle:utilityclasscheck")
public final class StatsUtil {
  /**
   * Default value for alpha used in lowpass filter.
   */
  public static final float DEFAULT_ALPHA = 1.0f;

  /**
   * The contract for supplying and using alpha currently used in lowpass filtering.
   */
  public static final class AlphaContract {
    public static final String ALPHA_PARAM = "sla";
  }

  /**
   * Returns the key from the map or the default value if not found.
   *
   * @param stats to query.
   * @param key the key to query.
   * @param defValue the default value if the key is not found.
   */
  public static Object getOrDefault(ConcurrentMap stats, String key, Object defValue) {
    // A key that is present maps to its stored value, not defValue, and callers cast it to the
    // expected type.
    return stats.containsKey(key) ? stats.get(key) : defValue;
  }

  /**
   * Pushes computed {@code RunningStats} stats in to the stats map.
   *
   * @param statsMap to fill in the stats.
   * @param runningStats the running stats.
   * @param prefix the prefix to apply to various keys.
   */
  public static void putStats(ConcurrentMap statsMap,
      RunningStats runningStats, String prefix) {
    // Don't output any value if count is 0.
    if (runningStats.count == 0) {
      return;
    }
    // Each key is the prefix plus a suffix: c count, n min, x max, e mean, v sample standard
    // deviation, tn and tx the min and max timestamps. With prefix "lam", count goes to "lamc".
    // For m2 2 over 2 values, v is sqrt(2 / 1), about 1.41.
    statsMap.put(prefix + "c", runningStats.count);
    statsMap.put(prefix + "n", runningStats.count == 0 ? 0.0f : runningStats.min);
    statsMap.put(prefix + "x", runningStats.count == 0 ? 0.0f : runningStats.max);
    statsMap.put(prefix + "e", runningStats.count == 0 ? 0.0f : runningStats.mean);
    statsMap.put(prefix + "v", runningStats.count > 1
        ? (float) Math.sqrt(runningStats.m2 / (runningStats.count - 1)) : 0.0f);
    statsMap.put(prefix + "tn", runningStats.minTimestamp);
    statsMap.put(prefix + "tx", runningStats.maxTimestamp);
  }

  /**
   * Apply a simple exponential moving average filter.
   *
   * @param alpha the parameter for low pass.
   * @param input the current observed values.
   * @param prevOutput the previous output values.
   */
  public static float[] lowPass(float alpha, float[] input, float[] prevOutput) {
    // An alpha of 1 returns the input values unchanged, so the default does no smoothing.
    if (alpha <= 0 || alpha > 1) {
      throw new IllegalArgumentException("Parameter invalid: " + alpha);
    }

    // The first call returns input itself, not a copy.
    if (prevOutput == null) {
      return input;
    }

    float[] outputData = new float[input.length];

    for (int i = 0; i < input.length; i++) {
      // prevOutput needs at least input.length entries. With alpha 0.5, input 4 and previous 2,
      // the output is 3.
      outputData[i] = alpha * input[i] + (1.0f - alpha) * prevOutput[i];
    }
    return outputData;
  }


}
