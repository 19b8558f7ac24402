/*
 * Runs the app's menus on one screen by reusing a single RecyclerView, title and back button,
 * swapping the adapter and layout manager for each page: main menu, operations, difficulty and
 * high scores. Taps arrive through listener callbacks. Choosing an operation, or a row on the high
 * scores page, stores the subject in the DataManager singleton and opens the difficulty page.
 * Choosing a difficulty stores it too, then starts QuizActivity, which finds both choices on that
 * shared singleton. The back button gets a new click listener on each page so it returns to that
 * page's parent. Background music comes from a shared player and follows the activity's pause and
 * resume.
 */
package com.minovia.mathsaga;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.minovia.mathsaga.Adapters.DifficultyRecyclerViewAdapter;
import com.minovia.mathsaga.Adapters.MainMenuRecyclerViewAdapter;
import com.minovia.mathsaga.Adapters.ScoresRecyclerViewAdapter;
import com.minovia.mathsaga.Adapters.SubjectRecyclerViewAdapter;
import com.minovia.mathsaga.Objects.BackgroundSoundService;
import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.Objects.MyMediaPlayer;
import com.minovia.mathsaga.Objects.Pref;
import com.minovia.mathsaga.Objects.Tools;
import com.minovia.mathsaga.Popup.RegisterPopup;

import java.util.ArrayList;

public class WelcomeScreenActivity extends AppCompatActivity {
    private MyMediaPlayer myMediaPlayer;
    private RecyclerView recyclerview;
    private ImageView back;
    private TextView title;

    private BackgroundSoundService backgroundSoundService;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        recyclerview = findViewById(R.id.recyclerview);
        back = findViewById(R.id.back);
        title = findViewById(R.id.textView);
        // The preferences helper is given this activity as its context before anything else in the
        // app uses it.
        Pref.getInstance().Initialize(this); // initialize the shared preferences
        Pref.getInstance().getSharedPref();
        // The registration popup is made non-cancelable before it is shown, so it stays up until
        // its own code closes it.
        RegisterPopup registerPopup = new RegisterPopup(this);
        registerPopup.setCancelable(false);
        registerPopup.show();

        // The player is a shared instance: it is initialized with this context first, then
        // started. onPause, onResume and onDestroy later use the same object.
        myMediaPlayer = MyMediaPlayer.getInstance();
        myMediaPlayer.initMediaPlayer(this);
        myMediaPlayer.startMusic();


        int cntr =0;
        while (cntr<10){
            Tools.getRandomForDivision(-10,10);
            cntr++;
        }
        initMainMenu();
    }

    private void initMainMenu(){
        // The main menu is the root page, so there is nowhere to go back to and the button is
        // hidden.
        back.setVisibility(View.GONE);
        title.setText("Integer Saga");
        // These labels are also the keys that getMenuListener matches, so renaming one means
        // changing both places.
        ArrayList<String> menu = new ArrayList<>();
        menu.add("Let's Play");
        menu.add("Tutorial");
        menu.add("High Scores");
        menu.add("About Us");

        MainMenuRecyclerViewAdapter adapter = new MainMenuRecyclerViewAdapter(menu,this,getMenuListener());
        // A horizontal list, unlike the grids used on the other pages; it replaces whatever layout
        // manager the previous page set.
        recyclerview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recyclerview.setAdapter(adapter);
        recyclerview.animate();
    }

    private MyListener.MenuListener getMenuListener(){
        return new MyListener.MenuListener() {
            @Override
            public void onMenuListenerCallback(String menu) {
            // Matching ignores case, and a label that matches no branch does nothing.
            if(menu.equalsIgnoreCase("Let's Play")){
                initLetsPlayModule();
            }else if(menu.equalsIgnoreCase("High Scores")){
                initHighScores();
            }else if(menu.equalsIgnoreCase("Tutorial")){
                Intent tutorial = new Intent(WelcomeScreenActivity.this,TutorialActivity.class);
                startActivity(tutorial);
            }else if(menu.equalsIgnoreCase("About Us")){
                Intent about = new Intent(WelcomeScreenActivity.this,AboutUsActivity.class);
                startActivity(about);
            }
            }
        };
    }

    private void initLetsPlayModule() {
        title.setText("Operations");
        SubjectRecyclerViewAdapter subjectAdapter = new SubjectRecyclerViewAdapter(getSubjects(),this, getSubjectListener());
        // Two vertical columns; with five subjects, the last column holds one fewer item.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setAdapter(subjectAdapter);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMainMenu();
            }
        });
    }


    private void initHighScores() {
        title.setText("High Scores");
        // The scores adapter gets the same subject listener, so any subject it reports sets
        // selectedSubject and opens the difficulty page, just as choosing an operation does.
        ScoresRecyclerViewAdapter scoresRecyclerViewAdapter = new ScoresRecyclerViewAdapter(DataManager.getInstance().getScores(),this, getSubjectListener());
        recyclerview.setLayoutManager(new GridLayoutManager(this,1));
        recyclerview.setAdapter(scoresRecyclerViewAdapter);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMainMenu();
            }
        });
    }

    /**
     * The order here is the order shown in the grid.
     */
    private ArrayList<String> getSubjects(){
        ArrayList<String> subjects = new ArrayList<>();
        subjects.add("Addition");
        subjects.add("Subtraction");
        subjects.add("Multiplication");
        subjects.add("Division");
        subjects.add("Random");
        return subjects;
    }

    private MyListener.SubjectListener getSubjectListener(){
        return new MyListener.SubjectListener() {
            @Override
            public void onSubjectListener(String subject) {
                // The subject must be stored before the difficulty page is built, because
                // QuizActivity reads it later from the singleton.
                DataManager.getInstance().selectedSubject = subject;
                initDifficulty();
            }
        };
    }

    private void initDifficulty() {
        title.setText("Difficulty");
        DifficultyRecyclerViewAdapter difficultyRecyclerViewAdapter = new DifficultyRecyclerViewAdapter(getDifficulties(),this, getDifficultyListener());
        recyclerview.setLayoutManager(new GridLayoutManager(this,1));
        recyclerview.setAdapter(difficultyRecyclerViewAdapter);
        back.setVisibility(View.VISIBLE);
        // Back always returns to the operations page, even when this page was reached from high
        // scores.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLetsPlayModule();
            }
        });
    }
  private ArrayList<String> getDifficulties(){
        ArrayList<String> difficulties = new ArrayList<>();
        difficulties.add("Easy");
        difficulties.add("Average");
        difficulties.add("Hard");
        return difficulties;
  }
    private MyListener.DifficultyListener getDifficultyListener(){
        return new MyListener.DifficultyListener() {
            @Override
            public void onDifficultyListener(String difficulty) {
                // The difficulty is stored before the quiz starts. This activity stays underneath,
                // and its onPause pauses the music.
                DataManager.getInstance().selectedDifficulty = difficulty;
                Intent intent = new Intent(WelcomeScreenActivity.this, QuizActivity.class);
                startActivity(intent);
            }
        };
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a lifecycle call arriving before onCreate has assigned the player.
        if(myMediaPlayer != null){
            myMediaPlayer.pauseMusic();
        }
        System.out.println("WELCOME ON PAUSE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(myMediaPlayer != null){
            myMediaPlayer.resumeMusic();
        }
        System.out.println("WELCOME ON RESUME");
    }

    @Override
    protected void onDestroy() {
        // On destroy the shared player is only paused, the same as in onPause.
        super.onDestroy();
        if(myMediaPlayer != null){
            myMediaPlayer.pauseMusic();
        }
    }
}
