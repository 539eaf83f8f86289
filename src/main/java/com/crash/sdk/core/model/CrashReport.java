/*
 * Holds one crash's fields in insertion-ordered maps, starting with the throwable's stack text
 * under "stack". The extras are kept apart from the fields. toJson nests the extras as "filters"
 * inside the field object. The builder is only stored here for callers to fetch.
 */
package com.crash.sdk.core.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One crash: its stack, the fields the reporters fill in, extra filters and the header.
 */
public class CrashReport {
    private final Map<String, Object> data = new LinkedHashMap<>();
    private final Map<String, String> extras = new LinkedHashMap<>();
    private ReportBuilder builder;

    public CrashReport(Throwable error) {
        data.put("stack", Log.getStackTraceString(error));
    }

    /**
     * Putting an existing key such as "stack" replaces its value but keeps its original position
     * in the output order.
     */
    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setBuilder(ReportBuilder builder) {
        this.builder = builder;
    }

    public ReportBuilder getBuilder() {
        return builder;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject(data);
        // A field that was itself named "filters" is overwritten by the extras object.
        json.put("filters", new JSONObject(extras));
        return json;
    }
}
