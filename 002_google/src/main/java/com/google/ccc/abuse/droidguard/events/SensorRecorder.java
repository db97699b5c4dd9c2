package com.google.ccc.abuse.droidguard.events;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentMap;

/**
 * Records values from a sensor into a sink.
 */
public final class SensorRecorder implements SensorEventListener {
  /**
   * The state when the listener is not registered, also after a failed registration.
   */
  public static final int STATE_UNINITIALIZED = 1;

  /**
   * The state when sensor listener is being actively listening to sensor updates and recording
   * them.
   */
  public static final int STATE_RECORDING = 2;

  /**
   * The various constants that are used for stats. Note that a prefix of {@code sl}
   * indicates inputs to the recorder.
   */
  public static final class StatsContract {
    /**
     * These are keys in the shared stats map. The sl-prefixed inputs are read once, in the
     * constructor. SENSOR_ALPHA is the same key, "sla", as StatsUtil.AlphaContract.ALPHA_PARAM,
     * which the sinks read.
     */
    public static final String SENSOR_TYPE = "st";
    public static final String SENSOR_ERROR_COUNT = "ecc";
    public static final String SENSOR_ERROR_INSTANCE = "eci";
    public static final String SENSOR_MISMATCHED_TYPE_COUNT = "mtc";
    public static final String SENSOR_SAMPLING_PERIOD = "sls";
    public static final String SENSOR_STOP_DELAY = "sll";
    public static final String SENSOR_QUEUE_LIMIT = "slq";
    public static final String SENSOR_LOG_UPDATES = "slum";
    public static final String SENSOR_ALPHA = "sla";

  }

  private final SensorManager sensorManager;
  private final Sensor sensor;
  private final SensorEventSink sink;
  private final ConcurrentMap stats;
  private final Queue queue;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private Runnable timeoutCallback;

  private final int samplingPeriod;
  private final long maxDelayMs;
  private final int queueLimit;
  private final boolean logUpdates;

  private int state = STATE_UNINITIALIZED;

  // Member variables to record various stats for this class.
  private int otherEventCount = 0;
  private int errorCount = 0;
  private Throwable lastError = null;

  /**
   * Constructs a new {@link SensorRecorder} instance given the inputs.
   *
   * @param sensorManager the {@link SensorManager} to use to listen to the sensor.
   * @param sensor the {@link Sensor} to record.
   * @param queue the event queue to populate with the raw sensor events.
   * @param stats to be populated only with sensor stats, an output parameter.
   * @param sink the sink to consume processed stats.
   */
  public SensorRecorder(
      SensorManager sensorManager,
      Sensor sensor,
      Queue queue,
      ConcurrentMap stats,
      SensorEventSink sink) {
    this.sensorManager = sensorManager;
    this.sensor = sensor;
    this.sink = sink;
    this.queue = queue;
    this.stats = stats;
    // The casts expect boxed values of exactly these types, and any other type throws
    // ClassCastException. Missing keys give 0, 0, 0 and false.
    this.samplingPeriod = (int) StatsUtil.getOrDefault(stats,
        StatsContract.SENSOR_SAMPLING_PERIOD, 0);
    this.maxDelayMs = (long) StatsUtil.getOrDefault(stats,
        StatsContract.SENSOR_STOP_DELAY, 0L);
    this.queueLimit = (int) StatsUtil.getOrDefault(stats,
        StatsContract.SENSOR_QUEUE_LIMIT, 0);
    this.logUpdates = (boolean) StatsUtil.getOrDefault(stats,
        StatsContract.SENSOR_LOG_UPDATES, false);
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Accuracy changes are ignored.
  }

  /**
   * Resets the counters.
   */
  private synchronized void resetCounters() {
    // sink.reset also clears the whole stats map and queue, so anything finish wrote is gone after
    // the next start or stop.
    sink.reset();
    this.errorCount = 0;
    this.otherEventCount = 0;
    this.lastError = null;
  }

  /**
   * Updates the stats with various computed values.
   */
  private synchronized void flushStats() {
    // Only non-zero counters are written, and the sensor type only when something went wrong, so a
    // clean run adds no keys here.
    if (errorCount > 0) {
      stats.put(StatsContract.SENSOR_ERROR_COUNT, errorCount);
    }
    if (otherEventCount > 0) {
      stats.put(StatsContract.SENSOR_MISMATCHED_TYPE_COUNT, otherEventCount);
    }
    if (lastError != null) {
      stats.put(StatsContract.SENSOR_ERROR_INSTANCE, lastError);
    }
    if (errorCount > 0 || otherEventCount > 0 || lastError != null) {
      stats.put(StatsContract.SENSOR_TYPE, sensor.getType());
    }
  }

  /**
   * Flushes processed stats into the stats map.
   */
  public synchronized void finish() {
    // In logUpdates mode the sink flushes after every event and errors flush at once, so nothing
    // is left to do here.
    if (!logUpdates) {
      sink.flush();
      flushStats();
    }
  }

  /**
   * Stops listening to the sensor and resets the counters.
   */
  public synchronized void stop() {
    // The timeout also calls this. Results must be collected with finish and read before then,
    // because resetCounters clears the stats map.
    sensorManager.unregisterListener(this);
    resetCounters();
    state = STATE_UNINITIALIZED;
  }

  /**
   * Starts recording events for the registered sensor.
   *
   * @return {@code true} if the listener is registered.
   */
  public synchronized boolean start() {
    resetCounters();
    if (state == STATE_UNINITIALIZED) {
      // The listener is registered only from the uninitialized state. A repeated start while
      // recording only resets the counters and re-arms the timeout.
      state = sensorManager.registerListener(this, sensor, samplingPeriod) ? STATE_RECORDING :
        STATE_UNINITIALIZED;
    }
    if (timeoutCallback == null) {
      // The callback is kept in a field because each method reference is a new object, and
      // removeCallbacks needs the same instance that was posted.
      timeoutCallback = this::stop;
    }
    handler.removeCallbacks(timeoutCallback);
    // With a delay of 0, stop runs on the next turn of the main looper.
    handler.postDelayed(timeoutCallback, maxDelayMs);
    return state != STATE_UNINITIALIZED;
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    // This stays true for mismatched sensor types as well as thrown errors, so both cause an
    // immediate flush in logUpdates mode.
    boolean isError = true;
    try {
      if (event.sensor.getType() == sensor.getType()) {
        // Remove the head if the queue limit is reached.
        if (queue.size() == queueLimit && queueLimit > 0) {
          // One head entry is dropped before the sink may add one. A limit of 0 or below means no
          // trimming.
          queue.remove();
        }
        sink.consume(event);
        isError = false;
      } else {
        // Sensor updates sent for a different sensor.
        otherEventCount++;
      }
    } catch (Throwable t) {
      // Any Throwable from the sink is counted and the latest one kept. None reaches the sensor
      // framework.
      errorCount++;
      lastError = t;
    }
    if (logUpdates && isError) {
      // Only flush stats in case of errors. Otherwise finish call will do that eventually.
      flushStats();
    }
  }

}
