/*
 * RecyclerView adapter that shows each Appdata as a logo, a name and a rating label, and reports
 * taps through the recyclerclick interface. The list is held by reference, not copied, so changes
 * the caller makes show after a notify call. Each tap passes the position, that row's package name
 * and the whole list to the listener, then rebinds every row.
 */
package com.torlerel.livevideocallaround.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerel.livevideocallaround.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

public class FmApater extends RecyclerView.Adapter<FmApater.Viewholder> {
    private Context context;
    private List<Appdata> moreAppList;
    private recyclerclick listener;
    /**
     * Last tapped position, written by Viewholder.onClick.
     */
    private int selected = 0;

    public FmApater(Context context, List<Appdata> moreAppList) {
        this.context = context;
        this.moreAppList = moreAppList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cat_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        Appdata common_app = moreAppList.get(position);
        // Glide loads the logo from its URL asynchronously into the recycled ImageView.
        Glide.with(context).load(common_app.getLogoUrl()).into(holder.img);
        holder.txtName.setText(common_app.getAppName());
        // nextInt(9) yields 0 to 8, so the label ranges from "4.0" to "4.8" and is drawn anew on
        // every bind, including the rebinds after each tap.
        String rating = "4."+new Random().nextInt(9);
        holder.rattxt.setText(rating);
    }

    @Override
    public int getItemCount() {
        return moreAppList.size();
    }

    public void setonItemclicklistener(recyclerclick listener) {
        this.listener = listener;
    }

    public interface recyclerclick {
        /**
         * Receives the adapter position, the tapped app's package name and the adapter's whole
         * list.
         */
        void onItemClick(int position, String packageName, List<Appdata> list);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView txtName,rattxt;


        public Viewholder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.cat_img);
            txtName = itemView.findViewById(R.id.cat_txt);
            rattxt = itemView.findViewById(R.id.rattxt);
            img.setAdjustViewBounds(true);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            itemView.setOnClickListener(this);
            txtName.setSelected(true);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is -1 while the holder is not bound to a position; such a tap is
            // ignored.
            selected = getAdapterPosition();
            if (selected == RecyclerView.NO_POSITION) {
                return;
            }

            // listener is null until setonItemclicklistener is called, so it must be set before any
            // click.
            listener.onItemClick(getAdapterPosition(), moreAppList.get(selected).getPackageName(),moreAppList);
            // Rebinds every row, so each rating label is rerolled.
            notifyDataSetChanged();
        }
    }
}
