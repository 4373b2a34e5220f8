/*
 * Shows a list of delete-reason strings in which at most one row carries the ticked checkbox image
 * and the rest carry the plain one. The caller supplies both drawable resource ids, and moves the
 * tick with setSelectedItemIndex, which redraws the list.
 */
package com.prilaren.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilaren.R;

import java.util.ArrayList;

public class DeleteReasonListAdapter extends ArrayAdapter<String> {

    private int mCheckBox, mCheckBoxTick;
    Activity activity;
    private ArrayList<String> delReasonList;
    /**
     * Starts at 0, so the first row shows as ticked until setSelectedItemIndex is called. A
     * negative or out-of-range index ticks no row.
     */
    int itemSelectedIndex;

    public DeleteReasonListAdapter(Activity context, ArrayList<String> delReasonList, int checkBox,
                                   int checkBoxTick) {
        super(context, R.layout.del_acnt_list_item, delReasonList);
        this.activity = context;
        this.delReasonList = delReasonList;
        this.mCheckBox = checkBox;
        this.mCheckBoxTick = checkBoxTick;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        // A fresh row is inflated on every call and convertView is not reused, so each row's tick
        // comes straight from the current itemSelectedIndex.
        View rowView = inflater.inflate(R.layout.del_acnt_list_item, parent, false);

        TextView txtSas = rowView.findViewById(R.id.del_acc_list_item_tv);
        ImageView imgCheckBox = rowView.findViewById(R.id.del_acc_list_item_circle);

        if (position == itemSelectedIndex)
            imgCheckBox.setImageResource(mCheckBoxTick);
        else
            imgCheckBox.setImageResource(mCheckBox);

        txtSas.setText(delReasonList.get(position));

        return rowView;
    }

    public void setSelectedItemIndex(int index) {
        itemSelectedIndex = index;
        // Makes the list rebind its visible rows, so the previously ticked row and the newly
        // ticked row both repaint.
        this.notifyDataSetChanged();
    }
}
