/*
 * Smooths each accelerometer event with an exponential low-pass filter, rejects non-finite
 * results, rounds them to a configured step, and accumulates running statistics for the vector
 * magnitude and for each of the three axes. Settings are read once at construction from the shared
 * map under "sla", "slum", "slq" and "slr". flush writes the statistics back into that same map
 * under the prefixes "lam", "lax", "lay" and "laz". When recording is on, each event also appends
 * a tag, the values, the timestamp and the accuracy to the shared queue.
 */
package com.google.ccc.abuse.droidguard.events;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

public final class AccelerometerFilter implements SensorEventSink {
  private final float alpha;
  private final double threshold;
  private final boolean useStats;
  private final boolean recordSamples;
  private final ConcurrentMap map;
  private final Queue queue;
  private RunningStats magnitudeStats;
  private RunningStats xStats;
  private RunningStats yStats;
  private RunningStats zStats;
  private float[] lastValues;

  public AccelerometerFilter(ConcurrentMap map, Queue queue) {
    this.magnitudeStats = new RunningStats();
    this.xStats = new RunningStats();
    this.yStats = new RunningStats();
    this.zStats = new RunningStats();
    this.map = map;
    this.queue = queue;
    float alphaValue = (Float) SensorUtils.getOrDefault(map, "sla", 1.0f);
    // An alpha of 0 or 1.5 falls back to 1, and at 1 the filter passes each new sample through
    // unchanged.
    this.alpha = !(alphaValue <= 0.0f) && !(alphaValue > 1.0f) ? alphaValue : 1.0f;
    this.useStats = (Boolean) SensorUtils.getOrDefault(map, "slum", false);
    // Any nonzero value turns recording on. SensorListener reads the same key as its queue limit.
    this.recordSamples = ((Integer) SensorUtils.getOrDefault(map, "slq", 0)) != 0;
    this.threshold = (Double) SensorUtils.getOrDefault(map, "slr", 0.0d);
  }

  @Override
  public final synchronized void consume(SensorEvent sensorEvent) {
    // The values are cloned because lowPass returns its input array when no previous values exist,
    // so the stored state would otherwise alias the event's own array.
    float[] values = sensorEvent.values.clone();
    this.lastValues = SensorUtils.lowPass(this.alpha, values, this.lastValues);
    float[] filtered = this.lastValues.clone();
    // This throws IllegalArgumentException after the smoothing state has already taken the bad
    // sample, and the exception goes back to the caller.
    SensorUtils.checkFinite(filtered, sensorEvent.timestamp);
    filtered = SensorUtils.quantize(filtered, this.threshold);
    updateStats(sensorEvent.timestamp, filtered);
    if (this.recordSamples) {
      List list = new ArrayList();
      list.add(AccelerometerStats.ACC_MAGNITUDE);
      list.add(filtered);
      list.add(sensorEvent.timestamp);
      list.add(sensorEvent.accuracy);
      this.queue.add(list);
    }
    if (this.useStats) {
      // Flushing after every event keeps the map up to date without an explicit flush call.
      flush();
    }
  }

  @Override
  public final synchronized void reset() {
    this.lastValues = null;
    // Clearing the map also drops the configuration keys, but the final fields keep the values
    // they read at construction.
    this.map.clear();
    this.queue.clear();
    this.magnitudeStats = new RunningStats();
    this.xStats = new RunningStats();
    this.yStats = new RunningStats();
    this.zStats = new RunningStats();
  }

  @Override
  public final synchronized void flush() {
    SensorUtils.putStats(this.map, this.magnitudeStats, "lam");
    SensorUtils.putStats(this.map, this.xStats, "lax");
    SensorUtils.putStats(this.map, this.yStats, "lay");
    SensorUtils.putStats(this.map, this.zStats, "laz");
  }

  public final synchronized void updateStats(long timestamp, float[] values) {
    float sumOfSquares = 0.0f;
    for (int i = 0; i < values.length; i++) {
      float value = values[i];
      sumOfSquares += value * value;
    }
    float magnitude = (float) Math.sqrt(sumOfSquares);
    this.magnitudeStats.add(timestamp, magnitude);
    // The magnitude covers every value, but the axis statistics index 0 to 2, so fewer than three
    // values throws. For example, (3, 4, 0) gives a magnitude of 5.
    this.xStats.add(timestamp, values[0]);
    this.yStats.add(timestamp, values[1]);
    this.zStats.add(timestamp, values[2]);
  }
}
