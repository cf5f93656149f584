package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads its view by the system-bar insets, so that content laid out edge to edge stays clear of the
 * bars. kind says which screen made it.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
   public final int kind;

   public InsetsPaddingListener(int kind) {
      this.kind = kind;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
      return insets;
   }
}
