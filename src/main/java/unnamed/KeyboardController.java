package unnamed;

import android.view.View;

/**
 * The window's decor view, which the bars controllers below API 30 set their flags on.
 */
public final class KeyboardController {
   public final View view;

   public KeyboardController(View view) {
      this.view = view;
   }
}
