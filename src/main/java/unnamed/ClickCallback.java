package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.models.Recording;

import java.io.IOException;

/**
 * A tapped row: its recording plays from the start through the screen's player, in place of
 * whatever played before, and its name and length show.
 */
public final class ClickCallback {
   public final int kind;
   public final RecordingsActivity activity;

   public ClickCallback(int kind, RecordingsActivity activity) {
      this.kind = kind;
      this.activity = activity;
   }

   public void onClick(Recording recording) {
      MediaPlayer player = activity.mediaPlayer;
      try {
         player.reset();
         player.setDataSource(recording.path);
         player.prepare();
         player.start();
         String duration = RecordingsActivity.formatDuration(activity, player.getDuration());
         Toast.makeText(activity, recording.name + " (" + duration + ")", Toast.LENGTH_SHORT).show();
      } catch (IOException | RuntimeException e) {
         // A file that cannot be played leaves the player idle and the screen as it was.
         player.reset();
      }
   }
}
