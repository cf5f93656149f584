package com.app.classsicradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
   @Test
   public void showsTheSplashEdgeToEdgeThenGoesOnToTheRecordingsAfterTwoSeconds() {
      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      View root = splash.findViewById(R.id.main);
      assertEquals(splash.findViewById(android.R.id.content), root.getParent());
      assertFalse(splash.getWindow().decorFitsSystemWindows());

      root.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 24, 3, 48)).build());
      assertEquals(24, root.getPaddingTop());
      assertEquals(48, root.getPaddingBottom());

      // setup() itself lets one frame (16 ms) pass
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
      assertNull(shadowOf(splash).getNextStartedActivity());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(splash).getNextStartedActivity();
      assertEquals(RecordingsActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(splash.isFinishing());
   }
}
