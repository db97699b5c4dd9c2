package com.google.ccc.abuse.droidguard.events;

/**
 * Computes running stats for a measurement. This uses Knuth's algorithm to compute
 * the statistics.
 */
@SuppressWarnings("checkstyle:publicmemberscheck")
public final class RunningStats {
  /**
   * min and max start at ±1e7, so a series that stays above 1e7 never sets min, and minTimestamp
   * stays 0.
   */
  public int count = 0;
  public float mean = 0.0f;
  public float m2 = 0.0f;
  public float min = +10000000.0f;
  public float max = -10000000.0f;
  public long minTimestamp = 0;
  public long maxTimestamp = 0;

  // Adds the next value.
  public void add(long timestamp, float newValue) {
    // Welford update: the values 1 and then 3 give mean 2 and m2 2.
    count++;
    float delta = newValue - mean;
    mean += delta / count;
    m2 += delta * (newValue - mean);
    if (min > newValue) {
      min = newValue;
      minTimestamp = timestamp;
    }
    if (max < newValue) {
      max = newValue;
      maxTimestamp = timestamp;
    }
  }
}
