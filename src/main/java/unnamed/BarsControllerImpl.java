package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Mode 1 (API 30 and above) sets the WindowInsetsController appearance. Mode 0 (below API 26) sets
 * system UI visibility flags: a light status bar from API 23, and no light navigation bar, which
 * needs 26.
 */
public class BarsControllerImpl extends BarsController {
   public static final int FLAGS = 0;
   public static final int INSETS_CONTROLLER = 1;

   public final Window window;
   public final KeyboardController keyboard;
   public final int mode;

   public BarsControllerImpl(Window window, KeyboardController keyboard, int mode) {
      this.window = window;
      this.keyboard = keyboard;
      this.mode = mode;
   }

   @Override
   public void setLightStatusBars(boolean light) {
      if (mode == INSETS_CONTROLLER) {
         setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
      } else if (Build.VERSION.SDK_INT >= 23) {
         setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
      }
   }

   @Override
   public void setLightNavigationBars(boolean light) {
      if (mode == INSETS_CONTROLLER) {
         setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
      }
   }

   protected final void setAppearance(int appearance, boolean on) {
      window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
   }

   protected final void setFlag(int flag, boolean on) {
      int flags = keyboard.view.getSystemUiVisibility();
      keyboard.view.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
   }
}
