/*
 * RecyclerView adapter over CommonAllApp items that shows each app's local logo with a repeating
 * wave animation and a scrolling one-line name. Tapping either the logo or the name calls getApp,
 * which opens the store page for that package. One second later it shuffles the list in place and
 * rebinds all rows. Because the list is held by reference, the caller's ArrayList is reordered
 * too.
 */
package com.torlerel.livevideocallaround.utills;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerel.livevideocallaround.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Collections;

public class MoreAppBannerAdapter extends RecyclerView.Adapter<MoreAppBannerAdapter.MyViewHolder> {
    ArrayList<CommonAllApp> horizontalList;
    Context context;

    public MoreAppBannerAdapter(ArrayList<CommonAllApp> horizontalList, Context context) {
        this.horizontalList = horizontalList;
        this.context = context;
    }

    @Override
    public MoreAppBannerAdapter.MyViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from (parent.getContext ()).inflate (R.layout.more_app_adapter, parent, false);
        return new MyViewHolder (itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.imageView.setImageResource(horizontalList.get(position).getLogo());
            holder.textView.setText(horizontalList.get(position).getAppName());
            // Marquee ellipsis, a single line and the selected state together make a too-long name
            // scroll instead of being cut off.
            holder.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.textView.setSingleLine(true);
            holder.textView.setSelected(true);
            // 700 ms per wave repeated 50000 times comes to 35,000,000 ms, roughly 9.7 hours, and
            // a new animation starts on each bind.
            YoYo.with(Techniques.Wave)
                    .duration(700)
                    .repeat(50000)
                    .playOn(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // position is fixed when the row is bound; after a shuffle,
                    // notifyDataSetChanged rebinds the rows, so the listeners read the new order.
                    getApp(context, horizontalList.get(position).getPackageName());
                }
            });
            holder.textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    getApp(context, horizontalList.get(position).getPackageName());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app store is installed", Toast.LENGTH_SHORT).show();
        }
        // Handler() takes the looper of the calling thread, the main thread for a click, so the
        // shuffle and notify run there; they run even when the store could not be opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Collections.shuffle(horizontalList);
                notifyDataSetChanged();
            }
        }, 1000);
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;


        public MyViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.imageview);
            textView = view.findViewById(R.id.text_vertival_image);
        }
    }
}
