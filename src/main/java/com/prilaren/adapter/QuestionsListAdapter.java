/*
 * Renders question rows in which the row at the selected index uses a bold typeface and one text
 * color, while every other row uses a semibold typeface and a different color. Both typefaces are
 * loaded from assets once in the constructor and reused for every row. As written, getCount
 * reports zero rows, getItem returns a new empty model, and each row's text is set to an empty
 * string.
 */
package com.prilaren.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilaren.R;
import com.prilaren.models.QuestionsListModel;

public class QuestionsListAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Defaults to 0, so position 0 gets the bold styling until another index is set.
     */
    private int itemSelectedIndex;
    private Typeface tfBold, tfSemiBold;

    public QuestionsListAdapter(Activity context) {
        this.context = context;
        tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold_1.ttf");
        tfSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public QuestionsListModel getItem(int position) {
        return new QuestionsListModel();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        // With a null root, the attach flag has no effect and the layout parameters from the XML
        // root are not applied to the returned row.
        View rowView = inflater.inflate(R.layout.ques_list_item, null, true);

        TextView txtSas = (TextView) rowView.findViewById(R.id.ques_list_item_tv);

        if (position == itemSelectedIndex) {
            txtSas.setTypeface(tfBold);
            txtSas.setTextColor(ContextCompat.getColor(context, R.color.gray_20));
        } else {
            txtSas.setTextColor(context.getResources().getColor(R.color.greyishBrown));
            txtSas.setTypeface(tfSemiBold);
        }

        String sas = "";
        txtSas.setText(sas);

        return rowView;
    }

    public void setSelectedItemIndex(int index) {
        itemSelectedIndex = index;
        // Asks the list to rebind its rows, so the bold styling moves to the new index.
        this.notifyDataSetChanged();
    }
}
