/*
 * Converts between Date objects and two text forms: a millisecond count wrapped as "/Date(n)/",
 * and a timestamp without a zone suffix that is written in UTC.
 */
package com.minovia.mathsaga.Objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class JSONDate extends Date{
    public static Date convertJSONDateToNSDate(String jsonDate){
        if (jsonDate==null){
            return null;
        }
        //format of "/DateTime(224437456)/
        int startDateTimePos = jsonDate.lastIndexOf('(');
        int endDateTimePos = jsonDate.lastIndexOf(')');
        // Takes the digits between the last '(' and the last ')', e.g. "/Date(1000)/" gives 1000
        // ms; text there that is not a number makes parseLong throw.
        if(startDateTimePos!=-1 && endDateTimePos !=-1){
            String datePortion = jsonDate.substring(startDateTimePos +1,endDateTimePos);
            long miliseconds = Long.parseLong(datePortion);
            if(miliseconds<0){
                //date not supported
                return null;
            }
            return new Date(miliseconds);
        }
        return null;
    }

    public static String convertJavaDatetoJsonDate(Date date){
        // A null date becomes an empty string here, whereas the called helper returns null.
        return date != null ? DateTimeFormat.convertToJsonDateTime(date) : "";
    }

    public static String convertJavaDateToISODate(Date date) {
        String jsonDate = "";
        if (date != null) {
            SimpleDateFormat formatter;

            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            jsonDate = formatter.format(date);

        }
        return jsonDate;
    }
}
