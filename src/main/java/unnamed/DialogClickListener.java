package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The dialog's button closes the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Activity activity;

   public DialogClickListener(int kind, Activity activity) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      activity.finish();
   }
}
