package unnamed;

import com.app.classsicradio.R;

/**
 * CoverImageView's XML attributes: index 0 is its corner radius.
 */
public final class CoverImageStyleable {
   public static final int[] attrs = R.styleable.CoverImageView;

   private CoverImageStyleable() {
   }
}
