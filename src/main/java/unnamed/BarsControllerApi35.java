package unnamed;

import android.view.Window;

/**
 * API 35 and above: the WindowInsetsController appearance, as from API 30.
 */
public class BarsControllerApi35 extends BarsControllerImpl {
   public BarsControllerApi35(Window window, KeyboardController keyboard, int mode) {
      super(window, keyboard, mode);
   }
}
