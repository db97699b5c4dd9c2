/*
 * Asserts the app's start order under Robolectric. The launcher intent must name MainActivity, the
 * activity must resume after setup, and the supoortsystem log line must come before the main
 * component opens. The first view on screen must show the package name.
 */
package supa.game.mala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's start: the launcher intent opens MainActivity and its main component. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherIntentStartsMainActivityAfterNewsoogm() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("supa.game.mala");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    MainActivity activity = (MainActivity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    assertTrue(activity.isResumed());

    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      messages.add(item.msg);
    }
    // The key includes the activity's toString, so only a call made for this very instance
    // matches.
    int newsoogm = messages.indexOf("supoortsystem ran for " + activity);
    // indexOf gives −1 when a line is absent, so this proves the call ran; the next check fails as
    // well if the opening line is missing.
    assertTrue(newsoogm >= 0);
    assertTrue(newsoogm < messages.indexOf("opening main component supa.game.mala"));
    // The content frame's first child is the view the activity set as its content.
    TextView screen = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content))
        .getChildAt(0);
    assertEquals("supa.game.mala", screen.getText().toString());
  }
}
