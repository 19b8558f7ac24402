/*
 * Shows the splash layout for three seconds, then opens WelcomeScreenActivity and closes itself.
 */
package com.minovia.mathsaga;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("CustomSplashScreen")
public class MainActivity extends AppCompatActivity {
    private CountDownTimer splashTimer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The timer runs for 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has
        // an effect.
        splashTimer = new CountDownTimer(3000,1000){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(MainActivity.this, WelcomeScreenActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing back on the
                // welcome screen does not return here.
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the splash stops the timer, so the welcome screen does not open after.
        splashTimer.cancel();
    }
}
