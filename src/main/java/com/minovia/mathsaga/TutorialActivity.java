/*
 * Wires back to finish and each of the four operation views to its own listener. A tap stores the
 * operation label and its video id in DataManager's singleton and starts YoutubePlayerActivity.
 * The intent carries no extras, so the choice travels only through those two fields.
 */
package com.minovia.mathsaga;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minovia.mathsaga.Objects.DataManager;

/**
 * Lists the four operations; tapping one opens its rule and video in YoutubePlayerActivity.
 */
public class TutorialActivity extends AppCompatActivity {
    // The YouTube video id shown for each operation (see README).
    private static final String ADDITION_VIDEO = "addition_01";
    private static final String SUBTRACTION_VIDEO = "subtract_01";
    private static final String MULTIPLICATION_VIDEO = "multiply_01";
    private static final String DIVISION_VIDEO = "division_01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Labels go in as plain text, exactly as stored in selectedTutorialOperation.
        initTutorial(R.id.addition, "Addition", ADDITION_VIDEO);
        initTutorial(R.id.subtraction, "Subtraction", SUBTRACTION_VIDEO);
        initTutorial(R.id.multiplication, "Multiplication", MULTIPLICATION_VIDEO);
        initTutorial(R.id.division, "Division", DIVISION_VIDEO);
    }

    /**
     * Both values are final so the listener captures this view's own pair; a later tap overwrites
     * both fields before the next start.
     */
    private void initTutorial(int id, final String operation, final String video) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.getInstance().selectedTutorialOperation = operation;
                DataManager.getInstance().selectedTutorial = video;
                startActivity(new Intent(TutorialActivity.this, YoutubePlayerActivity.class));
            }
        });
    }
}
