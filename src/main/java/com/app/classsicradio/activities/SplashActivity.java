/*
 * Shows the splash layout edge to edge, padded for system insets, then after two seconds runs a
 * TaskRunnable tagged SPLASH_DONE. The Handler takes no Looper argument, so it binds to the
 * calling main thread's Looper and runs the task there.
 */
package com.app.classsicradio.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.app.classsicradio.R;

import unnamed.EdgeToEdgeHelper;
import unnamed.InsetsPaddingListener;
import unnamed.TaskRunnable;

public class SplashActivity extends AppCompatActivity {
   public static final int DEFAULT_VALUE = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdgeHelper.apply(this.getWindow());
      this.setContentView(R.layout.activity_splash);
      ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new InsetsPaddingListener(27));
      // Переход дальше через 2 секунды
      new Handler().postDelayed(new TaskRunnable(TaskRunnable.SPLASH_DONE, this), 2000L);
   }
}
