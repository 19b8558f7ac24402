package com.minovia.mathsaga.Objects;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// A simple object which data objects can inherit from
// it allows for reading from a JSONObjects
public class JsonBaseObject {

    public void readFromJSONObject(JSONObject json) {
        Iterator iterator = json.keys();
        while (iterator.hasNext()) {
            String currentKeyString = (String) iterator.next();
            Object currentJSON = null;

            try {
                currentJSON = json.get(currentKeyString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (currentJSON != null) {
                setValueForKey(currentJSON, currentKeyString);
            }
        }
    }

    /**
     * Matches public fields by name ignoring case; only String, Date, boolean and int fields are
     * filled, and other types are skipped silently.
     */
    public void setValueForKey(Object value, String key) {
        //based on the type of object and the key passed we'll need to read from the
        //object and assign the correct value
        Class c = getClass();
        for (Field f : c.getFields()) {
            if (f.getName().equalsIgnoreCase(key)) {

                try {
                    if (f.getType() == String.class) {
                        f.set(this, String.valueOf(value));
                    } else if (f.getType() == Date.class) {
                        // Uses the "/Date(ms)/" parser, so an ISO string with no parentheses sets
                        // the field to null.
                        f.set(this, JSONDate.convertJSONDateToNSDate(String.valueOf(value)));
                    } else if (f.getType() == boolean.class) {
                        f.set(this, Boolean.valueOf(value.toString()));
                    } else if (f.getType()==int.class){
                        // JSONObject.NULL equals null, so a JSON null sets the int to 0 rather
                        // than failing in parseInt.
                        f.set(this,!value.equals(null)?Integer.parseInt(value.toString()):0);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
