package com.minovia.mathsaga.Objects;

import java.util.ArrayList;

/**
 * The choices and results shared between screens. Pref saves and loads it with Gson, so it keeps a
 * public no-argument constructor.
 */
public class DataManager {
    private static DataManager Instance;

    public String selectedSubject;
    public String selectedDifficulty;
    /**
     * The YouTube video id of the chosen tutorial.
     */
    public String selectedTutorial;
    public String selectedTutorialOperation;
    private String name;
    /**
     * Starts empty rather than null, so a finished round can be added at once. setScores replaces
     * the whole list.
     */
    private ArrayList<Scores> scores = new ArrayList<>();

    /**
     * The same object for the whole process; the first call creates it with no scores.
     */
    public static DataManager getInstance() {
        if (Instance == null) {
            Instance = new DataManager();
        }
        return Instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Scores> getScores() {
        return scores;
    }

    public void setScores(ArrayList<Scores> scores) {
        this.scores = scores;
    }
}
