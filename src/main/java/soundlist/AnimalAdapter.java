/*
 * Shows a list of animal sound items, each with a picture and a play/stop label, and tracks which
 * row is playing through two shared positions. The adapter only draws the rows; a tap goes to a
 * PlayClickListener, which starts the sound through the listener's activity, then writes
 * previousPosition and playingPosition and asks for both rows to be rebound. onBindViewHolder
 * reads those positions to choose each row's look. When the two positions are equal, it clears
 * them and stops the stored player, so a second tap on the playing row works as stop.
 */
package soundlist;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import helper.PrefsHelper2;
import ib.SoundHolder;

import kotlin.jvm.internal.Ref.ObjectRef;

import model.AnimalItem;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class AnimalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not set by the constructor; it has to be assigned before the list is laid out, because
     * getItemCount reads its size.
     */
    public List<AnimalItem> animals;
    public Context context;
    /**
     * Read by PlayClickListener, which ignores taps while this is null and casts it to
     * SoundActivityHolder.
     */
    public SoundHolder listener;
    /**
     * The last player handed over by PlayClickListener; bind stops and releases it when playback
     * is toggled off.
     */
    public MediaPlayer player;
    /**
     * Both positions use -1 for none. Example: tapping row 3 from idle gives previous -1, playing
     * 3; tapping row 5 next gives previous 3, playing 5; tapping row 5 again gives previous 5,
     * playing 5, which the equal branch turns back into -1 and -1.
     */
    public int previousPosition = -1;
    public int playingPosition = -1;

    public final class AnimalViewHolder extends RecyclerView.ViewHolder {
        public AnimalAdapter adapter;
        public ImageView image;
        public TextView label;
        public RelativeLayout relativeLayout;

        public AnimalViewHolder(View itemView) {
            super(itemView);
            // Keeps a reference to the enclosing adapter so the click listener can reach its list,
            // positions and listener.
            this.adapter = AnimalAdapter.this;
            this.image = (ImageView) itemView.findViewById(R.id.ivAnimal);
            this.label = (TextView) itemView.findViewById(R.id.tvPlay);
            this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.constraint);
        }
    }

    public AnimalAdapter(Context context) {
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.animals.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animal, parent, false);
        return new AnimalViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"NotifyDataSetChanged"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnimalViewHolder animalViewHolder = (AnimalViewHolder) holder;
        Glide.with(animalViewHolder.image).load(animalViewHolder.adapter.animals.get(position).image).into(animalViewHolder.image);
        // Empty holders shared with this row's PlayClickListener, which fills them from the item
        // when tapped.
        ObjectRef imageRef = new ObjectRef<>();
        imageRef.element = "";
        ObjectRef disabledImageRef = new ObjectRef<>();
        disabledImageRef.element = "";
        if (animalViewHolder.adapter.previousPosition == animalViewHolder.adapter.playingPosition) {
            // The same item was tapped again (or nothing plays yet): reset and stop playback
            animalViewHolder.relativeLayout.setBackground(ContextCompat.getDrawable(animalViewHolder.adapter.context, R.drawable.box));
            animalViewHolder.label.setTextColor(ContextCompat.getColor(animalViewHolder.adapter.context, R.color.black));
            PrefsHelper2.setDrawable(animalViewHolder.label, R.drawable.btn_play);
            animalViewHolder.label.setText(animalViewHolder.adapter.context.getString(R.string.play));
            // Clearing both positions means the next tap on any row starts from the idle state.
            animalViewHolder.adapter.previousPosition = -1;
            animalViewHolder.adapter.playingPosition = -1;
            try {
                MediaPlayer player = animalViewHolder.adapter.player;
                // The player is stopped and released only when it reports that it is playing, and
                // any exception is swallowed.
                if (player != null && player.isPlaying()) {
                    MediaPlayer player2 = animalViewHolder.adapter.player;
                    if (player2 != null) {
                        player2.stop();
                    }
                    MediaPlayer player3 = animalViewHolder.adapter.player;
                    if (player3 != null) {
                        player3.release();
                    }
                }
            } catch (Exception e) {
            }
        } else if (animalViewHolder.adapter.playingPosition == position) {
            // Only the row whose position equals playingPosition gets the stop look; every branch
            // sets all fields because holders are recycled between rows.
            animalViewHolder.relativeLayout.setBackground(ContextCompat.getDrawable(animalViewHolder.adapter.context, R.drawable.background_rounded_enable));
            PrefsHelper2.setDrawable(animalViewHolder.label, R.drawable.btn_stop);
            animalViewHolder.label.setTextColor(ContextCompat.getColor(animalViewHolder.adapter.context, R.color.sound_color));
            animalViewHolder.label.setText(animalViewHolder.adapter.context.getString(R.string.stop));
        } else {
            animalViewHolder.relativeLayout.setBackground(ContextCompat.getDrawable(animalViewHolder.adapter.context, R.drawable.box));
            animalViewHolder.label.setTextColor(ContextCompat.getColor(animalViewHolder.adapter.context, R.color.black));
            PrefsHelper2.setDrawable(animalViewHolder.label, R.drawable.btn_play);
            animalViewHolder.label.setText(animalViewHolder.adapter.context.getString(R.string.play));
        }
        // A new listener is made on every bind, so the captured position matches the row being
        // shown.
        animalViewHolder.label.setOnClickListener(new PlayClickListener(animalViewHolder, imageRef, position, disabledImageRef));
    }
}
