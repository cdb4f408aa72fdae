/*
 * Shows a grid of categories, each cell giving the category name and an image that Glide loads
 * from the entry's image string. Clicks on every cell go to one static listener held by
 * MainActivity, and each newly inflated cell starts a repeating animation. The adapter only reads
 * the list it is given.
 */
package com.quadatia.romanticquestionstoask.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadatia.romanticquestionstoask.Data.HomePoJo;
import com.quadatia.romanticquestionstoask.R;
import com.quadatia.romanticquestionstoask.UI.MainActivity;

import java.util.List;

public class HomeRecyclerviewAdapter extends RecyclerView.Adapter<HomeRecyclerviewAdapter.MyViewHolder> {

    private List<HomePoJo> data;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.grid_text);
            this.imageView = itemView.findViewById(R.id.imgVwGridImage);
        }


    }

    private Context mcontext;

    public HomeRecyclerviewAdapter(Context context, List<HomePoJo> data) {
        this.mcontext = context;
        this.data = data;
    }

    @Override
    public HomeRecyclerviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.singlerowgridlayouthome, viewGroup, false);

        // Set once when the view is created, not on each bind; the shared listener receives only
        // the clicked view.
        view.setOnClickListener(MainActivity.myOnClickListener);

        final MyViewHolder myViewHolder = new MyViewHolder(view);
        // The bounce animation is loaded from resources, then given a linear interpolator, 800 ms
        // duration and infinite repeat. It is started once, when the cell is created, not on each
        // bind.
        Animation anim = AnimationUtils.loadAnimation(mcontext, R.anim.bounceanim);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(800); // duration in milliseconds
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        myViewHolder.textView.setText(data.get(i).getCat_name());

        ImageView imageView = myViewHolder.imageView;
        String imageURI = data.get(i).getCat_image();
        // Glide loads the image from the string into the view; when a view is recycled, the new
        // load into the same view takes the place of the old one.
        Glide.with(mcontext).load(imageURI).into(imageView);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
