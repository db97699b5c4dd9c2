/*
 * Smooths each accelerometer reading with an exponential low-pass filter and feeds the filtered x,
 * y, z values and their vector length into four RunningStats. The shared map is both input and
 * output: the constructor reads alpha, the log-updates flag and the queue limit from it, flush
 * writes summaries into it, and reset clears it. consume filters against the previous output,
 * updates the stats, optionally queues a record and, in log-updates mode, flushes at once.
 */
package com.google.ccc.abuse.droidguard.events;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds and computes accelerometer stats over low-pass filtered values. The
 * magnitude and each axis are tracked and appropriate stats are computed and updated.
 */
public final class AccelerometerStats implements SensorEventSink {
  /**
   * The various stats contract constants that are set during the lifecyle of this
   * consumer.
   */
  public static final class StatsContract {
    /**
     * StatsUtil.putStats appends suffixes such as "c" or "e", giving keys like "lamc" and "lame".
     */
    public static final String ACC_MAGNITUDE = "lam";
    public static final String ACC_X = "lax";
    public static final String ACC_Y = "lay";
    public static final String ACC_Z = "laz";
  }

  /**
   * Enum constants for the sensor data dimension.
   */
  public static final int ACC_MAGNITUDE = 65;

  private final boolean logUpdates;
  private final boolean enableQueue;
  private final ConcurrentMap stats;
  /**
   * Always in (0, 1]; the default of 1 means each output equals the raw reading.
   */
  private final float alpha;
  private final Queue queue;

  /**
   * Null until the first event and again after reset, so the next reading passes through
   * unfiltered.
   */
  private float[] lastFiltered;

  private RunningStats magnitudeStats = new RunningStats();
  private RunningStats xStats = new RunningStats();
  private RunningStats yStats = new RunningStats();
  private RunningStats zStats = new RunningStats();

  public AccelerometerStats(ConcurrentMap stats, Queue queue) {
    this.stats = stats;
    this.queue = queue;
    float initialAlpha = (float) StatsUtil.getOrDefault(
        stats, StatsUtil.AlphaContract.ALPHA_PARAM, StatsUtil.DEFAULT_ALPHA);
    // lowPass throws for alpha outside (0, 1], so values such as 0 or 1.5 fall back to 1.0 here.
    if (initialAlpha <= 0 || initialAlpha > 1) {
      initialAlpha = StatsUtil.DEFAULT_ALPHA;
    }
    alpha = initialAlpha;
    logUpdates = (boolean) StatsUtil.getOrDefault(stats,
        SensorRecorder.StatsContract.SENSOR_LOG_UPDATES, false);
    // Any non-zero limit turns queueing on; the limit itself is enforced elsewhere, by removing
    // the queue head.
    enableQueue =
        (int) StatsUtil.getOrDefault(stats, SensorRecorder.StatsContract.SENSOR_QUEUE_LIMIT, 0) != 0;
  }

  @Override
  public synchronized void consume(SensorEvent event) {
    // Calculate appropriate lowpass filtered values of accelerometer readings
    float[] values = event.values.clone();
    // With alpha 0.5, a previous output of 2 and a new reading of 4, the result is 0.5 * 4 + 0.5 *
    // 2 = 3.
    float[] newFiltered = StatsUtil.lowPass(alpha, values, lastFiltered);
    // On the first event lowPass returns its input array, so the clone keeps the filter state
    // apart from the array that is queued.
    lastFiltered = newFiltered.clone();

    updateStats(event.timestamp, newFiltered);

    // pass queued sensor values if queueing enabled.
    if (enableQueue) {
      // Record layout is dimension code, filtered values, timestamp, accuracy.
      List sensorList = new ArrayList();
      sensorList.add(ACC_MAGNITUDE);
      sensorList.add(newFiltered);
      sensorList.add(event.timestamp);
      sensorList.add(event.accuracy);
      queue.add(sensorList);
    }

    if (logUpdates) {
      flush();
    }
  }

  @Override
  public synchronized void reset() {
    lastFiltered = null;
    // Clears the whole map, including input keys; values already read into final fields stay in
    // effect.
    stats.clear();
    queue.clear();

    magnitudeStats = new RunningStats();
    xStats = new RunningStats();
    yStats = new RunningStats();
    zStats = new RunningStats();
  }

  @Override
  public synchronized void flush() {
    // putStats writes nothing for an accumulator with a count of 0.
    StatsUtil.putStats(stats, magnitudeStats, StatsContract.ACC_MAGNITUDE);
    StatsUtil.putStats(stats, xStats, StatsContract.ACC_X);
    StatsUtil.putStats(stats, yStats, StatsContract.ACC_Y);
    StatsUtil.putStats(stats, zStats, StatsContract.ACC_Z);
  }

  /**
   * The length uses every entry of newFiltered, e.g. (3, 4, 0) gives 5, while the axes use only
   * the first three, so at least three values are required.
   */
  public synchronized void updateStats(long timestamp, float[] newFiltered) {
    float magnitude = 0.0f;
    // Update magnitude stats.
    for (int i = 0; i < newFiltered.length; i++) {
      magnitude += newFiltered[i] * newFiltered[i];
    }
    magnitude = (float) Math.sqrt(magnitude);
    magnitudeStats.add(timestamp, magnitude);
    xStats.add(timestamp, newFiltered[0]);
    yStats.add(timestamp, newFiltered[1]);
    zStats.add(timestamp, newFiltered[2]);
  }
}
