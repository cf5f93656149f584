package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource; throws Resources.NotFoundException when it cannot.
 */
public final class FontLoader {
   private FontLoader() {
   }

   public static Typeface getFont(Context context, int fontId) {
      return ResourcesCompat.getFont(context, fontId);
   }
}
