/*
 * Room converters that store a List<String> as a JSON array string written by Gson and read it
 * back, passing null through in both directions. For example, the list a, b is stored as
 * ["a","b"].
 */
package de.brisatro.apps;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DataConverter {
    @TypeConverter
    public String fromCountryLangList(List<String> countryLang) {
        if (countryLang == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the String element type that erasure would drop.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        String json = gson.toJson(countryLang, type);
        return json;
    }
    @TypeConverter
    public List<String> toCountryLangList(String countryLangString) {
        if (countryLangString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> countryLangList = gson.fromJson(countryLangString, type);
        return countryLangList;
    }




}
