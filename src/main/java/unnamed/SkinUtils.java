package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class SkinUtils {
   private SkinUtils() {
   }

   /** The backdrop's scene: 0 night, 1 winter, 2 red, by the same rule as ViewUtils.getStyle. */
   public static int getVariant(Context context) {
      return ViewUtils.getStyle(context);
   }

   /** Fills a rounded hill that stands on baseY, centred on centreX, height tall at its top. */
   public static void drawHill(Canvas canvas, Paint paint, Path path, float centreX, float baseY, float halfWidth, float height) {
      path.reset();
      path.moveTo(centreX - halfWidth, baseY);
      // A quadratic curve peaks halfway to its control point.
      path.quadTo(centreX, baseY - 2f * height, centreX + halfWidth, baseY);
      path.close();
      canvas.drawPath(path, paint);
   }
}
