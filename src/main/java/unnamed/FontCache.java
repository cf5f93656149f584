package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

/**
 * Each font resource is loaded once.
 */
public final class FontCache {
   private static final SparseArray<Typeface> FONTS = new SparseArray<>();

   private FontCache() {
   }

   public static synchronized Typeface get(Context context, int fontId) {
      Typeface font = FONTS.get(fontId);
      if (font == null) {
         font = ResourcesCompat.getFont(context, fontId);
         FONTS.put(fontId, font);
      }
      return font;
   }
}
