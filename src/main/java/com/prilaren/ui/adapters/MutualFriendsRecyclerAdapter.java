/*
 * Shows mutual friends as a RecyclerView list of circular profile images with names, loading each
 * image with Glide from the friend's URL. Binding also sets per-position padding so the first item
 * gets a wider leading gap and the last a wider trailing gap, with every other item using a
 * uniform small gap.
 */
package com.prilaren.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilaren.R;
import com.prilaren.dataobjects.FbImageUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;

public class MutualFriendsRecyclerAdapter extends RecyclerView.Adapter<MutualFriendsRecyclerAdapter.FriendViewHolder> {
    /**
     * Stored as given and never copied, so it must be non-null and its size must stay in step with
     * what the adapter was last notified about.
     */
    private List<FbImageUser> friends;
    /**
     * Used both for Glide requests and for reading display density when converting padding from dp
     * to pixels.
     */
    private Context context;

    private static final String TAG = MutualFriendsRecyclerAdapter.class.getSimpleName();

    public MutualFriendsRecyclerAdapter(Context context, List<FbImageUser> friends) {
        this.friends = friends;
        this.context = context;
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public CircleImageView imgProfile;
        public TextView txtName;

        public FriendViewHolder(View v) {
            super(v);
            this.view = v;
            imgProfile = (CircleImageView) view.findViewById(R.id.img_profile);
            txtName = (TextView) view.findViewById(R.id.txt_name);
        }
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_friend, null);
        FriendViewHolder viewHolder = new FriendViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        Glide.with(context)
                .load(friends.get(position).getImgUrl())
                .into(holder.imgProfile);
        holder.txtName.setText(friends.get(position).getName());

        // Converts 24dp and 8dp to pixels; at density 2.0 this gives 48px and 16px, and at 1.5 it
        // gives 36px and 12px.
        int paddingStart = Math.round(24 * context.getResources().getDisplayMetrics().density);
        int paddingOther = Math.round(8 * context.getResources().getDisplayMetrics().density);

        // If it's the first item...
        if(position == 0) {
            // For a single-item list position 0 is also the last, so the right side takes the wide
            // value too and the item gets 24dp on both ends.
            holder.view.setPadding(paddingStart,
                    paddingOther,
                    position == getItemCount() - 1 ? paddingStart : paddingOther,
                    paddingOther);
        } else if(position == getItemCount() - 1){
            // Only the last item gets the wide gap on its right edge.
            holder.view.setPadding(paddingOther,
                    paddingOther,
                    paddingStart,
                    paddingOther);
        } else {
            holder.view.setPadding(paddingOther,
                    paddingOther,
                    paddingOther,
                    paddingOther); // set bottom padding to 8dp
        }
        Timber.d("onBindViewHolder:" + friends.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

}
