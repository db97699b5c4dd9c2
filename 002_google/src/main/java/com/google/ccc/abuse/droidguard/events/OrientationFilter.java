/*
 * Smooths rotation-vector events with the same low-pass filter, converts the smoothed vector
 * through a 4x4 rotation matrix into three orientation angles in degrees, then checks and rounds
 * them. It accumulates statistics of how far each angle is from the first sample seen. The
 * configuration keys, recording to the queue and flush-on-every-event behaviour match
 * AccelerometerFilter. The output prefixes here are "ovz", "ovx" and "ovy". reset drops both the
 * smoothing state and the reference sample, so the next event becomes the new baseline.
 */
package com.google.ccc.abuse.droidguard.events;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

public final class OrientationFilter implements SensorEventSink {
  private final float alpha;
  private final double threshold;
  private final boolean useStats;
  private final boolean recordSamples;
  private final ConcurrentMap map;
  private final Queue queue;
  private RunningStats pitchStats;
  private RunningStats rollStats;
  private RunningStats yawStats;
  private float[] rotationValues;
  private float[] previousValues;

  public OrientationFilter(ConcurrentMap map, Queue queue) {
    this.pitchStats = new RunningStats();
    this.rollStats = new RunningStats();
    this.yawStats = new RunningStats();
    this.map = map;
    this.queue = queue;
    float alphaValue = (Float) SensorUtils.getOrDefault(map, "sla", 1.0f);
    this.alpha = !(alphaValue <= 0.0f) && !(alphaValue > 1.0f) ? alphaValue : 1.0f;
    this.useStats = (Boolean) SensorUtils.getOrDefault(map, "slum", false);
    this.recordSamples = ((Integer) SensorUtils.getOrDefault(map, "slq", 0)) != 0;
    this.threshold = (Double) SensorUtils.getOrDefault(map, "slr", 0.0d);
  }

  @Override
  public final synchronized void consume(SensorEvent sensorEvent) {
    float[] values = sensorEvent.values.clone();
    // The rotation vector is smoothed before conversion, so the angles derive from the filtered
    // vector and not from the raw event.
    this.rotationValues = SensorUtils.lowPass(this.alpha, values, this.rotationValues);
    float[] rotationMatrix = new float[16];
    // A 16-element array holds the 4x4 form of the matrix, which getOrientation accepts as well as
    // the 3x3 form.
    SensorManager.getRotationMatrixFromVector(rotationMatrix, this.rotationValues);
    float[] orientation = new float[3];
    // getOrientation fills the angles in radians in the order azimuth, pitch, roll. Indices 0, 1
    // and 2 are later stored under "ovz", "ovx" and "ovy" respectively.
    SensorManager.getOrientation(rotationMatrix, orientation);
    for (int i = 0; i < 3; i++) {
      // The conversion means the "slr" rounding step is applied in degrees, for example pi/2
      // becomes 90.
      orientation[i] = (float) Math.toDegrees(orientation[i]);
    }
    SensorUtils.checkFinite(orientation, sensorEvent.timestamp);
    float[] quantized = SensorUtils.quantize(orientation, this.threshold);
    updateStats(sensorEvent.timestamp, quantized);
    if (this.recordSamples) {
      List list = new ArrayList();
      list.add(OrientationStats.ORIENTATION_EULERS);
      list.add(quantized);
      list.add(sensorEvent.timestamp);
      list.add(sensorEvent.accuracy);
      this.queue.add(list);
    }
    if (this.useStats) {
      flush();
    }
  }

  @Override
  public final synchronized void reset() {
    // Clearing the baseline makes the next event's angles the new reference.
    this.previousValues = null;
    this.rotationValues = null;
    this.map.clear();
    this.queue.clear();
    this.pitchStats = new RunningStats();
    this.rollStats = new RunningStats();
    this.yawStats = new RunningStats();
  }

  @Override
  public final synchronized void flush() {
    SensorUtils.putStats(this.map, this.pitchStats, "ovz");
    SensorUtils.putStats(this.map, this.rollStats, "ovx");
    SensorUtils.putStats(this.map, this.yawStats, "ovy");
  }

  /** Records the change of each angle relative to the first sample. */
  public final synchronized void updateStats(long timestamp, float[] values) {
    // The first event only sets the baseline and adds nothing to the statistics, so the counts run
    // one behind the number of events.
    if (this.previousValues == null) {
      this.previousValues = values.clone();
      return;
    }
    // The baseline is never overwritten after the first event, so a baseline of 10 degrees and a
    // current angle of 25 record 15.
    float[] previous = this.previousValues.clone();
    this.pitchStats.add(timestamp, values[0] - previous[0]);
    this.rollStats.add(timestamp, values[1] - previous[1]);
    this.yawStats.add(timestamp, values[2] - previous[2]);
  }
}
