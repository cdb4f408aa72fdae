/*
 * Shows the user's saved favourite questions as a list of rows, each with the question text, a
 * 1-based row number and the item's stored id, plus share, copy and delete buttons.
 * onCreateViewHolder inflates a row and MyViewHolder caches its views; onBindViewHolder fills them
 * and attaches the three click listeners for that position. Delete is the only action that changes
 * state: it removes the entry through DBManager, takes it out of the same list object the caller
 * passed in, and redraws the whole list. The share, copy and delete actions each play the same
 * bounce animation on the tapped icon.
 */
package com.quadatia.romanticquestionstoask.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.romanticquestionstoask.Data.DBManager;
import com.quadatia.romanticquestionstoask.Data.Downloadingfavlist;
import com.quadatia.romanticquestionstoask.R;

import java.util.List;

public class FavRecyclerAdapter extends RecyclerView.Adapter<FavRecyclerAdapter.MyViewHolder> {

    private List<Downloadingfavlist> data;
    private DBManager dbManager;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        TextView numberText;
        TextView idText;
        ImageView imgdelete;
        ImageView imgshare;
        ImageView imgcopy;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.texthead);
            this.numberText = itemView.findViewById(R.id.numbers);
            this.idText = itemView.findViewById(R.id.idnum);
            this.imgdelete = itemView.findViewById(R.id.imgdelete);
            this.imgshare = itemView.findViewById(R.id.imgshare);
            this.imgcopy = itemView.findViewById(R.id.imgcopy);

        }
    }

    /**
     * Used to start the share chooser, reach the clipboard service and show toasts, so it must
     * stay valid for as long as the adapter is in use.
     */
    private Context mcontext;

    public FavRecyclerAdapter(Context mcontext, List<Downloadingfavlist> data) {
        this.mcontext = mcontext;
        this.data = data;
        // A single DBManager is created per adapter and shared by the delete handlers of every
        // row.
        dbManager = new DBManager(mcontext);
    }

    @Override
    public FavRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.singlerowfav, viewGroup, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        final TextView textView = myViewHolder.textView;
        final ImageView shareImage = myViewHolder.imgshare;

        textView.setText(data.get(i).getQuestion());
        final ImageView imgdelete = myViewHolder.imgdelete;
        // The displayed number is the position plus one, so position 0 shows "1".
        String str = String.valueOf(i + 1);
        final TextView idText = myViewHolder.idText;


        myViewHolder.numberText.setText(str);
        // The id is stored in the row so the delete handler can read it back later.
        idText.setText(data.get(i).getId());
        final ImageView copyImage = myViewHolder.imgcopy;


        // Read once at bind time, so the share and copy handlers both use this row's question
        // text.
        final String sub = textView.getText().toString();
        shareImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Scales the icon from 70% to full size around a point at 70% of its own width and
                // height; with the bounce interpolator over 1000 ms it reads as a tap feedback
                // pop.
                ScaleAnimation anim = new ScaleAnimation(
                        0.7f, 1.0f,
                        0.7f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.7f,
                        Animation.RELATIVE_TO_SELF, 0.7f
                );
                anim.setDuration(1000); // animation duration
                anim.setInterpolator(new BounceInterpolator());
                shareImage.startAnimation(anim);

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                // startActivity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The shared text is a fixed promotional lead-in, then the question, then the
                // store link on its own line.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "If you want your relationship to be stronger, If you really don't know how to impress your Love then don't worry....Just download this app for some awesome tips and questions.\n\n" +
                        sub +
                        "\nhttp://play.google.com/store/apps/details?id=com.quadatia.romanticquestionstoask");
                sharingIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(sharingIntent, "Share using");

                // The chooser is the intent actually started, so it needs the flag too.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(chooser);

            }
        });

        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts only the question text on the clipboard.
                ClipData clip = ClipData.newPlainText("label", sub);
                clipboard.setPrimaryClip(clip);
                ScaleAnimation anim = new ScaleAnimation(
                        0.7f, 1.0f,
                        0.7f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.7f,
                        Animation.RELATIVE_TO_SELF, 0.7f
                );
                anim.setDuration(1000); // animation duration
                anim.setInterpolator(new BounceInterpolator());
                copyImage.startAnimation(anim);
                Toast toast = Toast.makeText(mcontext, "Text Copied", Toast.LENGTH_SHORT);
                // Apps targeting Android 11 and later get no view for a text toast.
                if (toast.getView() != null) {
                    toast.getView().setBackgroundColor(ContextCompat.getColor(mcontext, R.color.back));
                }
                toast.show();
            }
        });

        imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ScaleAnimation anim = new ScaleAnimation(
                        0.7f, 1.0f,
                        0.7f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.7f,
                        Animation.RELATIVE_TO_SELF, 0.7f
                );
                anim.setDuration(1000); // animation duration
                anim.setInterpolator(new BounceInterpolator());
                imgdelete.startAnimation(anim);

                // The id comes from the row's id view, which onBindViewHolder filled from the same
                // list entry.
                String id = idText.getText().toString();

                // The database is opened before each delete.
                dbManager.open();
                dbManager.delete(id);

                // i is the position captured when this row was bound. notifyDataSetChanged rebinds
                // the rows, so numbers and captured positions are refreshed: deleting position 2
                // of 5 leaves 4 items, and the former position 3 is rebound as position 2 showing
                // "3".
                data.remove(i);
                notifyDataSetChanged();
                Toast.makeText(mcontext, "Removed from favourites", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemCount() {
        // Tracks the shared list, so the count drops by one after each delete.
        return data.size();
    }
}
