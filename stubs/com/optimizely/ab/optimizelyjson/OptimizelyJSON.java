// Stand-in for the Optimizely SDK's OptimizelyJSON: a flag's variables, read by key and type.
package com.optimizely.ab.optimizelyjson;

import com.optimizely.ab.config.parser.JsonParseException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OptimizelyJSON {
    private final JSONObject json;

    public OptimizelyJSON(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /**
     * Parses the text at once and throws JSONException on malformed input, unlike the Optimizely
     * SDK, whose string constructor keeps the payload and parses it later.
     */
    public OptimizelyJSON(String json) throws org.json.JSONException {
        this(new JSONObject(json));
    }

    public boolean isEmpty() { return json.length() == 0; }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String k = it.next();
            // Nested objects stay JSONObject values in this stub, where the SDK's toMap gives
            // nested maps.
            map.put(k, json.opt(k));
        }
        return map;
    }

    /** The variable at a dotted path (or the whole object for a null path) as the type asked for; null when absent. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String jsonKey, Class<T> clazz) throws JsonParseException {
        Object value = json;
        if (jsonKey != null) {
            for (String part : jsonKey.split("\\.")) {
                if (!(value instanceof JSONObject) || !((JSONObject) value).has(part)) return null;
                value = ((JSONObject) value).opt(part);
            }
        }
        if (value == null || value == JSONObject.NULL) return null;
        Class<?> boxed = clazz == int.class ? Integer.class : clazz == double.class ? Double.class
                : clazz == boolean.class ? Boolean.class : clazz == long.class ? Long.class : clazz;
        if (boxed == Integer.class && value instanceof Number) return (T) Integer.valueOf(((Number) value).intValue());
        if (boxed == Double.class && value instanceof Number) return (T) Double.valueOf(((Number) value).doubleValue());
        if (boxed == Long.class && value instanceof Number) return (T) Long.valueOf(((Number) value).longValue());
        if (boxed.isInstance(value)) return (T) value;
        throw new JsonParseException("Value for key \"" + jsonKey + "\" is not of type " + clazz.getName() + ": " + value);
    }

    @Override
    public String toString() { return json.toString(); }
}
