package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Lays the window's content out under transparent system bars.
 */
public final class EdgeToEdgeHelper {
   private EdgeToEdgeHelper() {
   }

   public static void apply(Window window) {
      if (Build.VERSION.SDK_INT >= 30) {
         window.setDecorFitsSystemWindows(false);
      } else {
         View decor = window.getDecorView();
         decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
               | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
      }
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(Color.TRANSPARENT);
   }
}
