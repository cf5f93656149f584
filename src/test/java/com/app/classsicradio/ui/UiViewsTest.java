package com.app.classsicradio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import com.app.classsicradio.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiViewsTest {
   private static final String[] THEMES = {"efir", "light", "brand"};

   /** The app's context with the theme preference set, as the views are created under it. */
   private static Context themed(String theme) {
      Context app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("theme", theme).commit();
      return new ContextThemeWrapper(app, R.style.AppTheme);
   }

   private static Bitmap render(View view, int width, int height) {
      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      view.layout(0, 0, width, height);
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(bitmap));
      return bitmap;
   }

   private static Bitmap solid(int width, int height, int color) {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(color);
      return bitmap;
   }

   private static void assertColor(int expected, int actual) {
      for (int shift = 0; shift < 32; shift += 8) {
         int difference = Math.abs(((expected >>> shift) & 0xFF) - ((actual >>> shift) & 0xFF));
         assertTrue(String.format("expected %08x, was %08x", expected, actual), difference <= 3);
      }
   }

   @Test
   public void heroDrawsEachStyleAndCrossfadesFromTheLogoToAPicture() {
      // 200 px at density 1: unit 100 / 120; the label disc is 0.62 (style 0) or 0.6 of the radius
      float unit = 100f / 120f;
      Bitmap night = render(new UgraHeroView(themed("efir")), 200, 200);
      assertColor(0xFF0A222A, night.getPixel(100 + 52, 100));
      Bitmap winter = render(new UgraHeroView(themed("light")), 200, 200);
      assertColor(0xFFE51B41, winter.getPixel(100, Math.round(100 - 60 - 5 * unit)));
      Bitmap red = render(new UgraHeroView(themed("brand")), 200, 200);
      float knob = (float) Math.cos(Math.PI / 4) * (60 + 5 * unit);
      assertColor(0xFF53AF42, red.getPixel(Math.round(100 + knob), Math.round(100 - knob)));
      for (Bitmap style : new Bitmap[]{night, winter, red}) {
         assertColor(0xFFFFB300, style.getPixel(100, 100));
      }

      UgraHeroView hero = new UgraHeroView(themed("efir"));
      hero.setPicture(solid(40, 30, Color.BLUE));
      assertColor(0xFFFFB300, render(hero, 200, 200).getPixel(100, 100));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(160));
      int halfway = render(hero, 200, 200).getPixel(100, 100);
      // half the picture over what is left of the logo
      assertTrue(Color.blue(halfway) > 100 && Color.blue(halfway) < 200 && Color.red(halfway) > 30 && Color.red(halfway) < 200);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(160));
      assertColor(0xFF0000FF, render(hero, 200, 200).getPixel(100, 100));
   }

   @Test
   public void backdropDrawsTheNightWinterAndRedScenesByVariant() {
      int[][] means = new int[3][];
      for (int i = 0; i < THEMES.length; i++) {
         Bitmap scene = render(new UgraBackdropView(themed(THEMES[i])), 120, 200);
         long r = 0, g = 0, b = 0;
         for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 120; x++) {
               int pixel = scene.getPixel(x, y);
               r += Color.red(pixel);
               g += Color.green(pixel);
               b += Color.blue(pixel);
            }
         }
         means[i] = new int[]{(int) (r / 24000), (int) (g / 24000), (int) (b / 24000)};
      }
      int[] night = means[0], winter = means[1], red = means[2];
      assertTrue("night is dark", night[0] < 40 && night[1] < 60 && night[2] < 60);
      assertTrue("winter is light", winter[0] > 200 && winter[1] > 200 && winter[2] > 200);
      assertTrue("red is red", red[0] > 150 && red[1] < 60 && red[2] < 90);
   }

   @Test
   public void bandDrawsItsStylesAndRedrawsOnlyWhilePlaying() {
      Bitmap peaks = render(new UgraBandView(themed("efir")), 300, 40);
      Bitmap winterPeaks = render(new UgraBandView(themed("light")), 300, 40);
      Bitmap wave = render(new UgraBandView(themed("brand")), 300, 40);
      assertColor(0xFF0C3A33, peaks.getPixel(7, 39));
      assertColor(0xFFE51B41, winterPeaks.getPixel(150, 39));
      assertColor(0xFF53AF42, wave.getPixel(300 - 14, 20));

      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      UgraBandView band = new UgraBandView(themed("efir"));
      activity.setContentView(band);
      shadowOf(Looper.getMainLooper()).idle();
      Canvas canvas = new Canvas(solid(band.getWidth(), band.getHeight(), 0));
      band.setPlaying(true);
      band.draw(canvas);
      assertFalse(band.isDirty());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      assertTrue("a frame follows 50 ms after a draw while playing", band.isDirty());
      band.setPlaying(false);
      band.draw(canvas);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      assertFalse(band.isDirty());
   }

   @Test
   public void weatherIconDrawsEachTypeAsItsOwnShapeInItsColour() {
      WeatherIconView icon = new WeatherIconView(themed("efir"));
      Bitmap sun = render(icon, 100, 100);
      assertColor(0xFFFFFFFF, sun.getPixel(50, 50));
      assertColor(0xFFFFFFFF, sun.getPixel(50 + 40, 50));
      assertEquals(0, sun.getPixel(50 + 30, 50));
      Bitmap[] icons = new Bitmap[6];
      for (int type = 1; type <= 6; type++) {
         icon.iconType = type;
         icons[type - 1] = render(icon, 100, 100);
         for (int other = 0; other < type - 1; other++) {
            assertFalse("types " + (other + 1) + " and " + type, icons[other].sameAs(icons[type - 1]));
         }
      }
      icon.iconType = 1;
      icon.setColor(0xFFFF0000);
      assertColor(0xFFFF0000, render(icon, 100, 100).getPixel(50, 50));
   }

   @Test
   public void pageDotsDrawTheCurrentPageWideInTheThemesColours() {
      PageDotsView dots = new PageDotsView(themed("efir"));
      dots.setCount(3);
      dots.position = 1;
      // density 1: dots 5.5 px, the current one 17 px, 6 px apart, the row centred from x 80
      Bitmap row = render(dots, 200, 40);
      assertColor(0xFF3A5A60, row.getPixel(82, 20));
      assertEquals(0, row.getPixel(88, 20));
      assertColor(0xFF59F0A0, row.getPixel(94, 20));
      assertColor(0xFF59F0A0, row.getPixel(106, 20));
      assertColor(0xFF3A5A60, row.getPixel(117, 20));
      assertEquals(0, row.getPixel(123, 20));
   }

   @Test
   public void coverClipsTheBitmapToItsCornerRadiusInCropAndFit() {
      Context context = themed("efir");
      CoverImageView cover = new CoverImageView(context,
            Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "30px").build());
      cover.setImageBitmap(solid(100, 200, Color.RED));
      Bitmap crop = render(cover, 100, 100);
      assertEquals(0, crop.getPixel(2, 2));
      assertColor(0xFFFF0000, crop.getPixel(50, 2));
      assertColor(0xFFFF0000, crop.getPixel(50, 50));

      cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
      Bitmap fit = render(cover, 100, 100);
      assertEquals(0, fit.getPixel(10, 50));
      assertColor(0xFFFF0000, fit.getPixel(50, 50));
      assertEquals(0, fit.getPixel(27, 2));

      cover.setCornerRadiusPx(0);
      assertColor(0xFFFF0000, render(cover, 100, 100).getPixel(26, 1));

      // fitCenter given in the layout, not through setScaleType
      CoverImageView fitted = new CoverImageView(context,
            Robolectric.buildAttributeSet().addAttribute(android.R.attr.scaleType, "fitCenter").build());
      fitted.setImageBitmap(solid(100, 200, Color.RED));
      assertEquals(0, render(fitted, 100, 100).getPixel(10, 50));
   }
}
