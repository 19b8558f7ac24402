package com.minovia.mathsaga.Objects;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for converting between Date, ISO strings and the "/Date(ms)/" form.
 */
public class DateTimeFormat extends JsonBaseObject {

    /**
     * Given an ISO date in the format 'yyyy-MM-dd'T'HH:mm:ss' returns a date object
     * @param isoDate A date string in the format 'yyyy-MM-dd'T'HH:mm:ss'
     * @return A date object
     */
    public static Date ConvertISOToDate(String isoDate){
        Date dte=null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if (isoDate!=null){
            try {
                dte = format.parse(isoDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dte;
    }

    public static String TimeOnlyStringForDateTime(Date dateTime){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(dateTime);
    }

    /**
     * getTime is in milliseconds, so flooring to a multiple of 60000 drops the seconds and
     * milliseconds, e.g. 12:34:56.789 becomes 12:34:00.000.
     */
    public static Date truncateSecondsForDate(Date date){
        if (date==null)
            return null;
        double time= Math.floor(date.getTime()/60000.0)*60000.0;
        return new Date((long)time);
    }

    /**
     * Positive values round toward negative infinity and others toward positive infinity, so both
     * cut toward zero: 2.567 gives 2.56 and -2.567 gives -2.56 at two places.
     */
    public static BigDecimal truncateDecimal(double x, int numberofDecimals) {
        if ( x > 0) {
            return new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR);
        } else {
            return new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
        }
    }


    /**
     * Null input returns the current time rather than null; text that is not a number after
     * stripping throws NumberFormatException.
     */
    public static java.util.Date convertJSONDateToDate(String jsonDate){
        Date result = new Date();
        if (jsonDate !=null){
            Long msDate = Long.valueOf(jsonDate.replace("/Date(","").replace(")/",""));
            result = new Date(msDate);
        }
        return result;
    }

//returns null if date is null
    public static String convertToJsonDateTime(Date date){
        if (date!=null){
            return "/Date(" + date.getTime() +")/";
        }
        return null;
    }

    public static String ShortFormatStringForDateTime(Date dateTime){
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        return(dateFormat.format(dateTime));
    }

    /**
     * Both bounds are exclusive; a moment equal to either one counts as outside.
     */
    public static boolean isBetweenDate(Date startDate,Date endDate){

        Date today = new Date();
        return today.after(startDate) && today.before(endDate);
    }

}
