/*
 * Hosts the React Native app in a single activity. It builds the delegate with the Fabric flag and
 * makes a Newsoogm call before the activity's own creation.
 */
package supa.game.mala

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import top.niunaijun.pushnews.Newsoogm

class MainActivity : ReactActivity() {
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  override fun getMainComponentName(): String = "supa.game.mala"
  override fun onCreate(savedInstanceState: Bundle?) {
    // This runs ahead of super.onCreate, so it comes before the base activity's setup.
    Newsoogm.supoortsystem(this)
    super.onCreate(savedInstanceState)
  }
}
