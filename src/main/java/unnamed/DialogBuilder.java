package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects a dialog's texts in params and shows it as an AppCompat alert dialog.
 */
public final class DialogBuilder {
   public final DialogParams params;

   public DialogBuilder(Context context) {
      params = new DialogParams(context);
   }

   public DialogBuilder setTitle(int titleId) {
      params.title = params.context.getText(titleId);
      return this;
   }

   public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      params.positiveText = params.context.getText(textId);
      params.positiveListener = listener;
      return this;
   }

   public AlertDialog show() {
      AlertDialog dialog = new AlertDialog.Builder(params.context)
            .setTitle(params.title)
            .setMessage(params.message)
            .setPositiveButton(params.positiveText, params.positiveListener)
            .setCancelable(params.cancelable)
            .create();
      dialog.show();
      return dialog;
   }
}
