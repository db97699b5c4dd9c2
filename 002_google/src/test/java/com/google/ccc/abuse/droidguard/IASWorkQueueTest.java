/*
 * Checks how IASWorkQueue turns an event map into queued commands. Only a MotionEvent under "evt"
 * is queued, and nothing is kept before setQueue. Once 32 items sit in the queue, further events
 * are dropped, and their count is reported in the next command.
 */
package com.google.ccc.abuse.droidguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Input events for the in-app side. */
@RunWith(RobolectricTestRunner.class)
public class IASWorkQueueTest {
  /**
   * obtain(0, 0, ACTION_DOWN, 1, 2, 0) places the touch at x 1 and y 2, which the getX check reads
   * back.
   */
  private final MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
  private final Map<String, Object> eventData = Collections.singletonMap("evt", event);

  @Test
  public void onlyMotionEventsReachAQueue() {
    IASWorkQueue workQueue = new IASWorkQueue();
    // No queue is set yet, so this event is not kept, as the empty queue below confirms.
    workQueue.handleEvent(eventData);

    Queue<Object> queue = new ArrayDeque<>();
    workQueue.setQueue(queue);
    workQueue.handleEvent(Collections.singletonMap("evt", "not an event"));
    workQueue.handleEvent(Collections.singletonMap("other", event));
    assertTrue(queue.isEmpty());

    workQueue.handleEvent(eventData);
    // The command is a list: 4, then the event, then 0 here, the value that the next test sees
    // grow when events are dropped.
    List<?> command = (List<?>) queue.remove();
    assertEquals(4, command.get(0));
    assertEquals(1.0f, ((MotionEvent) command.get(1)).getX(), 0.0f);
    assertEquals(0, command.get(2));
  }

  @Test
  public void eventsPast32QueuedItemsAreDroppedAndCounted() {
    IASWorkQueue workQueue = new IASWorkQueue();
    Queue<Object> queue = new ArrayDeque<>();
    workQueue.setQueue(queue);
    for (int i = 0; i < 35; i++) {
      workQueue.handleEvent(eventData);
    }
    assertEquals(32, queue.size());

    queue.clear();
    workQueue.handleEvent(eventData);
    workQueue.handleEvent(eventData);
    // The three events beyond 32 show up as 3 in the next command, and the one after that shows 0
    // again.
    assertEquals(3, ((List<?>) queue.remove()).get(2));
    assertEquals(0, ((List<?>) queue.remove()).get(2));
  }
}
