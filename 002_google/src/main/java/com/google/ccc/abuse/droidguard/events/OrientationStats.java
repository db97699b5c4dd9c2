/*
 * Low-pass filters rotation vector readings, turns each into a rotation matrix and then into
 * azimuth, pitch and roll in degrees, and tracks each angle's difference from the first reading
 * after construction or reset. The first event only sets that baseline; later events add
 * differences to three RunningStats, so the stats count is one less than the number of events. The
 * shared map supplies alpha, the log-updates flag and the queue limit, receives summaries on
 * flush, and is cleared on reset.
 */
package com.google.ccc.abuse.droidguard.events;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

/**
 * Computes orientation stats based on changes to the sensors values. The implementation
 * computes orientation angles from rotation vector values and tracks their variation
 * from the first reading.
 */
public final class OrientationStats implements SensorEventSink {
  /**
   * The various stats contract constants that are set during the lifecyle of this class.
   */
  public static final class StatsContract {
    public static final String ORIENTATION_VARIATION_Z = "ovz";
    public static final String ORIENTATION_VARIATION_X = "ovx";
    public static final String ORIENTATION_VARIATION_Y = "ovy";
  }

  /**
   * Enum constant for the sensor data dimension.
   */
  public static final int ORIENTATION_EULERS = 193;

  private final boolean logUpdates;
  private final boolean enableQueue;
  private final ConcurrentMap stats;
  private final float alpha;
  private final Queue queue;

  /**
   * The baseline angles, set once from the first event and kept until reset.
   */
  private float[] previousValues;
  /**
   * Null on the first event and after reset, so that reading passes through the filter unchanged.
   */
  private float[] filteredValues;

  private RunningStats zStats = new RunningStats();
  private RunningStats xStats = new RunningStats();
  private RunningStats yStats = new RunningStats();

  public OrientationStats(ConcurrentMap stats, Queue queue) {
    this.stats = stats;
    this.queue = queue;
    float initialAlpha = (float) StatsUtil.getOrDefault(
        stats, StatsUtil.AlphaContract.ALPHA_PARAM, StatsUtil.DEFAULT_ALPHA);
    // Out-of-range values fall back to 1.0 because lowPass throws for alpha outside (0, 1].
    if (initialAlpha <= 0 || initialAlpha > 1) {
      initialAlpha = StatsUtil.DEFAULT_ALPHA;
    }
    alpha = initialAlpha;
    logUpdates = (boolean) StatsUtil.getOrDefault(stats,
        SensorRecorder.StatsContract.SENSOR_LOG_UPDATES, false);
    enableQueue =
        (int) StatsUtil.getOrDefault(stats, SensorRecorder.StatsContract.SENSOR_QUEUE_LIMIT, 0) != 0;
  }

  @Override
  public synchronized void consume(SensorEvent event) {
    float[] values = event.values.clone();
    float[] newFiltered = StatsUtil.lowPass(alpha, values, filteredValues);
    // Stored without a clone: the array is either the clone made above or a new array from
    // lowPass, and the later steps only read it.
    filteredValues = newFiltered;
    // Sixteen entries ask for a 4x4 matrix, which getOrientation accepts as well as a 3x3 one.
    float[] rotation = new float[16];
    SensorManager.getRotationMatrixFromVector(rotation, newFiltered);
    float[] euler = new float[3];
    // Fills azimuth (about z), pitch (about x) and roll (about y) in radians, matching the z, x, y
    // stats below.
    SensorManager.getOrientation(rotation, euler);

    // Convert Euler angles to degrees.
    for (int i = 0; i < 3; i++) {
      // Radians become degrees, e.g. π/2 becomes 90.
      euler[i] = (float) Math.toDegrees(euler[i]);
    }

    updateStats(event.timestamp, euler);

    // pass queued sensor values if queueing enabled.
    if (enableQueue) {
      List sensorList = new ArrayList();
      // Record layout is dimension code, angles in degrees, timestamp, accuracy; the angles are
      // absolute values, not differences.
      sensorList.add(ORIENTATION_EULERS);
      sensorList.add(euler);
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
    // Clearing the baseline makes the next event a new reference point.
    previousValues = null;
    filteredValues = null;
    stats.clear();
    queue.clear();

    zStats = new RunningStats();
    xStats = new RunningStats();
    yStats = new RunningStats();
  }

  @Override
  public synchronized void flush() {
    StatsUtil.putStats(stats, zStats, StatsContract.ORIENTATION_VARIATION_Z);
    StatsUtil.putStats(stats, xStats, StatsContract.ORIENTATION_VARIATION_X);
    StatsUtil.putStats(stats, yStats, StatsContract.ORIENTATION_VARIATION_Y);
  }

  public synchronized void updateStats(long timestamp, float[] euler) {
    // If the first azimuth is 10° and a later one is 25°, that later event adds 15 to zStats.
    if (previousValues == null) {
      previousValues = euler.clone();
      return;
    }
    // Differences are raw subtractions with no wrap-around, so an azimuth moving from 179° to
    // -179° records -358.
    float[] previous = previousValues.clone();
    // Update Euler angles variations.
    zStats.add(timestamp, euler[0] - previous[0]);
    xStats.add(timestamp, euler[1] - previous[1]);
    yStats.add(timestamp, euler[2] - previous[2]);
  }

}
