/*
 * Fills a grid with one cell per mutual friend from a fixed array, showing the friend's name and a
 * center-cropped picture that Glide loads from the nested picture URL. Cells are recycled. On
 * first inflation, a holder of the looked-up views is stored as the view's tag, and it is read
 * back whenever the grid hands in an old view.
 */
package com.prilaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prilaren.R;
import com.prilaren.models.MutualFriendsDataModel;

public class MutualFriendsGridAdapter extends BaseAdapter {
    /**
     * The array is used as given. Its length is the cell count, and getItem indexes it directly by
     * position.
     */
    private MutualFriendsDataModel[] myList;
    private Context context;

    private LayoutInflater inflater;

    /**
     * Holds whichever holder getView used most recently, so it is only meaningful within a single
     * getView call.
     */
    MyViewHolder mViewHolder;

    public MutualFriendsGridAdapter(Context context, MutualFriendsDataModel[] items) {
        this.myList = items;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return myList.length;
    }

    @Override
    public MutualFriendsDataModel getItem(int position) {
        return myList[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.profile_images_grid_item, parent, false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            // For a recycled view, the stored holder is reused rather than searching the view tree
            // again.
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        MutualFriendsDataModel currentListData = getItem(position);
        mViewHolder.userName.setText(currentListData.getName());

        // Glide drops any earlier load that is still pending on a recycled ImageView, so a reused
        // cell ends up with this friend's picture. getPicture() and getData() must both be
        // non-null here.
        Glide.with(context)
                .load(currentListData.getPicture().getData().getUrl())
                .apply(RequestOptions.centerCropTransform())
                .into(mViewHolder.loadgridImage);

        return convertView;
    }

    /**
     * Caches the cell's child views after one findViewById pass per inflated cell.
     */
    private class MyViewHolder {
        ImageView loadgridImage;
        TextView userName, userId;

        public MyViewHolder(View item) {
            loadgridImage = (ImageView) item.findViewById(R.id.profile_image);
            userId = (TextView) item.findViewById(R.id.userIdtextview);
            userName = (TextView) item.findViewById(R.id.imageNametext);
        }
    }
}
