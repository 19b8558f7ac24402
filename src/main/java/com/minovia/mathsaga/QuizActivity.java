/*
 * Runs a ten-question arithmetic quiz with a per-question countdown. initCountDownTimer moves to
 * the next question: it increments questionCounter, picks the operation from DataManager or at
 * random, gets operands and a time limit from the difficulty, computes the expected answer, shows
 * the question and restarts the countdown. A main-looper Handler ticks once a second, updating the
 * timer text and playing a looping ticking sound in the last ten seconds; reaching zero moves on
 * without scoring. A text watcher compares typed text with the answer and, on a match, shows a
 * popup whose listener either advances, restarts the round or closes the activity.
 */
package com.minovia.mathsaga;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.Objects.MyMediaPlayer;
import com.minovia.mathsaga.Objects.Tools;
import com.minovia.mathsaga.Popup.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity {
    private CardView cardView;
    private ImageView difficulty, back, subject, setting;
    private TextView question, indicator, score, task, timer;
    private DialogFragment dialog;
    private EditText answer;
    private String selectedSubject;
    private MediaPlayer quizPlayer;
    /**
     * selectedAnswer holds the expected result for the current operands; miliseconds is the time
     * left in milliseconds, lowered on each tick; timerCountdown is the number of seconds allowed
     * per question, set by difficulty to 31, 26 or 21.
     */
    private int firstNum, secNum, selectedAnswer, miliseconds, timerCountdown;
    private MyMediaPlayer myMediaPlayer;
    /**
     * currentScore counts correct answers in the current round; questionCounter is the 1-based
     * number of the question on screen, and reaching 11 ends the round.
     */
    private int currentScore, questionCounter;
    /**
     * A new handler replaces this one on every tick; resetCountDownHandler clears whichever one is
     * current.
     */
    private Handler countDownHandler;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        timer = findViewById(R.id.timer);
        cardView = findViewById(R.id.cardView);
        difficulty = findViewById(R.id.difficulty);
        question = findViewById(R.id.question);
        answer = findViewById(R.id.answer);
        indicator = findViewById(R.id.indicator);
        score = findViewById(R.id.points);
        task = findViewById(R.id.task);
        subject = findViewById(R.id.subject);
        back = findViewById(R.id.back);
        setting = findViewById(R.id.imageView);

        // The dialog is created here so the isShowing checks in the text watcher have an object
        // before any popup has been shown.
        dialog = new DialogFragment(this);
        currentScore = 0;
        questionCounter = 0;
        back = findViewById(R.id.back);

        // Starting the first question here sets questionCounter to 1.
        initCountDownTimer();
        initOnclick();

        // Background music plays at 0.02 while the quiz is open; onPause raises it to 1 and
        // onResume lowers it again.
        myMediaPlayer = MyMediaPlayer.getInstance();
        myMediaPlayer.setVolume(0.02f);

    }

    private void initOnclick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void resetCountDownHandler() {
        if (countDownHandler != null) {
            // Dropping every pending tick stops an old runnable from counting on after a new
            // question starts or a popup opens.
            countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler.removeMessages(0);
        }
    }

    private void createCountDownHandler(int timerSeconds, int interval) {
        // Converts seconds to milliseconds; for example, Easy's 31 gives 31000, so the first tick
        // shows 30.
        miliseconds = timerSeconds * 1000;
        startCountdownHandler(interval * 1000);
    }

    private void startCountdownHandler(int interval) {
        // A new main-looper handler is made on each tick; because it posts on the main thread, the
        // runnable can change views directly.
        countDownHandler = new Handler(Looper.getMainLooper());
        // The delay is fixed at 1000 ms; interval only sets how much each tick subtracts, and
        // every call shown here passes 1000.
        countDownHandler.postDelayed(runnable(interval), 1000);
    }

    @SuppressLint("SetTextI18n")
    private Runnable runnable(int interval) {

        return new Runnable() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void run() {
                // For Average, 26000 becomes 25000 on the first tick and shows "25 secs"; after 26
                // ticks sec reaches 0.
                miliseconds = miliseconds - interval;
                int sec = miliseconds / 1000;
                timer.setText(sec + " ");
                // From ten seconds left, a looping ticking sound is created once and the text
                // turns red; the null check keeps later ticks from starting a second player.
                if (sec <= 10) {
                    if (quizPlayer == null) {
                        quizPlayer = MediaPlayer.create(QuizActivity.this, R.raw.time_ticking);
                        quizPlayer.setVolume(1, 1);
                        quizPlayer.setLooping(true);
                        quizPlayer.start();
                    }
                    timer.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.red2));
                } else {
                    // A ticking paused with the screen is done with too, so onResume cannot
                    // restart it.
                    if (quizPlayer != null) {
                        quizPlayer.pause();
                        quizPlayer.stop();
                        quizPlayer.release();
                        quizPlayer = null;
                    }
                    timer.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.black));
                }
                // Only exactly 1 takes the singular, so the text reads "1 sec" but "0 secs" and
                // "10 secs".
                if (sec != 1) {
                    timer.append("secs");
                } else {
                    timer.append("sec");
                }
                // When time runs out the quiz moves straight to the next question without scoring;
                // on question 10 this raises the counter to 11 and shows the game-over popup.
                if (sec == 0) {
                    initCountDownTimer();
                } else {
                    // Otherwise the tick re-arms itself for one more second.
                    resetCountDownHandler();
                    startCountdownHandler(interval);
                }
            }
        };
    }

    private void initCountDownTimer() {
        // Every call counts as a new question, whether it comes from a correct answer, a timeout
        // or a restart.
        questionCounter += 1;
        // Clearing the field fires the text watcher with empty text, which only hides the
        // indicator.
        answer.setText("");
        indicator.setVisibility(View.GONE);
        initScore();

        // After question 10 the round ends; because the popup cannot be cancelled, only its
        // listener decides between restarting and leaving.
        if (questionCounter > 10) {
            dialog = new DialogFragment(this);
            dialog.createGameOverPopup(getGameOverListener(), currentScore);
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            // "Random" draws a new operation for every question, so one round can mix all four.
            if (DataManager.getInstance().selectedSubject.equalsIgnoreCase("Random")) {
                selectedSubject = getRandomOperation();
            } else {
                selectedSubject = DataManager.getInstance().selectedSubject;
            }
            // The order matters: initDifficulty sets the operands and time limit that initAnswer
            // and initQuestion read, and the countdown starts only after timerCountdown is set.
            initDifficulty();
            initAnswer();
            initQuestion();
            initNumberOfQuestions();
            resetCountDownHandler();
            createCountDownHandler(timerCountdown, 1);
        }
    }

    private void initDifficulty() {
        DataManager dataManager = DataManager.getInstance();
        // With no difficulty chosen nothing here runs, so the operands and timerCountdown keep
        // their previous values.
        if (dataManager.selectedDifficulty != null) {
            if (dataManager.selectedDifficulty.equalsIgnoreCase("Easy")) {
                timerCountdown = 31;
                // Division operands come from division helpers bounded by the difficulty's range
                // of 10, 20 or 30; the other operations use one-, two- or three-digit numbers.
                if (selectedSubject.equalsIgnoreCase("Division")) {
                    firstNum = Tools.getRandomForDivision(1, 10);
                    secNum = Tools.getDivisibleNumber(firstNum, -10, 10);
                } else {
                    firstNum = Tools.getSingleDigitRandomNumber();
                    secNum = Tools.getSingleDigitRandomNumber();
                }
                Glide.with(this).load(R.drawable.easy).into(difficulty);
                cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.math4));

                Glide.with(this).load(R.drawable.grass).into(setting);
            } else if (dataManager.selectedDifficulty.equalsIgnoreCase("Average")) {
                timerCountdown = 26;
                if (selectedSubject.equalsIgnoreCase("Division")) {
                    firstNum = Tools.getRandomForDivision(1, 20);
                    secNum = Tools.getDivisibleNumber(firstNum, -20, 20);
                } else {
                    firstNum = Tools.getDoubleDigitRandomNumber();
                    secNum = Tools.getDoubleDigitRandomNumber();
                }
                Glide.with(this).load(R.drawable.average).into(difficulty);
                cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blue1));

                Glide.with(this).load(R.drawable.beach).into(setting);
            } else {
                timerCountdown = 21;
                if (selectedSubject.equalsIgnoreCase("Division")) {
                    firstNum = Tools.getRandomForDivision(1, 30);
                    secNum = Tools.getDivisibleNumber(firstNum, -30, 30);
                } else {
                    firstNum = Tools.getThreeDigitRandomNumber();
                    secNum = Tools.getThreeDigitRandomNumber();
                }
                Glide.with(this).load(R.drawable.hard).into(difficulty);
                cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.red1));

                Glide.with(this).load(R.drawable.carnival).into(setting);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initQuestion() {
        String operation = getSelectedOperation();
        // Division is shown as secNum ÷ firstNum, which matches initAnswer dividing secNum by
        // firstNum.
        if (selectedSubject.equalsIgnoreCase("Division")) {
            question.setText(secNum + " ");
            question.append(operation + " ");
            // A negative divisor or second operand is wrapped in parentheses, for example "7 -
            // (-3) = ?".
            if (firstNum < 0) {
                question.append("(" + firstNum + ") = ?");
            } else {
                question.append(firstNum + " = ?");
            }
        } else {
            question.setText(firstNum + " ");
            question.append(operation + " ");
            if (secNum < 0) {
                question.append("(" + secNum + ") = ?");
            } else {
                question.append(secNum + " = ?");
            }
        }
    }

    private void initAnswer() {
        String operation = getSelectedOperation();
        // The symbol from getSelectedOperation chooses both the formula and the subject banner;
        // anything other than +, - or x falls through to division.
        if (operation.equalsIgnoreCase("+")) {
            selectedAnswer = firstNum + secNum;
            Glide.with(this).load(R.drawable.addition_banner).into(subject);
        } else if (operation.equalsIgnoreCase("-")) {
            selectedAnswer = firstNum - secNum;
            Glide.with(this).load(R.drawable.s_banner).into(subject);
        } else if (operation.equalsIgnoreCase("x")) {
            selectedAnswer = firstNum * secNum;
            Glide.with(this).load(R.drawable.m_banner).into(subject);
        } else {
            // This is integer division, so any remainder is dropped; secNum 12 and firstNum 5
            // would give 2.
            selectedAnswer = secNum / firstNum;
            Glide.with(this).load(R.drawable.d_banner).into(subject);
        }

        indicator.setVisibility(View.GONE);
        // The watcher reads selectedAnswer and questionCounter at the moment the text changes, so
        // it checks against the question currently shown.
        answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                indicator.setVisibility(View.GONE);

                if (s.length() > 0) {
                    // The match is on exact text, so an answer of -12 must be typed as "-12";
                    // "012" counts as incorrect.
                    if (s.toString().equalsIgnoreCase(selectedAnswer + "")) {
                        // On the tenth question a correct answer skips the continue popup and goes
                        // straight to game over, with this point already added to the score.
                        if (questionCounter == 10) {
                            // The isShowing guard prevents a second popup and a second point while
                            // a popup is already open.
                            if (!dialog.isShowing()) {
                                currentScore += 1;
                                resetCountDownHandler();
                                dialog = new DialogFragment(QuizActivity.this);
                                dialog.createGameOverPopup(getGameOverListener(), currentScore);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        } else {
                            // Before question 10 the timer stops and the continue popup waits for
                            // the player; the next question starts only from its listener.
                            if (!dialog.isShowing()) {
                                currentScore += 1;
                                resetCountDownHandler();
                                dialog = new DialogFragment(QuizActivity.this);
                                dialog.createCompletePopup(getCompleteListener());
                                dialog.setCancelable(false);
                                indicator.setVisibility(View.GONE);
                                dialog.show();
                            }
                        }
                    } else {
                        indicator.setVisibility(View.VISIBLE);
                        indicator.setText("Incorrect Answer");
                        indicator.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.red2));
                    }
                } else {
                    indicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private MyListener.CompleteListener getCompleteListener() {
        return new MyListener.CompleteListener() {
            @Override
            public void onCompleteListener(boolean isSuccess) {
                // Continuing starts the next question; declining closes the quiz.
                if (isSuccess) {
                    resetCountDownHandler();
                    initCountDownTimer();
                } else {
                    finish();
                }
            }
        };
    }

    private MyListener.GameOverListener getGameOverListener() {
        return new MyListener.GameOverListener() {
            @Override
            public void onCompleteListener(boolean isSuccess) {
                // Playing again resets the score and counter to zero, so initCountDownTimer starts
                // over at question 1 of 10.
                if (isSuccess) {
                    currentScore = 0;
                    questionCounter = 0;
                    initCountDownTimer();
                } else {
                    finish();
                }
            }
        };
    }

    private String getSelectedOperation() {
        // A null or unrecognised subject falls back to "+", so the question is treated as
        // addition.
        if (selectedSubject != null) {
            if (selectedSubject.equalsIgnoreCase("Addition")) {
                return "+";
            } else if (selectedSubject.equalsIgnoreCase("Subtraction")) {
                return "-";
            } else if (selectedSubject.equalsIgnoreCase("Multiplication")) {
                return "x";
            } else if (selectedSubject.equalsIgnoreCase("Division")) {
                return "÷";
            }
        }
        return "+";
    }

    @SuppressLint("SetTextI18n")
    private void initScore() {
        score.setText("Score: " + currentScore);
    }

    @SuppressLint("SetTextI18n")
    private void initNumberOfQuestions() {
        task.setText("Answer the following question : ");
        task.append(questionCounter + " /10");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the runnable from touching views of a destroyed activity.
        resetCountDownHandler();
        if (quizPlayer != null) {
            quizPlayer.release();
        }
    }

    private String getRandomOperation() {
        List<String> listOfString = new ArrayList<>();
        listOfString.add("Addition");
        listOfString.add("Subtraction");
        listOfString.add("Multiplication");
        listOfString.add("Division");

        int index = 0;
        int max = listOfString.size() - 1;
        // Math.random() returns a value in [0,1), so this gives an index from 0 to 3 with equal
        // odds; 0.6 becomes 2.4, which gives index 2, "Multiplication".
        int randomIndex = (int) (Math.random() * (max - index + 1) + index);
        return listOfString.get(randomIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Background music is paused and its volume set back to 1 while the quiz is not in front;
        // only the sounds pause here, and the countdown handler keeps posting.
        if (myMediaPlayer != null) {
            myMediaPlayer.pauseMusic();
            myMediaPlayer.setVolume(1f);
        }
        System.out.println("QUIZ ON PAUSE");
        if (quizPlayer != null) {
            quizPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning resumes the music at the quiz's low volume and restarts the ticking if it was
        // playing in the last ten seconds.
        if (myMediaPlayer != null) {
            myMediaPlayer.resumeMusic();
            myMediaPlayer.setVolume(.02f);
        }
        if (quizPlayer != null) {
            quizPlayer.start();
        }
    }

}
