/*
 * Converts between JSON text and NameValue trees. Reading goes through org.json: deserialize takes
 * the top value, and toNameValue and fromJson recurse through it, turning objects into NameValues,
 * arrays into ArrayLists and JSON null into Java null. Writing is done by hand: toJson starts one
 * StringBuilder that write, writeArray and writeString fill recursively, following the NameValue's
 * pair order. No state is kept between calls, since every method works on its arguments alone.
 */
package com.selsadex.kcl.serialization;

import com.selsadex.kcl.util.NameValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Reads JSON with org.json and writes it itself, leaving "/" unescaped so URLs stay as they are.
 * Objects map to NameValues and arrays to Lists.
 */
public final class JsonSerializer implements ISerializer {

    /**
     * Package-private, so code outside the package gets instances through
     * SerializerFactory.create("JSON").
     */
    JsonSerializer() {
    }

    /**
     * Writes a NameValue, List, Object[], String, Number, Boolean or null as JSON text. Any other
     * value is written as the string of its text.
     */
    public static String toJson(Object value) {
        // The one builder is passed down through every recursive call, so nested values append in
        // place instead of building substrings.
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        return sb.toString();
    }

    @Override
    public String serialize(NameValue object) {
        return toJson(object);
    }

    @Override
    public String serialize(NameValue[] objects) {
        // The array goes through write's Object[] branch, giving a JSON array of objects, while a
        // null array writes null.
        return toJson(objects);
    }

    /**
     * Gives one NameValue for an object, or one for each object of an array.
     *
     * @throws IllegalArgumentException when the text is not a JSON object or array of objects
     */
    @Override
    public NameValue[] deserialize(String text) {
        try {
            // nextValue reads one value from the start of the text, whatever its kind.
            Object value = new JSONTokener(text).nextValue();
            if (value instanceof JSONObject) {
                // A single object is wrapped in a one-element array so callers index the result
                // the same way for both shapes.
                return new NameValue[]{ toNameValue((JSONObject) value) };
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                // For example, [{"a":1},{"b":2}] gives two NameValues and [] gives an empty array.
                NameValue[] ret = new NameValue[array.length()];
                for (int i = 0; i < ret.length; i++) {
                    // getJSONObject throws JSONException for an element that is not an object,
                    // such as the 1 in [1], and the catch below turns it into
                    // IllegalArgumentException.
                    ret[i] = toNameValue(array.getJSONObject(i));
                }
                return ret;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON text: " + e.getMessage(), e);
        }
        // Reached when the top value is a string, number, boolean or null, for example the text
        // 42.
        throw new IllegalArgumentException("JSON text is not an object or array: " + text);
    }

    private static NameValue toNameValue(JSONObject object) throws JSONException {
        NameValue nv = new NameValue();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // fromJson converts nested objects and arrays before they are stored, so the tree
            // holds no org.json types.
            nv.add(key, fromJson(object.get(key)));
        }
        return nv;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toNameValue((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // The JSONObject.NULL sentinel becomes Java null so callers can test with == null, while
        // strings, numbers and booleans pass through as org.json gives them.
        return (value == JSONObject.NULL) ? null : value;
    }

    private static void write(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof NameValue) {
            NameValue nv = (NameValue) value;
            // The separator is empty before the first pair and a comma after it, so there is no
            // trailing comma, and an empty NameValue writes {}.
            String separator = "";
            sb.append('{');
            for (String name : nv) {
                sb.append(separator);
                writeString(sb, name);
                sb.append(':');
                write(sb, nv.get(name));
                separator = ",";
            }
            sb.append('}');
        } else if (value instanceof List) {
            writeArray(sb, (List<?>) value);
        } else if (value instanceof Object[]) {
            // Arrays.asList lets arrays share the list path without copying their items.
            writeArray(sb, Arrays.asList((Object[]) value));
        } else if (value instanceof Number || value instanceof Boolean) {
            // Numbers and booleans are written unquoted through their text, so 3.5 becomes 3.5 and
            // true becomes true.
            sb.append(value);
        } else {
            // Any other type, such as a Character, is quoted as the text of its toString.
            writeString(sb, value.toString());
        }
    }

    private static void writeArray(StringBuilder sb, List<?> items) {
        String separator = "";
        sb.append('[');
        for (Object item : items) {
            sb.append(separator);
            write(sb, item);
            separator = ",";
        }
        sb.append(']');
    }

    private static void writeString(StringBuilder sb, String text) {
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A quote or backslash is escaped with a backslash, so a"b becomes "a\"b".
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                // Everything else, including / and non-ASCII characters, is copied as is, since
                // JSON needs no escape for them.
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
