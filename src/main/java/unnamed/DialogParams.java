package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What a DialogBuilder has been told so far.
 */
public final class DialogParams {
   public final Context context;
   public CharSequence title;
   public CharSequence message;
   public CharSequence positiveText;
   public DialogInterface.OnClickListener positiveListener;
   public boolean cancelable = true;

   public DialogParams(Context context) {
      this.context = context;
   }
}
