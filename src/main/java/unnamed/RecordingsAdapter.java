package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.R;
import com.app.classsicradio.models.Recording;

import java.util.List;

/**
 * One row a recording, showing its name; a tap hands the recording to the callback.
 */
public final class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.Holder> {
   public final List<Recording> recordings;
   public final ClickCallback callback;

   public RecordingsAdapter(List<Recording> recordings, ClickCallback callback) {
      this.recordings = recordings;
      this.callback = callback;
   }

   @Override
   public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false));
   }

   @Override
   public void onBindViewHolder(Holder holder, int position) {
      Recording recording = recordings.get(position);
      ((TextView) holder.itemView).setText(recording.name);
      holder.itemView.setOnClickListener(view -> callback.onClick(recording));
   }

   @Override
   public int getItemCount() {
      return recordings.size();
   }

   public static final class Holder extends RecyclerView.ViewHolder {
      Holder(View itemView) {
         super(itemView);
      }
   }
}
