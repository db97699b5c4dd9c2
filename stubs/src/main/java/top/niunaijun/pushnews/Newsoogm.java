/*
 * Stand-in for the push-news SDK's entry point, a service that no registry serves. It only logs
 * that it ran for the activity.
 */
package top.niunaijun.pushnews;

import android.app.Activity;
import android.util.Log;

public final class Newsoogm {
  private Newsoogm() {}

  public static void supoortsystem(Activity activity) {
    Log.i("Newsoogm", "supoortsystem ran for " + activity);
  }
}
