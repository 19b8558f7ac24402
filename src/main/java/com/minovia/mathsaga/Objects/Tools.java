/*
 * Static helpers that generate operands for arithmetic questions and convert dp to pixels. The
 * random helpers draw uniform integers from symmetric ranges around zero. The division helpers
 * return nonzero values, either a multiple of a given number or a nonzero draw from a range.
 */
package com.minovia.mathsaga.Objects;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.ArrayList;

public class Tools {
    /**
     * Uniform in -10..10 inclusive: random*21 spans 0..20.99, plus -10, then floored.
     */
    public static int getSingleDigitRandomNumber() {
        int min = -10, max = 10;
        return (int) Math.floor(Math.random() * (max - min + 1) + min);
    }

    /**
     * Same formula over -20..20, giving 41 equally likely values.
     */
    public static int getDoubleDigitRandomNumber() {
        int min = -20, max = 20;
        return (int) Math.floor(Math.random() * (max - min + 1) + min);
    }

    /**
     * Same formula over -30..30, giving 61 equally likely values.
     */
    public static int getThreeDigitRandomNumber() {
        int min = -30, max = 30;
        return (int) Math.floor(Math.random() * (max - min + 1) + min);
    }

    public static int getDivisibleNumber(int firstNumber, int min, int max) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        System.out.println("NUMBER : " + firstNumber);
        System.out.println("min : " + min);
        System.out.println("max : " + max);
        // Collects each nonzero multiple of firstNumber from min up to below max*3, e.g.
        // firstNumber 4, min 1, max 5 gives 4, 8 and 12.
        for (int i = min; i < max * 3; i++) {
            if (i % firstNumber == 0 && i != 0) {
                arrayList.add(i);
            }
        }
        System.out.println("DIVISIBLE : " + arrayList);
        // Each multiple is equally likely: the index is drawn from 0 to size - 1.
        int randomIndex = (int) (Math.random() * arrayList.size());
        // When no multiple falls in range, firstNumber itself is returned.
        if (arrayList.size() == 0) {
            return firstNumber;
        }
        System.out.println("SElECTED INDEX : " + arrayList.get(randomIndex));
        return arrayList.get(randomIndex);
    }

    /**
     * Draws from min..max and redraws whenever the result is zero, so the range must contain a
     * nonzero value or the recursion never ends.
     */
    public static int getRandomForDivision(int min, int max) {
        int b = (int) (Math.random() * (max - min + 1) + min);
        if (b != 0) {
            System.out.println("getRandomForDivision : " + b + " | min : " + min + " | max : " + max);
            return b;
        } else {
            return getRandomForDivision(min, max);
        }

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, e.g. 10 dp at 480 dpi gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Flips the sign when isNegative, e.g. 5 becomes -5.
     */
    public static int getMinMax(int max, boolean isNegative) {
        return isNegative ? max * -1 : max;
    }
}
