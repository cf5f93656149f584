package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back shows an interstitial, then closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
   public final Activity activity;
   public final int kind;

   public BackPressedCallback(Activity activity, int kind) {
      super(true);
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public void handleOnBackPressed() {
      InterstitialManager.get(activity).show(activity, new TaskRunnable(TaskRunnable.CLOSE, activity));
   }
}
