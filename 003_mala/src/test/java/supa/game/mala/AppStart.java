/*
 * Starts the app as a launcher would, and prints what happened instead of asserting. It resolves
 * the launcher activity for supa.game.mala from the manifest and runs it through Robolectric's
 * setup. It then prints the activity's class name, whether it resumed, every captured log line and
 * the view tree under the content frame.
 */
package supa.game.mala;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric: Android's launcher intent for the package, resolved from the
 * manifest, starts the activity; this prints what ran and what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    // Gives null when the manifest declares no launcher activity, which then fails at the next
    // line.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("supa.game.mala");
    System.out.println("launcher activity: " + launch.getComponent().getClassName());
    Activity activity = (Activity) Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    System.out.println("resumed: " + activity.isResumed());
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      System.out.println("log " + item.tag + ": " + item.msg);
    }
    System.out.println("screen:");
    print(activity.findViewById(android.R.id.content), "  ");
  }

  private static void print(View view, String indent) {
    // Only TextViews, and subclasses such as buttons, show their text in quotes.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    // Walks depth-first, adding two spaces of indent per level.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
