/*
 * Stand-in for the app's interstitial ads: the ad network is not here, so preload asks for nothing
 * and show runs the task at once, as when no ad is loaded.
 */
package unnamed;

import android.app.Activity;

public final class InterstitialManager {
   private static final InterstitialManager INSTANCE = new InterstitialManager();

   private InterstitialManager() {
   }

   public static InterstitialManager get(Activity activity) {
      return INSTANCE;
   }

   public void preload() {
   }

   public void show(Activity activity, Runnable task) {
      task.run();
   }
}
