package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public final class UiUtils {
   private UiUtils() {
   }

   /** The theme's colour for attr, or fallback when the theme sets none. */
   public static int resolveColor(Context context, int attr, int fallback) {
      TypedArray values = context.obtainStyledAttributes(new int[]{attr});
      int color = values.getColor(0, fallback);
      values.recycle();
      return color;
   }
}
