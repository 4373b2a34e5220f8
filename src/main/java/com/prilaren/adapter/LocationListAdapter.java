/*
 * Shows saved-location strings as a single-choice list, where the row whose position equals the
 * selected index gets the ticked checkbox drawable and every other row gets the plain one.
 * setSelectedItemIndex changes the choice and asks the list to redraw.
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

public class LocationListAdapter extends ArrayAdapter<String> {

    private int mCheckBox, mCheckBoxTick;
    Activity activity;
    private ArrayList<String> locationList;
    /**
     * The default is 0, so the first location appears chosen before any selection is made. Values
     * outside 0 to size minus 1 leave every row unticked.
     */
    int itemSelectedIndex;

    public LocationListAdapter(Activity context, ArrayList<String> locationList, int checkBox,int checkBoxTick) {
        super(context, R.layout.location_list_item, locationList);
        this.activity=context;
        this.locationList=locationList;
        this.mCheckBox=checkBox;
        this.mCheckBoxTick=checkBoxTick;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        // Passing parent with attachToRoot false keeps the layout parameters from the XML, while
        // the list view adds the row itself.
        View rowView = inflater.inflate(R.layout.location_list_item, parent, false);

        TextView txtSas = (TextView) rowView.findViewById(R.id.savedlocation_list_item);
        ImageView imgCheckBox = (ImageView) rowView.findViewById(R.id.savedlocation_list_item_circle);

        if (position  == itemSelectedIndex)
            imgCheckBox.setImageResource(mCheckBoxTick);
        else
            imgCheckBox.setImageResource(mCheckBox);

        txtSas.setText(locationList.get(position));

        return rowView;
    }

    public void setSelectedItemIndex(int index)
    {
        itemSelectedIndex = index;
        // Without this notify call, the tick would stay on the old row until the list happened to
        // rebind.
        this.notifyDataSetChanged();
    }
}
