package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Hands a view's window insets to its listener.
 */
public final class InsetsCompat {
   private InsetsCompat() {
   }

   public static void setListener(View view, InsetsPaddingListener listener) {
      ViewCompat.setOnApplyWindowInsetsListener(view, listener);
      ViewCompat.requestApplyInsets(view);
   }
}
