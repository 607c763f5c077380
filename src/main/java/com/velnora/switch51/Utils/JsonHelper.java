package com.velnora.switch51.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * JSON to maps and lists. Whole numbers stay whole (1, not 1.0), since callers read IDs back with
 * toString().toInt(); text that is not JSON of the asked shape gives null.
 */
public class JsonHelper {
    /**
     * One Gson instance is shared by every call, which Gson allows across threads.
     */
    private static final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static HashMap<String, Object> getMap(String json) {
        try {
            // Null or empty text makes Gson return null without throwing. A JSON array here throws
            // and so also gives null.
            return gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static ArrayList<HashMap<String, Object>> getList(String json) {
        try {
            // A JSON object here, rather than an array, throws and gives null.
            return gson.fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
