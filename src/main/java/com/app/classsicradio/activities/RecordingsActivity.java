/*
 * Lists the .mp3 files saved in the app's private files directory in a RecyclerView. Around the
 * list it adds optional themed styling, a banner and interstitial ads when not on a car device,
 * and an empty-state dialog. All setup happens in onCreate in a fixed order: theme overlay and
 * system bar contrast, edge-to-edge and layout inflation, themed view colors, toolbar title, ads,
 * back handling, then the file scan and the adapter. The up button goes through
 * InterstitialManager before the TaskRunnable it is given runs.
 */
package com.app.classsicradio.activities;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.R;
import com.app.classsicradio.models.Recording;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.BackPressedCallback;
import unnamed.BannerLoader;
import unnamed.BarsController;
import unnamed.BarsControllerApi26;
import unnamed.BarsControllerApi35;
import unnamed.BarsControllerImpl;
import unnamed.ClickCallback;
import unnamed.DialogClickListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.InsetsPaddingListener;
import unnamed.InterstitialManager;
import unnamed.KeyboardController;
import unnamed.RecordingsAdapter;
import unnamed.TaskRunnable;
import unnamed.ThemePreference;
import unnamed.UiFlags;
import unnamed.UiUtils;

public class RecordingsActivity extends AppCompatActivity {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Filled once in onCreate from the files directory and handed to the adapter as its backing
    * list; entries keep the directory listing's order, which is not sorted here.
    */
   public ArrayList<Recording> recordings;
   public RecordingsAdapter recordingsAdapter;
   /**
    * Created in onCreate, one per activity instance.
    */
   public MediaPlayer mediaPlayer;
   public AppState appState;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (UiFlags.themed) {
         // Тема и цвет системных панелей задаются до setContentView
         final String theme = ThemePreference.get(this);
         // Any stored theme value other than "brand" or "light" falls back to the Efir overlay.
         // applyStyle with force true overrides attributes already in the theme, and it has to run
         // before setContentView so that inflated views read the overlay.
         this.getTheme().applyStyle(theme.equals("brand") ? R.style.RecordingsOverlay_Brand
               : theme.equals("light") ? R.style.RecordingsOverlay_Light : R.style.RecordingsOverlay_Efir, true);
         Window window = this.getWindow();
         KeyboardController keyboardController = new KeyboardController(this.getWindow().getDecorView());
         BarsController controller;
         // The controller type follows the API level, with separate branches for 35 and up, 30 to
         // 34, 26 to 29, and below 26.
         if (Build.VERSION.SDK_INT >= 35) {
            controller = new BarsControllerApi35(window, keyboardController, 1);
         } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new BarsControllerImpl(window, keyboardController, 1);
         } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new BarsControllerApi26(window, keyboardController, 0);
         } else {
            controller = new BarsControllerImpl(window, keyboardController, 0);
         }

         // Dark system bar icons are requested only for the light theme; every other theme passes
         // false for both bars.
         boolean lightTheme = theme.equals("light");
         controller.setLightStatusBars(lightTheme);
         controller.setLightNavigationBars(lightTheme);
      }

      EdgeToEdgeHelper.apply(this.getWindow());
      this.setContentView(R.layout.activity_recordings);
      if (UiFlags.themed) {
         // Вертикальный градиент фона из цветов темы
         this.findViewById(R.id.main).setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
               new int[]{UiUtils.resolveColor(this, R.attr.screenGradientTop, UiUtils.resolveColor(this, R.attr.colorPrimary, Color.BLACK)),
               UiUtils.resolveColor(this, R.attr.screenGradientBottom, UiUtils.resolveColor(this, R.attr.screenGradientTop, UiUtils.resolveColor(this, R.attr.colorPrimary, Color.BLACK)))}));
         View toolbar = this.findViewById(R.id.toolbar);
         toolbar.setBackgroundColor(Color.TRANSPARENT);
         toolbar.setElevation(0.0F);
         TextView toolbarTitle = this.findViewById(R.id.toolbar_title);
         int titleColor = UiUtils.resolveColor(this, R.attr.screenTitleColor, Color.WHITE);
         toolbarTitle.setTextColor(titleColor);
         toolbarTitle.setTypeface(ResourcesCompat.getFont(this, R.font.unbounded_extra_bold));
         // The navigation icon is tinted with the title color so the arrow and title match; the
         // cast is guarded because the view is only typed as View here.
         if (toolbar instanceof Toolbar) {
            Toolbar tb = (Toolbar)toolbar;
            tb.setNavigationIcon(R.drawable.ic_arrow_back);
            if (tb.getNavigationIcon() != null) {
               tb.getNavigationIcon().setTint(titleColor);
            }
         }

         // Transparent list and banner backgrounds let the gradient show through.
         this.findViewById(R.id.recordings_list).setBackgroundColor(Color.TRANSPARENT);
         this.findViewById(R.id.banner).setBackgroundColor(Color.TRANSPARENT);
      }

      ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new InsetsPaddingListener(23));
      this.mediaPlayer = new MediaPlayer();
      this.appState = AppState.getInstance();
      Toolbar toolbar = this.findViewById(R.id.toolbar);
      String title = this.getString(R.string.recordings_title);
      this.setSupportActionBar(toolbar);
      // When the layout has its own toolbar_title view, the built-in title is hidden and the text
      // goes there; otherwise the action bar shows it.
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         this.getSupportActionBar().setHomeButtonEnabled(true);
         TextView toolbarTitle = this.findViewById(R.id.toolbar_title);
         if (toolbarTitle != null) {
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbarTitle.setText(title);
         } else {
            this.getSupportActionBar().setTitle(title);
         }
      }

      // Реклама не показывается на автомобильных устройствах
      boolean isAutomotive;
      // A device counts as a car if it reports the automotive feature or if its current UI mode
      // bits match the car type.
      if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
         isAutomotive = true;
      } else {
         isAutomotive = (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_CAR)
               == Configuration.UI_MODE_TYPE_CAR;
      }

      if (!isAutomotive) {
         LinearLayout bannerContainer = this.findViewById(R.id.banner);
         if (bannerContainer != null) {
            // Any exception from the banner load is dropped, so the screen still opens without an
            // ad.
            try {
               new BannerLoader(bannerContainer, this).load();
            } catch (Exception e) {
            }
         }

         InterstitialManager.get(this).preload();
      }

      this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
      RecyclerView recyclerView = this.findViewById(R.id.recordings_list);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.recordings = new ArrayList<>();
      // listFiles returns null when the directory cannot be listed; that case and a scan with no
      // matches both show the empty dialog. Only regular files whose name ends in lowercase ".mp3"
      // are kept, so "song.MP3" is skipped.
      File[] allFiles = this.getFilesDir().listFiles();
      if (allFiles != null) {
         for (File file : allFiles) {
            if (file.isFile() && file.getName().endsWith(".mp3")) {
               this.recordings.add(new Recording(file.getName(), file.getAbsolutePath()));
            }
         }

         if (this.recordings.isEmpty()) {
            this.showEmptyDialog();
         }
      } else {
         this.showEmptyDialog();
      }

      // The adapter is attached even when the list is empty, so the RecyclerView always has one.
      this.recordingsAdapter = new RecordingsAdapter(this.recordings, new ClickCallback(17, this));
      recyclerView.setAdapter(this.recordingsAdapter);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow is consumed here and routed through InterstitialManager.show with a
      // TaskRunnable built with CLOSE; every other item goes to the default handling.
      if (item.getItemId() == android.R.id.home) {
         InterstitialManager.get(this).show(this, new TaskRunnable(TaskRunnable.CLOSE, this));
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Treats duration as milliseconds and keeps only the minutes within the hour and the seconds.
    * For example, 125000 gives 125 s and "02:05", and 3725000 (62 min 5 s) also gives "02:05"
    * because minutes wrap at 60.
    */
   public static String formatDuration(RecordingsActivity activity, int duration) {
      int seconds = duration / 1000;
      return String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
   }

   /**
    * Not cancelable, so back or an outside tap cannot dismiss it; only the positive button,
    * handled by DialogClickListener, closes it.
    */
   public final void showEmptyDialog() {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      alertDialogBuilder.setTitle(R.string.recordings_empty_title);
      alertDialogBuilder.setMessage(R.string.recordings_empty_message);
      alertDialogBuilder.setPositiveButton(R.string.recordings_empty_button, new DialogClickListener(1, this));
      alertDialogBuilder.setCancelable(false);
      alertDialogBuilder.show();
   }
}
