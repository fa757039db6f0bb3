/*
 * Room type converters. A Date is stored as its epoch milliseconds as a Long. A String map is
 * stored as one string in which every key and every value is followed by the /;/ separator.
 */
package de.brisatro.apps;

import androidx.room.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Converter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }


    @TypeConverter
    public static String fromMapToString(HashMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                sb.append(e.getKey());
                sb.append("/;/");
                sb.append(e.getValue());
                sb.append("/;/");
            }
            return sb.toString();
        } else return "";
    }

    @TypeConverter
    public static HashMap<String, String> fromStringToMap(String value) {
        // A null input keeps this one-element array, so the length check below returns null for
        // it.
        String[] entry = new String[1];
        if (value != null) {
            entry = value.split("/;/");
        }
        HashMap<String, String> map = new HashMap<>();

        // Fewer than two parts means there is no key-value pair, so the result is null instead of
        // an empty map; an empty map is written as an empty string and reads back as null.
        // Example: a/;/1/;/b/;/2/;/ splits into a, 1, b, 2 and gives {a=1, b=2}.
        if (entry.length > 1) {
            for (int i = 0; i < entry.length; i += 2) {
                // split() drops a trailing empty value
                map.put(entry[i], i + 1 < entry.length ? entry[i + 1] : "");
            }
            return map;
        } else return null;
    }


}
