package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's screens: an AppCompatActivity whose toolbar serves as the action bar.
 */
public class BaseActivity extends AppCompatActivity {
   public void setSupportToolbar(Toolbar toolbar) {
      setSupportActionBar(toolbar);
   }

   /** The bar over the support action bar, or null when there is none. */
   public SupportBar getSupportBar() {
      ActionBar bar = getSupportActionBar();
      return bar == null ? null : new SupportBar(bar);
   }

   public static final class SupportBar {
      public final ActionBar bar;

      SupportBar(ActionBar bar) {
         this.bar = bar;
      }

      public void setHomeAsUpEnabled(boolean enabled) {
         bar.setDisplayHomeAsUpEnabled(enabled);
      }

      public void enableHomeButton() {
         bar.setHomeButtonEnabled(true);
      }

      public void hideTitle() {
         bar.setDisplayShowTitleEnabled(false);
      }

      public void setTitle(CharSequence title) {
         bar.setTitle(title);
      }
   }
}
