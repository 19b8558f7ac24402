/*
 * Reuses the base adapter with the difficulty cell layout; the wrapping menu listener forwards
 * each tapped label unchanged to the difficulty listener captured here.
 */
package com.minovia.mathsaga.Adapters;

import android.content.Context;

import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.R;

import java.util.ArrayList;

/**
 * The difficulty list: tapping a difficulty hands it to the DifficultyListener.
 */
public class DifficultyRecyclerViewAdapter extends MainMenuRecyclerViewAdapter {

    public DifficultyRecyclerViewAdapter(ArrayList<String> arrayList, Context context, final MyListener.DifficultyListener difficultyListener) {
        // A null difficultyListener fails only at the first tap, inside the forwarding listener.
        super(arrayList, R.layout.difficulty_recyclerview_cell, new MyListener.MenuListener() {
            @Override
            public void onMenuListenerCallback(String name) {
                difficultyListener.onDifficultyListener(name);
            }
        });
    }
}
