package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class ViewUtils {
   private ViewUtils() {
   }

   /** The skin of the theme preference: 1 for "light", 2 for "brand", 0 (night) for any other. */
   public static int getStyle(Context context) {
      String theme = ThemePreference.get(context);
      return theme.equals("light") ? 1 : theme.equals("brand") ? 2 : 0;
   }

   /** Fills a triangular peak that stands on baseY, centred on x. */
   public static void drawPeak(Canvas canvas, Paint paint, Path path, float x, float baseY, float halfWidth, float height) {
      path.reset();
      path.moveTo(x - halfWidth, baseY);
      path.lineTo(x, baseY - height);
      path.lineTo(x + halfWidth, baseY);
      path.close();
      canvas.drawPath(path, paint);
   }

   /** A level in 0..1 for bar index at the given time: two waves whose speed and phase differ by bar. */
   public static float barLevel(int index, double seconds) {
      return (float) (0.5 + 0.3 * Math.sin(seconds * (3.0 + index % 5 * 0.6) + index * 0.9)
            + 0.2 * Math.sin(seconds * 7.1 + index * 2.3));
   }
}
