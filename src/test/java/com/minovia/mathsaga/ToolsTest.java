/*
 * Checks the random number helpers in Tools by drawing many values and looking at which ones
 * appear. One test checks that each range is hit exactly, ends included. The other checks that the
 * divisible-number helper returns only nonzero multiples, spread about evenly.
 */
package com.minovia.mathsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minovia.mathsaga.Objects.Tools;

import org.junit.Test;

import java.util.TreeSet;
import java.util.function.IntSupplier;

public class ToolsTest {

    /**
     * Collects 1500 draws in a sorted set and requires the lowest, the highest and every value
     * between them; for -10..10 that is 21 distinct values.
     */
    private static void assertDrawsExactly(int min, int max, IntSupplier draw) {
        TreeSet<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 1500; i++) {
            seen.add(draw.getAsInt());
        }
        assertEquals(min, (int) seen.first());
        assertEquals(max, (int) seen.last());
        assertEquals(max - min + 1, seen.size());
    }

    @Test
    public void randomNumbersKeepToTheirRangeAndReachBothEnds() {
        assertDrawsExactly(-10, 10, Tools::getSingleDigitRandomNumber);
        assertDrawsExactly(-20, 20, Tools::getDoubleDigitRandomNumber);
        assertDrawsExactly(-30, 30, Tools::getThreeDigitRandomNumber);
        assertDrawsExactly(1, 30, () -> Tools.getRandomForDivision(1, 30));
    }

    @Test
    public void divisibleNumberIsAnEvenlyDrawnNonzeroMultiple() {
        // The multiples of 10 from -10 up to 15 are -10 and 10: each should come about half the time.
        int tens = 0;
        for (int i = 0; i < 600; i++) {
            int n = Tools.getDivisibleNumber(10, -10, 5);
            assertTrue(n == 10 || n == -10);
            if (n == 10) tens++;
        }
        // Even odds give about 300 of 600; the band of 240 to 360 leaves room for chance.
        assertTrue("10 drawn " + tens + " times of 600", tens > 240 && tens < 360);
        assertEquals(7, Tools.getDivisibleNumber(7, 1, 2));
    }
}
