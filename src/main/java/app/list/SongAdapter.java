/*
 * Shows SongItem rows in a RecyclerView, each inflated from custom_song and filled with title,
 * artist and cover drawable. onCreateViewHolder builds holders and onBindViewHolder fills them.
 * Tapping a row opens the usong activity with the row index as its only extra. The adapter reads
 * the shared songItems list on every call, so the count and rows follow the list's current
 * contents.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SongItem;

import com.galtevex.kapi.R;
import com.galtevex.kapi.acts.usong;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SongItem> songItems;
    public final Activity activity;

    public SongAdapter(ArrayList<SongItem> songItems, Activity activity) {
        this.songItems = songItems;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_song, parent, false);

        return new SongViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewType always returns 0, so every holder comes from
        // onCreateViewHolder as a SongViewHolder.
        final SongViewHolder songViewHolder = (SongViewHolder) holder;
        songViewHolder.titleView.setText(songItems.get(position).title);
        songViewHolder.artistView.setText(songItems.get(position).artist);
        songViewHolder.cover.setImageResource(songItems.get(position).imageRes);

        // The slideup animation is attached again on every bind, including when a recycled holder
        // is rebound.
        songViewHolder.clickLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.slideup));
        songViewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, usong.class);
                // Only the index is sent, under the key get_pos, and not the SongItem itself. It
                // is the position captured when this row was bound.
                intent.putExtra("get_pos", position);
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return songItems.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView titleView;
        public TextView artistView;
        public LinearLayout clickLayout;

        public SongViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.img_list);
            titleView = itemView.findViewById(R.id.txt_list_big);
            artistView = itemView.findViewById(R.id.txt_list_tiny);
            clickLayout = itemView.findViewById(R.id.linearlayout_click);
        }
    }
}
