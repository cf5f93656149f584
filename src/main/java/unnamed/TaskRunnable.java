package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.app.classsicradio.activities.RecordingsActivity;

/**
 * A task that a screen posts or hands on; kind says which.
 */
public final class TaskRunnable implements Runnable {
   /** Closes the screen. */
   public static final int CLOSE = 25;
   /** The splash is over: the next screen starts and the splash closes. */
   public static final int SPLASH_DONE = 29;

   public final int kind;
   public final Activity activity;

   public TaskRunnable(int kind, Activity activity) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void run() {
      switch (kind) {
         case SPLASH_DONE:
            activity.startActivity(new Intent(activity, RecordingsActivity.class));
            activity.finish();
            break;
         case CLOSE:
            activity.finish();
            break;
      }
   }
}
