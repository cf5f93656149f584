package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * API 35 and above: the WindowInsetsController appearance alone, as the flags are no longer
 * applied over it.
 */
public class BarsControllerApi35 extends BarsControllerImpl {
   public BarsControllerApi35(Window window, KeyboardController keyboard, int mode) {
      super(window, keyboard, mode);
   }

   @Override
   public void setLightStatusBars(boolean light) {
      setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
   }

   @Override
   public void setLightNavigationBars(boolean light) {
      setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
   }
}
