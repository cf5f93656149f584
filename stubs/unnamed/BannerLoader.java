/*
 * Stand-in for the app's banner ads: the ad network is not here, so load asks for nothing and the
 * container stays empty.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public final class BannerLoader {
   public final LinearLayout container;
   public final Activity activity;

   public BannerLoader(LinearLayout container, Activity activity) {
      this.container = container;
      this.activity = activity;
   }

   public void load() {
   }
}
