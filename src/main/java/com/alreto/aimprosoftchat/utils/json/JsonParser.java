/*
 * Null-tolerant helpers over org.json: each one accepts a possibly null JSONObject or input and
 * returns null or the caller's default instead of throwing, so lookups can be chained on the
 * result of newJsonObject.
 */
package com.alreto.aimprosoftchat.utils.json;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    private static final String TAG = JsonParser.class.getSimpleName();

    /**
     * Returns null both for null input and for text that is not a valid JSON object; the parse
     * error is only logged.
     */
    public static JSONObject newJsonObject(String input) {
        if (input != null) {
            try {
                return new JSONObject(input);
            } catch (JSONException e) {
                Log.e(TAG, "Failed to construct json object", e);
            }
        }
        return null;
    }

    public static String optString(JSONObject json, String tag, String defaultValue) {
        return json != null ? json.optString(tag, defaultValue) : defaultValue;
    }

    public static long optLong(JSONObject json, String tag, long defaultValue) {
        return json != null ? json.optLong(tag, defaultValue) : defaultValue;
    }

    public static JSONObject optJsonObject(JSONObject json, String tag) {
        if (json != null) {
            return json.optJSONObject(tag);
        }
        return null;
    }

    public static JSONArray optJsonArray(JSONObject json, String tag) {
        if (json != null) {
            return json.optJSONArray(tag);
        }
        return null;
    }
}
