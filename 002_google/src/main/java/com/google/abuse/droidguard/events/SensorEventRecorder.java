/*
 * Records the events of one sensor into a sink and writes error and mismatch counts into a shared
 * metadata map. The constructor reads its settings from that same map. start registers this
 * listener and schedules a delayed task on the main looper that calls stop, which unregisters and
 * resets the sink and counters. When "slum" is true, stats are written after every event and flush
 * does nothing.
 */
package com.google.abuse.droidguard.events;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.google.ccc.abuse.droidguard.events.SensorEventSink;
import com.google.ccc.abuse.droidguard.events.StatsUtil;

import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

/**
 * This class is a {@link SensorEventListener} that records the events of a single sensor
 * to a {@link SensorEventSink}.
 */
public final class SensorEventRecorder implements SensorEventListener {
  private final SensorManager sensorManager;
  private final Sensor sensor;
  private final SensorEventSink eventSink;
  private final Queue eventQueue;
  private final ConcurrentMap metadata;
  private final int samplingPeriod;
  private final long flushDelayMs;
  private final int queueLimit;
  private final boolean sendUpdates;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private Runnable flushTask;
  private int mismatchCount = 0;
  private int errorCount = 0;
  private Throwable lastError = null;

  public SensorEventRecorder(
      SensorManager sensorManager,
      Sensor sensor,
      Queue eventQueue,
      ConcurrentMap metadata,
      SensorEventSink eventSink) {
    this.sensorManager = sensorManager;
    this.sensor = sensor;
    this.eventSink = eventSink;
    this.eventQueue = eventQueue;
    this.metadata = metadata;

    // A missing key yields the given default; a value of another boxed type makes the cast throw
    // ClassCastException.
    samplingPeriod = (Integer) StatsUtil.getOrDefault(metadata, "sls", 0);
    flushDelayMs = (Long) StatsUtil.getOrDefault(metadata, "sll", 0L);
    queueLimit = (Integer) StatsUtil.getOrDefault(metadata, "slq", 0);
    sendUpdates = (Boolean) StatsUtil.getOrDefault(metadata, "slum", false);
  }

  /**
   * Writes the errors and mismatches counted so far into the metadata map.
   */
  private synchronized void reportStats() {
    if (errorCount > 0) {
      metadata.put("ecc", errorCount);
    }
    if (mismatchCount > 0) {
      metadata.put("mtc", mismatchCount);
    }
    if (lastError != null) {
      metadata.put("eci", lastError);
    }
    // The sensor type is written only alongside other stats, so those entries can be tied to this
    // sensor.
    if (errorCount > 0 || mismatchCount > 0 || lastError != null) {
      metadata.put("st", sensor.getType());
    }
  }

  public final void scheduleFlush() {
    // The Runnable is created once so removeCallbacks can match the one already posted.
    if (null == flushTask) {
      flushTask = this::stop;
    }
    // Each call pushes the stop back: calls at 0 ms and 400 ms with a 1000 ms delay stop the
    // listener at 1400 ms.
    handler.removeCallbacks(flushTask);
    handler.postDelayed(flushTask, flushDelayMs);
  }

  public final void reset() {
    eventSink.reset();
    errorCount = 0;
    mismatchCount = 0;
    lastError = null;
  }

  /**
   * Flushes the sink and reports stats, unless stats are already reported on every event.
   */
  public synchronized void flush() {
    if (!sendUpdates) {
      eventSink.flush();
      reportStats();
    }
  }

  public void stop() {
    sensorManager.unregisterListener(this);
    reset();
  }

  /**
   * @return true iff the start was successful
   */
  public boolean start() {
    if (sensorManager.registerListener(
        this /* listener */, sensor /* sensor */, samplingPeriod /* samplingPeriodUs */)) {
      scheduleFlush();
      return true;
    }
    return false;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  public void onSensorChanged(SensorEvent event) {
    try {
      if (event.sensor.getType() == sensor.getType()) {
        // A limit of 0 or less disables trimming; with limit 5 and five queued items, the head is
        // dropped before consuming.
        if (eventQueue.size() == queueLimit && queueLimit > 0) {
          eventQueue.remove();
        }
        eventSink.consume(event);
      } else {
        mismatchCount++;
      }
    } catch (Throwable t) {
      // Any failure is counted and kept rather than thrown, so the listener keeps receiving
      // events.
      ++errorCount;
      lastError = t;
    }
    if (sendUpdates) {
      reportStats();
    }
  }
}
