/*
 * Binds a list of callers to ListView rows inflated from row_item, loading each photo address with
 * Glide into the round image and setting the name and number texts. The list is held by reference
 * rather than copied, so changes to it show once its owner notifies the adapter.
 */
package com.torlerel.livevideocallaround.FakeCall.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlerel.livevideocallaround.FakeCall.RowItems;
import com.torlerel.livevideocallaround.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row per saved caller: photo, name and number.
 */
public class AdapterList extends BaseAdapter {
    Context context;
    ArrayList<RowItems> rowItems;

    public AdapterList(Context context, ArrayList<RowItems> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a different caller once rows before it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all three fields are set on every call, so nothing
        // from its previous caller remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
        }
        RowItems item = rowItems.get(position);
        Glide.with(context).load(item.getPath()).into((CircleImageView) convertView.findViewById(R.id.photo));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.number)).setText(item.getNumber());
        return convertView;
    }
}
