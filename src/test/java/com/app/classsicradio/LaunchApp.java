package com.app.classsicradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command, not part of the plain test run: starts the app as a launcher does and prints
 * what each screen shows. mvn -q test -Dtest=LaunchApp [-Drecordings=FOLDER] copies the folder's
 * .mp3 files into the app's files directory first.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
   @Test
   public void launch() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      String folder = System.getProperty("recordings");
      File[] recordings = folder == null ? new File[0] : new File(folder).listFiles((dir, name) -> name.endsWith(".mp3"));
      for (File recording : recordings) {
         Files.copy(recording.toPath(), new File(app.getFilesDir(), recording.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
      intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
      while (intent != null) {
         Activity screen = show(intent);
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
         intent = shadowOf(screen).getNextStartedActivity();
      }
   }

   private static Activity show(Intent intent) throws ClassNotFoundException {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity screen = Robolectric.buildActivity(type, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("screen: " + type.getName());
      TextView title = screen.findViewById(R.id.toolbar_title);
      System.out.println("  title: " + (title != null ? title.getText() : screen.getTitle()));
      RecyclerView list = screen.findViewById(R.id.recordings_list);
      for (int i = 0; list != null && i < list.getChildCount(); i++) {
         System.out.println("  row: " + ((TextView) list.getChildAt(i)).getText());
      }
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
         System.out.println("  dialog title: " + ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
         System.out.println("  dialog message: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
         System.out.println("  dialog button: " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
      }
      return screen;
   }
}
