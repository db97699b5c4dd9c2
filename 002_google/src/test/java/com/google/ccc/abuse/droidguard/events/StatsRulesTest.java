/*
 * Checks that StatsUtil and SensorUtils apply the same sensor rules: both low-pass filters are fed
 * the same inputs, and the same running stats are written into a map by both. Orientation change
 * stats are checked the same way, through OrientationStats and OrientationFilter. Quantizing and
 * the finite-value check are exercised on SensorUtils alone. A change to one class that the other
 * lacks fails here.
 */
package com.google.ccc.abuse.droidguard.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.junit.Test;

/**
 * The rules under the sensor stats, in both versions of the code: StatsUtil for the stats sinks,
 * SensorUtils for the filters.
 */
public class StatsRulesTest {
  @Test
  public void lowPassSmoothsTowardsThePreviousValuesAndRefusesABadAlpha() {
    float[] input = {4.0f};
    // With alpha 0.5, input 4 and previous value 2 give 3, halfway between them; the zero delta
    // demands an exact float match.
    assertArrayEquals(new float[] {3.0f}, StatsUtil.lowPass(0.5f, input, new float[] {2.0f}), 0f);
    assertArrayEquals(new float[] {3.0f}, SensorUtils.lowPass(0.5f, input, new float[] {2.0f}), 0f);
    // Alpha 1 with no previous values returns the very input array, so assertSame and not an
    // equality check.
    assertSame(input, StatsUtil.lowPass(1.0f, input, null));
    assertSame(input, SensorUtils.lowPass(1.0f, input, null));
    // Alpha 0 and alpha 1.5 are both refused, each checked on one class only.
    assertThrows(IllegalArgumentException.class, () -> StatsUtil.lowPass(0.0f, input, null));
    assertThrows(IllegalArgumentException.class, () -> SensorUtils.lowPass(1.5f, input, null));
  }

  @Test
  public void quantizeRoundsFiniteValuesAndCheckFiniteRefusesTheRest() {
    float[] values = {1.3f, Float.NaN};
    // With step 0.5, 1.3 goes to 1.5 and NaN passes through unchanged rather than being refused.
    float[] quantized = SensorUtils.quantize(values, 0.5);
    assertEquals(1.5f, quantized[0], 0f);
    assertTrue(Float.isNaN(quantized[1]));
    // A step of 0 returns the same array untouched.
    assertSame(values, SensorUtils.quantize(values, 0.0));

    IllegalArgumentException refusal = assertThrows(IllegalArgumentException.class,
        () -> SensorUtils.checkFinite(new float[] {0f, Float.POSITIVE_INFINITY}, 7));
    // The message starts with the passed tag 7 and the index of the first unusable value, here the
    // infinity at index 1.
    assertTrue(refusal.getMessage(), refusal.getMessage().startsWith("7: values[1] is unusable"));
  }

  @Test
  public void putStatsWritesSampleStatsAndNothingForNoSamples() {
    RunningStats stats = new RunningStats();
    ConcurrentMap<String, Object> map = new ConcurrentHashMap<>();
    StatsUtil.putStats(map, stats, "lam");
    SensorUtils.putStats(map, stats, "lam");
    // Stats with no samples write no keys at all, not zeros.
    assertTrue(map.isEmpty());

    stats.add(10, 1.0f);
    stats.add(20, 3.0f);
    for (int version = 0; version < 2; version++) {
      if (version == 0) {
        StatsUtil.putStats(map, stats, "lam");
      } else {
        SensorUtils.putStats(map, stats, "lam");
      }
      assertEquals(2, map.get("lamc"));
      assertEquals(2.0f, map.get("lame"));
      // From samples 1 and 3 the mean is 2 and the squared deviations sum to 2; divided by n−1 = 1
      // and square-rooted, this gives sqrt(2).
      assertEquals((float) Math.sqrt(2.0), (Float) map.get("lamv"), 1e-6f);
      assertEquals(1.0f, map.get("lamn"));
      assertEquals(3.0f, map.get("lamx"));
      // The tn and tx keys take the smallest and largest timestamps, 10 and 20.
      assertEquals(10L, map.get("lamtn"));
      assertEquals(20L, map.get("lamtx"));
      // Clearing lets the second class prove it writes every key itself.
      map.clear();
    }
  }

  @Test
  public void orientationChangesAreMeasuredFromTheFirstSample() {
    ConcurrentMap<String, Object> statsMap = new ConcurrentHashMap<>();
    ConcurrentMap<String, Object> filterMap = new ConcurrentHashMap<>();
    OrientationStats stats = new OrientationStats(statsMap, new ArrayDeque<>());
    OrientationFilter filter = new OrientationFilter(filterMap, new ArrayDeque<>());
    for (float azimuth : new float[] {10, 25, 40}) {
      // The timestamp reuses the azimuth value, which is all these checks need.
      stats.updateStats((long) azimuth, new float[] {azimuth, 0, 0});
      filter.updateStats((long) azimuth, new float[] {azimuth, 0, 0});
    }
    // Nothing reaches the maps before flush.
    stats.flush();
    filter.flush();
    for (ConcurrentMap<String, Object> map : java.util.Arrays.asList(statsMap, filterMap)) {
      // With azimuths 10, 25 and 40, the first is the reference, so the changes are 15 and 30: two
      // of them, with minimum 15 and maximum 30.
      assertEquals(2, map.get("ovzc"));
      assertEquals(15.0f, map.get("ovzn"));
      assertEquals(30.0f, map.get("ovzx"));
    }
  }
}
