package unnamed;

import android.content.Context;

import com.app.classicradio.BuildConfig;

/**
 * The theme chosen in the app's preferences: "efir" (the default), "light" or "brand".
 */
public final class ThemePreference {
   public static final String KEY = "theme";

   private ThemePreference() {
   }

   public static String get(Context context) {
      return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
            .getString(KEY, BuildConfig.CFG_UI_THEME_DEFAULT);
   }
}
