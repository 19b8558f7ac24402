/*
 * Plain JUnit tests of JsonBaseObject's field filling and of the JSONDate and DateTimeFormat
 * helpers, pinning their results for sample inputs, null included.
 */
package com.minovia.mathsaga.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DateAndJsonHelpersTest {

    /**
     * Public fields of several types; count starts at 5 so a JSON null is seen resetting it to 0.
     */
    public static class Row extends JsonBaseObject {
        public String title;
        public Date when;
        public boolean done;
        public int count = 5;
        public List<String> tags;
    }

    @Test
    public void readFromJSONObjectFillsMatchingPublicFields() throws Exception {
        Row row = new Row();
        // TITLE and Done fill title and done, so key matching ignores case; a string for the List
        // field leaves tags null.
        row.readFromJSONObject(new JSONObject("{\"TITLE\":\"Sum\",\"when\":\"/Date(1500)/\",\"Done\":true,"
                + "\"count\":null,\"tags\":\"a\"}"));
        assertEquals("Sum", row.title);
        assertEquals(1500, row.when.getTime());
        assertTrue(row.done);
        assertEquals(0, row.count);
        assertNull(row.tags);

        // An ISO string in a Date field gives null, replacing the earlier 1500 ms: only the
        // /Date(n)/ form is read there.
        row.readFromJSONObject(new JSONObject("{\"when\":\"2024-01-02T03:04:05\"}"));
        assertNull(row.when);
    }

    @Test
    public void jsonDateReadsAndWritesTheMillisecondForm() {
        assertEquals(1500, JSONDate.convertJSONDateToNSDate("/Date(1500)/").getTime());
        // Negative milliseconds and null both give null.
        assertNull(JSONDate.convertJSONDateToNSDate("/Date(-1)/"));
        assertNull(JSONDate.convertJSONDateToNSDate(null));
        Date date = new Date(1700000000123L);
        assertEquals(date, JSONDate.convertJSONDateToNSDate(JSONDate.convertJavaDatetoJsonDate(date)));
        // A null date gives an empty string here but null from
        // DateTimeFormat.convertToJsonDateTime below.
        assertEquals("", JSONDate.convertJavaDatetoJsonDate(null));
    }

    @Test
    public void dateTimeFormatConvertsAndTruncates() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        assertEquals(format.parse("2024-01-02 12:34:00.000"),
                DateTimeFormat.truncateSecondsForDate(format.parse("2024-01-02 12:34:56.789")));
        assertNull(DateTimeFormat.truncateSecondsForDate(null));

        assertEquals(new BigDecimal("2.56"), DateTimeFormat.truncateDecimal(2.567, 2));
        // Truncation goes toward zero: -2.567 keeps -2.56 instead of -2.57.
        assertEquals(new BigDecimal("-2.56"), DateTimeFormat.truncateDecimal(-2.567, 2));

        Date date = new Date(1700000000123L);
        assertEquals(date, DateTimeFormat.convertJSONDateToDate(DateTimeFormat.convertToJsonDateTime(date)));
        assertNull(DateTimeFormat.convertToJsonDateTime(null));
        // A null JSON date yields a date no older than a second ago, that is, about now.
        assertFalse(DateTimeFormat.convertJSONDateToDate(null).before(new Date(System.currentTimeMillis() - 1000)));

        assertEquals(format.parse("2024-01-02 03:04:05.000"), DateTimeFormat.ConvertISOToDate("2024-01-02T03:04:05"));
        assertNull(DateTimeFormat.ConvertISOToDate(null));
    }
}
