/*
 * Plain record of one finished game: player, operation, difficulty, score and time.
 */
package com.minovia.mathsaga.Objects;

import java.util.Date;

public class Scores {
    public Date date;
    public String name;
    public String operations;
    public String difficulty;
    public int score;
}
