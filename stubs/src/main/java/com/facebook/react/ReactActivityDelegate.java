/*
 * Stand-in for React Native's ReactActivityDelegate: instead of running the app's JavaScript, it
 * shows one plain view naming the main component.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    Log.i("ReactNative", "opening main component " + mainComponentName);
    TextView view = new TextView(activity);
    view.setText(mainComponentName);
    activity.setContentView(view);
  }
}
