/*
 * Groups single-method callback interfaces through which views and adapters report a chosen menu
 * item, subject, difficulty or finished state back to their host.
 */
package com.minovia.mathsaga.Objects;

public class MyListener {

    public interface MenuListener{
        void onMenuListenerCallback(String name);
    }

    public interface SubjectListener{
        void onSubjectListener(String sub);
    }
    public interface DifficultyListener{
        void onDifficultyListener(String name);
    }
    public interface CompleteListener{
        void onCompleteListener(boolean isDone);
    }
    public interface GameOverListener{
        void onCompleteListener(boolean isDone);
    }
}
