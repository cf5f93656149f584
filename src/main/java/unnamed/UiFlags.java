package unnamed;

import com.app.classicradio.BuildConfig;

/**
 * Build-time switches of the UI.
 */
public final class UiFlags {
   /** Whether the screens take their colours from the chosen theme. */
   public static final boolean themed = Boolean.parseBoolean(BuildConfig.CFG_UI_MENU_THEMED);

   private UiFlags() {
   }
}
