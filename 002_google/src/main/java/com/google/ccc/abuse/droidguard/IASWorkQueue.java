package com.google.ccc.abuse.droidguard;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Queue of work items handed to the in-app side of the VM.
 */
class IASWorkQueue {

  private static final int MESSAGE_TYPE_HANDLE_EVENT = 4;

  /** When the number of items in the queue reaches this number, new events
   * are dropped and counted instead of enqueued. */
  private static final int EVENT_QUEUE_THROTTLING_THRESHOLD = 32;

  private static final String EVENT_DATA_KEY = "evt";
  
  private Queue<Object> queue = null;
  
  private int droppedEventsCount = 0;

  public IASWorkQueue() {}

  public synchronized void setQueue(Queue<Object> queue) {
    this.queue = queue;
  }

  /**
   * Layout is [type, event copy, dropped count]. MotionEvent.obtain copies the event, so the
   * caller may recycle its own.
   */
  private static List<Object>
      createHandleEventCommand(MotionEvent evt, int droppedEventsCount) {
    List<Object> command = new ArrayList<Object>(3);
    command.add(MESSAGE_TYPE_HANDLE_EVENT);
    command.add(MotionEvent.obtain(evt));
    command.add(droppedEventsCount);
    return command;
  }

  /**
   * Enqueues a 'handle user input event' work item.
   *
   * @param eventData a MotionEvent under the key EVENT_DATA_KEY.
   */
  public synchronized void handleEvent(Map<String, Object> eventData) {
    // No queue, a missing key or a non-MotionEvent value is ignored and not counted as dropped.
    if (queue == null || !eventData.containsKey(EVENT_DATA_KEY)) {
      return;
    }

    Object evtObj = eventData.get(EVENT_DATA_KEY);
    if (!(evtObj instanceof MotionEvent)) {
      return;
    }

    // With 32 items pending, 3 dropped events give the next accepted command a count of 3, and the
    // count resets to 0.
    if (queue.size() < EVENT_QUEUE_THROTTLING_THRESHOLD) {
      MotionEvent evt = (MotionEvent)evtObj;
      List<Object> command = createHandleEventCommand(evt, droppedEventsCount);
      queue.add(command);
      droppedEventsCount = 0;
    } else {
      // Throttle: drop the event and count it.
      ++droppedEventsCount;
    }
  }
}
