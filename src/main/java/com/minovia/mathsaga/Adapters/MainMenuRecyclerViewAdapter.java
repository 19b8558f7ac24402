/*
 * Labels, cell layout and listener are fixed at construction. onCreateViewHolder inflates the
 * layout, ViewHolder finds its name view once, and onBindViewHolder writes the label for a
 * position and sets the tap handler. Subclasses choose their cell through the protected
 * constructor; the public one uses the menu cell.
 */
package com.minovia.mathsaga.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.R;

import java.util.ArrayList;

/**
 * Binds a list of labels to cells, one per entry, in list order; tapping a cell hands its label to
 * the listener. The operation and difficulty lists are the same with their own cell layouts.
 */
public class MainMenuRecyclerViewAdapter extends RecyclerView.Adapter<MainMenuRecyclerViewAdapter.ViewHolder> {

    private final ArrayList<String> arrayList;
    private final int layout;
    private final MyListener.MenuListener menuListener;

    public MainMenuRecyclerViewAdapter(ArrayList<String> arrayList, Context context, MyListener.MenuListener menuListener) {
        this(arrayList, R.layout.menu_recyclerview_cell, menuListener);
    }

    protected MainMenuRecyclerViewAdapter(ArrayList<String> arrayList, int layout, MyListener.MenuListener menuListener) {
        this.arrayList = arrayList;
        this.layout = layout;
        this.menuListener = menuListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; passing parent
        // still applies the root's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The label is read at bind time, and a recycled cell gets a new listener, so a tap
        // reports the label last bound to it.
        final String label = arrayList.get(position);
        holder.name.setText(label);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.onMenuListenerCallback(label);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Every cell layout used needs a TextView with id name, or name is null and
            // onBindViewHolder throws.
            name = view.findViewById(R.id.name);
        }
    }
}
