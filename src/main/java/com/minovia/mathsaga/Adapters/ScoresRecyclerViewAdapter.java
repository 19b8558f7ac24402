/*
 * Binds a list of Scores records to RecyclerView rows, one inflated score_recycler_adapter layout
 * per item. onCreateViewHolder inflates a row and its ViewHolder looks up the five text views
 * once. onBindViewHolder then fills them from the record at that position, formats its date, and
 * attaches a click listener that passes the record's operations string to the SubjectListener. It
 * also plays a slide-in animation. The list is kept by reference, not copied, so getItemCount and
 * each bind read the caller's current list.
 */
package com.minovia.mathsaga.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.Objects.Scores;
import com.minovia.mathsaga.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ScoresRecyclerViewAdapter extends RecyclerView.Adapter<ScoresRecyclerViewAdapter.ViewHolder> {

    private final ArrayList<Scores> arrayList;
    private final Context context;
    private final MyListener.SubjectListener subjectListener;

    /**
     * Tapping a row hands its operation to subjectListener.
     */
    public ScoresRecyclerViewAdapter(ArrayList<Scores> arrayList, Context context, MyListener.SubjectListener subjectListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.subjectListener = subjectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.score_recycler_adapter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Scores scores = arrayList.get(position);

        holder.name.setText(scores.name);
        // Concatenating with an empty string turns the int into text; passing the int alone would
        // make setText treat it as a string resource id.
        holder.score.setText(scores.score + "");
        holder.operation.setText(scores.operations);
        holder.difficulty.setText(scores.difficulty);
        // Month/day/two-digit year with a 12-hour clock and AM/PM marker; a record without a date
        // shows two dashes instead.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy hh:mm a");
        if (scores.date !=null){
            holder.date.setText(df.format(scores.date));
        }else {
            holder.date.setText("--");
        }
        // A new listener is set on each bind because a recycled row would otherwise keep the
        // listener of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectListener.onSubjectListener(scores.operations);
            }
        });


        // Runs on every bind, so rows animate again each time they are scrolled back into view.
        setAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    private void setAnimation(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.right_to_left);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Holds the row's text views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView score, name, operation, date, difficulty;

        public ViewHolder(View view) {
            super(view);

            score = view.findViewById(R.id.score);
            name = view.findViewById(R.id.name);
            operation = view.findViewById(R.id.operation);
            date = view.findViewById(R.id.date);
            difficulty = view.findViewById(R.id.difficulty);
        }
    }
}
