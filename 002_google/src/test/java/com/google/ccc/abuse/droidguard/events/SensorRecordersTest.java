/*
 * Runs the same scenarios against SensorRecorder, SensorListener and SensorEventRecorder, each
 * built by recorders over its own stats map and queue. Events are pushed through Robolectric's
 * shadow SensorManager. Each test starts a recorder, sends events, may call its finish step,
 * checks keys in the stats map, and unregisters the listener so that the next recorder in the loop
 * does not also receive the events. Settings go into the map before construction as alternating
 * key and value arguments. The tests cover accelerometer and rotation-vector stats, counting of
 * events from another sensor and of events a sink fails on, per-event publishing, the queue limit,
 * the stop delay and failed registration.
 */
package com.google.ccc.abuse.droidguard.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import com.google.abuse.droidguard.events.SensorEventRecorder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Accelerometer and orientation stats through each of the three recorders, with
 * sensors and events from Robolectric's SensorManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorRecordersTest {
  /**
   * The one shadow manager is shared by every recorder in a test, which is why each loop iteration
   * unregisters its listener.
   */
  private final SensorManager sensorManager = (SensorManager)
      RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
  private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
  private final Sensor rotationVector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
  private final Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);

  /** One recorder over its sink, with the values of an event that the sink fails on. */
  private static final class Recorder {
    final String name;
    final SensorEventListener listener;
    /**
     * start reports whether registration succeeded; finish is finish for SensorRecorder and flush
     * for the other two.
     */
    final BooleanSupplier start;
    final Runnable finish;
    final ConcurrentMap<String, Object> stats;
    final Queue<Object> queue;
    /**
     * Values that make this recorder's sink throw: two values for the stats sinks, and a NaN for
     * the SensorListener filter.
     */
    final float[] failingValues;

    Recorder(String name, SensorEventListener listener, BooleanSupplier start, Runnable finish,
        ConcurrentMap<String, Object> stats, Queue<Object> queue, float[] failingValues) {
      this.name = name;
      this.listener = listener;
      this.start = start;
      this.finish = finish;
      this.stats = stats;
      this.queue = queue;
      this.failingValues = failingValues;
    }
  }

  /** The three recorders for the sensor, each with its own map holding the given settings. */
  private List<Recorder> recorders(Sensor sensor, Object... settings) {
    // A rotation-vector sensor selects the orientation sinks; any other type gets the
    // accelerometer ones.
    boolean orientation = sensor.getType() == Sensor.TYPE_ROTATION_VECTOR;
    List<Recorder> recorders = new ArrayList<>();
    // Versions 0, 1 and 2 build SensorRecorder, SensorListener and SensorEventRecorder, in that
    // order, so failure messages name the recorder.
    for (int version = 0; version < 3; version++) {
      ConcurrentMap<String, Object> stats = new ConcurrentHashMap<>();
      // settings is read in key and value pairs; an odd count throws
      // ArrayIndexOutOfBoundsException on the last key, and a key that is not a String fails the
      // cast.
      for (int i = 0; i < settings.length; i += 2) {
        stats.put((String) settings[i], settings[i + 1]);
      }
      Queue<Object> queue = new ConcurrentLinkedQueue<>();
      SensorEventSink statsSink = orientation
          ? new OrientationStats(stats, queue) : new AccelerometerStats(stats, queue);
      // The stats sinks fail on an event without a third value, the filters on a non-finite one.
      float[] tooShort = {1, 2};
      if (version == 0) {
        SensorRecorder recorder = new SensorRecorder(sensorManager, sensor, queue, stats, statsSink);
        recorders.add(new Recorder("SensorRecorder", recorder, recorder::start, recorder::finish,
            stats, queue, tooShort));
      } else if (version == 1) {
        SensorEventSink filter = orientation
            ? new OrientationFilter(stats, queue) : new AccelerometerFilter(stats, queue);
        SensorListener listener = new SensorListener(sensorManager, sensor, queue, stats, filter);
        recorders.add(new Recorder("SensorListener", listener, listener::start, listener::flush,
            stats, queue, new float[] {Float.NaN, 0, 0}));
      } else {
        SensorEventRecorder recorder =
            new SensorEventRecorder(sensorManager, sensor, queue, stats, statsSink);
        recorders.add(new Recorder("SensorEventRecorder", recorder, recorder::start,
            recorder::flush, stats, queue, tooShort));
      }
    }
    return recorders;
  }

  private void send(Sensor sensor, long timestamp, float... values) {
    // The shadow manager hands the event to the listeners it holds; the mismatch test relies on a
    // gyroscope event reaching an accelerometer listener this way.
    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(sensor).setTimestamp(timestamp).setValues(values).build());
  }

  @Test
  public void accelerometerStatsReachTheMapThroughEachRecorder() {
    // As the stop-delay test shows, "sll" sets the delay before a recorder is unregistered and its
    // map cleared; 1000 ms is longer than this test lets the looper run.
    for (Recorder recorder : recorders(accelerometer, "sll", 1000L)) {
      assertTrue(recorder.name, recorder.start.getAsBoolean());
      send(accelerometer, 1, 3, 4, 0);
      send(accelerometer, 2, 6, 8, 0);
      recorder.finish.run();

      // The two events have magnitudes 5 and 10 and x values 3 and 6, so 7.5 is the mean
      // magnitude, 5.0 the smaller magnitude and 4.5 the mean x; z is 0 in both, giving 0.0.
      assertEquals(recorder.name, 2, recorder.stats.get("lamc"));
      assertEquals(recorder.name, 7.5f, recorder.stats.get("lame"));
      assertEquals(recorder.name, 5.0f, recorder.stats.get("lamn"));
      // 2L matches the timestamp of the later event.
      assertEquals(recorder.name, 2L, recorder.stats.get("lamtx"));
      assertEquals(recorder.name, 4.5f, recorder.stats.get("laxe"));
      assertEquals(recorder.name, 0.0f, recorder.stats.get("lazv"));
      // No event failed, so no "ecc" key is written at all.
      assertFalse(recorder.name, recorder.stats.containsKey("ecc"));
      sensorManager.unregisterListener(recorder.listener);
    }
  }

  @Test
  public void orientationStatsReachTheMapThroughEachRecorder() {
    // A rotation vector's z component is sin(θ/2) for a turn of θ about z, so sin 45° means a 90°
    // turn; the sign of the angle depends on convention, hence Math.abs.
    float sin45 = (float) Math.sin(Math.PI / 4);
    for (Recorder recorder : recorders(rotationVector, "sll", 1000L)) {
      // The start result is not checked here; the accelerometer test covers it.
      recorder.start.getAsBoolean();
      send(rotationVector, 1, 0, 0, 0);
      send(rotationVector, 2, 0, 0, sin45);
      recorder.finish.run();

      assertEquals(recorder.name, 1, recorder.stats.get("ovzc"));
      assertEquals(recorder.name, 90.0f, Math.abs((Float) recorder.stats.get("ovze")), 0.01f);
      assertEquals(recorder.name, 0.0f, (Float) recorder.stats.get("ovxe"), 0.01f);
      assertEquals(recorder.name, 2L, recorder.stats.get("ovytn"));
      sensorManager.unregisterListener(recorder.listener);
    }
  }

  @Test
  public void mismatchedAndFailingEventsAreCounted() {
    for (Recorder recorder : recorders(accelerometer, "sll", 1000L)) {
      recorder.start.getAsBoolean();
      send(gyroscope, 1, 1, 1, 1);
      send(accelerometer, 2, recorder.failingValues);
      recorder.finish.run();

      // The gyroscope event is expected under "mtc", the failing event under "ecc" with its
      // RuntimeException under "eci", and "st" holds the registered sensor's type.
      assertEquals(recorder.name, 1, recorder.stats.get("mtc"));
      assertEquals(recorder.name, 1, recorder.stats.get("ecc"));
      assertTrue(recorder.name, recorder.stats.get("eci") instanceof RuntimeException);
      assertEquals(recorder.name, Sensor.TYPE_ACCELEROMETER, recorder.stats.get("st"));
      sensorManager.unregisterListener(recorder.listener);
    }
  }

  @Test
  public void logUpdatesPublishEachEventWithoutFinish() {
    // With "slum" true, stats are expected in the map after each event with no finish call: the
    // first event alone gives 5.0 for its magnitude, and the failing one is already counted.
    for (Recorder recorder : recorders(accelerometer, "sll", 1000L, "slum", true)) {
      recorder.start.getAsBoolean();
      send(accelerometer, 1, 3, 4, 0);
      send(accelerometer, 2, recorder.failingValues);

      assertEquals(recorder.name, 5.0f, recorder.stats.get("lamn"));
      assertEquals(recorder.name, 1, recorder.stats.get("ecc"));
      sensorManager.unregisterListener(recorder.listener);
    }
  }

  @Test
  public void queueLimitDropsTheOldestEntries() {
    // With "slq" at 2, four events must leave only the entries for timestamps 3 and 4, so the
    // oldest are dropped first.
    for (Recorder recorder : recorders(accelerometer, "sll", 1000L, "slq", 2)) {
      recorder.start.getAsBoolean();
      for (long timestamp = 1; timestamp <= 4; timestamp++) {
        send(accelerometer, timestamp, 1, 2, 3);
      }

      List<Long> timestamps = new ArrayList<>();
      for (Object entry : recorder.queue) {
        // Element 2 of each queued entry holds the event timestamp as a Long.
        timestamps.add((Long) ((List<?>) entry).get(2));
      }
      assertEquals(recorder.name, Arrays.asList(3L, 4L), timestamps);
      sensorManager.unregisterListener(recorder.listener);
    }
  }

  @Test
  public void stopDelayUnregistersTheRecorderAndClearsItsMap() {
    // A 100 ms stop delay, matched by idling the main looper for exactly 100 ms below.
    for (Recorder recorder : recorders(accelerometer, "sll", 100L)) {
      recorder.start.getAsBoolean();
      send(accelerometer, 1, 3, 4, 0);
      recorder.finish.run();
      assertTrue(recorder.name, recorder.stats.containsKey("lamc"));

      // Advancing the shadow main looper's clock runs the delayed stop: the listener is removed
      // and the whole map, "lamc" included, is cleared.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      assertFalse(recorder.name, shadowOf(sensorManager).hasListener(recorder.listener));
      assertTrue(recorder.name, recorder.stats.isEmpty());
    }

    // Forcing registration to fail makes start return false for each recorder; no settings are
    // passed, so each map starts empty.
    shadowOf(sensorManager).setForceListenersToFail(true);
    for (Recorder recorder : recorders(accelerometer)) {
      assertFalse(recorder.name, recorder.start.getAsBoolean());
    }
  }
}
