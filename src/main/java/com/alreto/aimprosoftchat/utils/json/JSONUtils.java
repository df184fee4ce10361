/*
 * Loads a raw Android resource as UTF-8 text once, in the constructor, and keeps it so callers can
 * read the string or have Gson build a single object or a list of a given class from it. Any
 * failure while loading is only logged and leaves the string null, and Gson then returns null for
 * a null string.
 */
package com.alreto.aimprosoftchat.utils.json;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class JSONUtils {
    private static final String LOG_TAG = JSONUtils.class.getName();

    private String jsonString;

    /**
     * The raw stream is opened and closed here, while readResource only reads it; an invalid
     * resourceId lands in the catch and leaves jsonString null.
     */
    public JSONUtils(Resources resources, int resourceId) {
        try (InputStream reader = resources.openRawResource(resourceId)) {
            jsonString = readResource(reader);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unhandled exception while opening resource", e);
        }
    }

    public String getJsonString() {
        return jsonString;
    }

    public <T> T constructUsingGson(Class<T> classType) {
        return new GsonBuilder()
                .create()
                .fromJson(jsonString, classType);
    }

    /**
     * List<T>.class cannot be written because of type erasure, so the element class reaches Gson
     * wrapped in a GenericListType.
     */
    public <T> List<T> constructListUsingGson(Class<T> classType) {
        return new GsonBuilder()
                .create()
                .fromJson(jsonString, new GenericListType(classType));
    }

    /**
     * readLine drops line endings, so lines are joined with no separator; a read error returns
     * whatever text was gathered before it.
     */
    private String readResource(InputStream resourceReader) {
        Writer writer = new StringWriter();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(resourceReader, StandardCharsets.UTF_8)
        )) {
            String line = reader.readLine();
            while (line != null) {
                writer.write(line);
                line = reader.readLine();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unhandled exception while reading resource", e);
        }
        return writer.toString();
    }
}
