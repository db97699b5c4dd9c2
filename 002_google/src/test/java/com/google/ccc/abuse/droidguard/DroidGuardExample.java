/*
 * Drives one DroidGuard through its public calls under Robolectric and prints each result. It then
 * runs an accelerometer SensorRecorder over three faked events and prints the stats map. Nothing
 * is asserted, so the run fails only when a call throws. The DroidGuard calls share one instance,
 * whose state runs from run through init, the event and dump calls, to close, and ss is printed
 * after close to show what a closed instance returns. The unsigned-program and sensor sections do
 * not depend on that state.
 */
package com.google.ccc.abuse.droidguard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import com.google.ccc.abuse.droidguard.events.AccelerometerStats;
import com.google.ccc.abuse.droidguard.events.SensorRecorder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The library's start: does the host app's part, under Robolectric, and prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class DroidGuardExample {

  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    Map<String, String> binding = new TreeMap<>();
    binding.put("contentBinding", "example");

    DroidGuard droidGuard = new DroidGuard(context, "example-flow",
        "program".getBytes(StandardCharsets.UTF_8), new Object(), new Bundle());
    // run is called on its own first; DroidGuardTest expects ss to return null right after run, so
    // it is init here that makes the later calls return data.
    print("run", text(droidGuard.run(binding)));
    print("init", droidGuard.init());
    Map<String, Object> customData = new HashMap<>();
    customData.put("custom", 1);
    print("xss", text(droidGuard.xss(binding, customData)));
    droidGuard.he(new HashMap<>());
    droidGuard.he(new HashMap<>());
    print("dump", text(droidGuard.dump()));
    print("lcs", droidGuard.lcs());
    droidGuard.close();
    print("ss after close", droidGuard.ss(binding));

    Bundle unsigned = new Bundle();
    unsigned.putString("d", "example-flow");
    unsigned.putByteArray("b", "program".getBytes(StandardCharsets.UTF_8));
    // A bundle without a "c" entry is refused with a RuntimeException, so the catch prints the
    // refusal and the run goes on.
    try {
      new DroidGuard(context, unsigned);
      print("unsigned program", "accepted");
    } catch (RuntimeException e) {
      print("unsigned program", "refused: " + e.getMessage());
    }

    byte[] seed = new byte[48];
    for (int i = 0; i < seed.length; i++) {
      // The cast keeps the low eight bits: i = 7 gives 259, which is stored as 3.
      seed[i] = (byte) (i * 37);
    }
    // l gets the full 48 bytes; DroidguassoTest expects 47 bytes to make h return null and i and j
    // return 0.
    droidGuard.l(seed);
    print("h", droidGuard.h());
    print("i", droidGuard.i());
    print("j", droidGuard.j());
    print("k", droidGuard.k());

    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensorManager).addSensor(accelerometer);
    ConcurrentMap<String, Object> stats = new ConcurrentHashMap<>();
    // SensorRecordersTest shows this delay ending in the listener being unregistered and the map
    // cleared once the main looper has run that long.
    stats.put(SensorRecorder.StatsContract.SENSOR_STOP_DELAY, 1000L);
    Queue<Object> queue = new LinkedList<>();
    SensorRecorder recorder = new SensorRecorder(sensorManager, accelerometer, queue, stats,
        new AccelerometerStats(stats, queue));
    print("sensor start", recorder.start());
    for (int i = 0; i < 3; i++) {
      shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
          .setSensor(accelerometer).setTimestamp(i).setValues(new float[] {3, 4, i}).build());
    }
    recorder.finish();
    // Copying into a TreeMap prints the keys in sorted order, which ConcurrentHashMap does not
    // promise.
    print("sensor stats", new TreeMap<>(stats));
    // Runs the main-looper tasks that are due, so work the recorder posted does not stay pending
    // when the method returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(byte[] bytes) {
    // Null-tolerant because some calls, such as ss after close, return null, which prints as
    // "null".
    return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
  }

  private static void print(String what, Object result) {
    System.out.println(what + ": " + result);
  }
}
