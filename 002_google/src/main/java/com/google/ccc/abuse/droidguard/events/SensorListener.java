/*
 * Registers itself with SensorManager for one sensor and forwards events of that sensor's type to
 * a SensorEventSink. It counts events of other types and exceptions thrown while consuming, and
 * publishes those counts into the shared map under "ecc", "mtc", "eci" and "st". start resets the
 * sink and counters, registers if not already registered, and schedules stop on the main looper
 * after the "sll" delay. stop unregisters and resets. When "slum" is set, stats are published
 * after each failed event and flush does nothing; otherwise flush pushes the sink statistics and
 * error counts on demand.
 */
package com.google.ccc.abuse.droidguard.events;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

public final class SensorListener implements SensorEventListener {
  private final ConcurrentMap stats;
  private final SensorEventSink sink;
  private final Queue queue;
  private final Sensor sensor;
  private final SensorManager sensorManager;
  private final int samplingPeriod;
  private final long maxDelay;
  private final int maxQueueSize;
  private final boolean reportStats;
  /**
   * Bound to the main looper, so the timeout stop runs on the main thread whichever thread called
   * start.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int state = SensorRecorder.STATE_UNINITIALIZED;
  private int errorCount = 0;
  private int nonMatchingCount = 0;
  private Throwable lastError = null;
  /**
   * The task is created once and reused because removeCallbacks matches by identity, so a fresh
   * lambda on each start could not cancel the pending one.
   */
  private Runnable timeoutTask;

  public SensorListener(SensorManager sensorManager, Sensor sensor, Queue queue, ConcurrentMap stats, SensorEventSink sink) {
    this.sensorManager = sensorManager;
    this.sensor = sensor;
    this.sink = sink;
    this.queue = queue;
    this.stats = stats;
    // This value goes to registerListener as the sampling period in microseconds, where 0 equals
    // SENSOR_DELAY_FASTEST.
    this.samplingPeriod = (Integer) SensorUtils.getOrDefault(stats, "sls", 0);
    // This is the postDelayed delay in milliseconds, and the default of 0 makes stop run as soon
    // as the main looper reaches it.
    this.maxDelay = (Long) SensorUtils.getOrDefault(stats, "sll", 0L);
    this.maxQueueSize = (Integer) SensorUtils.getOrDefault(stats, "slq", 0);
    this.reportStats = (Boolean) SensorUtils.getOrDefault(stats, "slum", false);
  }

  private final synchronized void reset() {
    this.sink.reset();
    this.errorCount = 0;
    this.nonMatchingCount = 0;
    this.lastError = null;
  }

  private final synchronized void publishStats() {
    if (this.errorCount > 0) {
      this.stats.put("ecc", this.errorCount);
    }
    if (this.nonMatchingCount > 0) {
      this.stats.put("mtc", this.nonMatchingCount);
    }
    if (this.lastError != null) {
      this.stats.put("eci", this.lastError);
    }
    if (this.errorCount > 0 || this.nonMatchingCount > 0 || this.lastError != null) {
      // The sensor type is added whenever any error information is published.
      this.stats.put("st", this.sensor.getType());
    }
  }

  public final synchronized void flush() {
    if (!this.reportStats) {
      this.sink.flush();
      publishStats();
    }
  }

  public final synchronized void stop() {
    this.sensorManager.unregisterListener(this);
    // The sink's reset clears the shared map and queue, so stopping discards everything collected
    // so far.
    reset();
    this.state = SensorRecorder.STATE_UNINITIALIZED;
  }

  public final boolean start() {
    boolean started;
    synchronized (this) {
      reset();
      // Registers only when not already registered. A failed registration keeps the state
      // uninitialized, and start returns false.
      if (this.state == SensorRecorder.STATE_UNINITIALIZED) {
        this.state = this.sensorManager.registerListener(this, this.sensor, this.samplingPeriod)
            ? SensorRecorder.STATE_RECORDING : SensorRecorder.STATE_UNINITIALIZED;
      }
      if (this.timeoutTask == null) {
        // A timeout that fires after a manual stop just unregisters and resets again.
        this.timeoutTask = this::stop;
      }
      // Unregisters automatically once the delay has passed.
      this.handler.removeCallbacks(this.timeoutTask);
      this.handler.postDelayed(this.timeoutTask, this.maxDelay);
      started = this.state != SensorRecorder.STATE_UNINITIALIZED;
    }
    return started;
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  public final void onSensorChanged(SensorEvent sensorEvent) {
    boolean failed = true;
    try {
      // Events are matched by sensor type, not by sensor instance.
      if (sensorEvent.sensor.getType() != this.sensor.getType()) {
        this.nonMatchingCount++;
      } else {
        // When the queue holds exactly the limit, the oldest entry is dropped before the sink may
        // add one. A full queue of 5 stays at 5, and a limit of 0 leaves the queue unbounded.
        if (this.queue.size() == this.maxQueueSize && this.maxQueueSize > 0) {
          this.queue.remove();
        }
        this.sink.consume(sensorEvent);
        failed = false;
      }
    } catch (Throwable error) {
      this.errorCount++;
      this.lastError = error;
    }
    // The failed flag is also still set for an event of the wrong type, so such events trigger
    // publishing too.
    if (this.reportStats && failed) {
      publishStats();
    }
  }
}
