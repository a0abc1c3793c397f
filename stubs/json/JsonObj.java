/* Stand-in: org.json.JSONObject under the short name the app's files use (the real class
 * underneath). Failures still throw JSONException, without Java's checked-exception declaration,
 * as the app's compiled callers expect. */
package json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObj extends JSONObject {
    public JsonObj() {
    }

    public JsonObj(String json) {
        super(entries(json));
    }

    public JsonObj(Map map) {
        super(map);
    }

    private static Map<String, Object> entries(String json) {
        try {
            JSONObject parsed = new JSONObject(json);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = parsed.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, parsed.opt(key));
            }
            return map;
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T raise(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public Object get(String name) {
        try {
            return super.get(name);
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @Override
    public int getInt(String name) {
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @Override
    public long getLong(String name) {
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @Override
    public boolean getBoolean(String name) {
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @Override
    public N6.c_2 getJSONObject(String name) {
        try {
            // Returns a new object built from the nested object's text, where JSONObject returns
            // the stored object itself, so edits to the result do not reach this one.
            return new N6.c_2(super.getJSONObject(name).toString());
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @Override
    public JsonArr getJSONArray(String name) {
        try {
            // Also a new array built from its text, where JSONObject returns the stored array.
            return new JsonArr(super.getJSONArray(name).toString());
        } catch (JSONException e) {
            throw raise(e);
        }
    }

    @Override
    public JsonArr names() {
        return length() == 0 ? null : new JsonArr(super.names().toString());
    }

    public JsonArr getArray(String name) {
        return getJSONArray(name);
    }

    public JsonArr array(String name) {
        return getArray(name);
    }

    public JsonObj section(String name) {
        return getJSONObject(name);
    }

    public Object value(String name) {
        return get(name);
    }
}
