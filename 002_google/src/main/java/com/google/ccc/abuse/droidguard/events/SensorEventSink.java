package com.google.ccc.abuse.droidguard.events;

import android.hardware.SensorEvent;

/**
 * The shown sinks share the recorder's stats map and queue, and reset clears both.
 */
public interface SensorEventSink {
  /**
   * Consume the event and do processing.
   *
   * @param event the sensor event raw data.
   */
  public void consume(SensorEvent event);

  /**
   * Resets any internal state so that the sink can be used to process a new batch of
   * values.
   */
  public void reset();

  /**
   * Flushes any processed internal state of the sink into the stats map.
   */
  public void flush();
}
