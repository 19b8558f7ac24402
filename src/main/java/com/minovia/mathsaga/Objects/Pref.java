/*
 * Saves and restores the score list as one Gson JSON string in the default SharedPreferences,
 * under the key "DataManager". Initialize must run on the lazily created singleton before either
 * method. setSharedpref writes a fresh DataManager holding only the shared instance's scores, and
 * getSharedPref copies stored scores back into the shared instance.
 */
package com.minovia.mathsaga.Objects;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class Pref {

    private SharedPreferences preferences;
    private Context context;
    public static Pref Instance;

    public static Pref getInstance() {
        if (Instance == null) {
            Instance = new Pref();
        }
        return Instance;
    }

    public void Initialize(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setSharedpref() {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            Gson gson = new Gson();
            DataManager DM = DataManager.getInstance();
            DataManager newDM = new DataManager();
            newDM.setScores(DM.getScores());
            editor.putString("DataManager", gson.toJson(newDM));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSharedPref() {
        String s = preferences.getString("DataManager", "");
        Gson gson = new Gson();
        DataManager newData = gson.fromJson(s, DataManager.class);
        // On first run the empty default string makes Gson return null, so the shared scores stay
        // unchanged.
        if (newData != null) {
            DataManager DM = DataManager.getInstance();
            DM.setScores(newData.getScores());
        }
    }
}
