/*
 * Reuses the base adapter with the operation cell layout, wrapping the subject listener so a
 * tapped label reaches onSubjectListener unchanged.
 */
package com.minovia.mathsaga.Adapters;

import android.content.Context;

import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.R;

import java.util.ArrayList;

/**
 * The operations list: tapping an operation hands it to the SubjectListener.
 */
public class SubjectRecyclerViewAdapter extends MainMenuRecyclerViewAdapter {

    public SubjectRecyclerViewAdapter(ArrayList<String> arrayList, Context context, final MyListener.SubjectListener subjectListener) {
        super(arrayList, R.layout.subject_recyclerview_cell, new MyListener.MenuListener() {
            @Override
            public void onMenuListenerCallback(String name) {
                // A null subjectListener fails only here, at the first tap.
                subjectListener.onSubjectListener(name);
            }
        });
    }
}
