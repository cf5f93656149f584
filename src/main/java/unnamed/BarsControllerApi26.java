package unnamed;

import android.view.View;
import android.view.Window;

/**
 * API 26 to 29: system UI visibility flags, a light navigation bar included.
 */
public class BarsControllerApi26 extends BarsControllerImpl {
   public BarsControllerApi26(Window window, KeyboardController keyboard, int mode) {
      super(window, keyboard, mode);
   }

   @Override
   public void setLightNavigationBars(boolean light) {
      setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
   }
}
