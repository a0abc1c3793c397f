/* Stand-in: org.json.JSONArray under its obfuscated name (g = length, d = getJSONObject). Failures
 * still throw JSONException, without the checked-exception declaration. */
package N6;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 extends JSONArray {
    public a_2() {
    }

    public a_2(String text) {
        super(items(text));
    }

    private static List<Object> items(String text) {
        try {
            JSONArray parsed = new JSONArray(text);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < parsed.length(); i++) {
                list.add(parsed.opt(i));
            }
            return list;
        } catch (JSONException e) {
            throw json.JsonObj.<RuntimeException>raise(e);
        }
    }

    public int g() {
        return length();
    }

    public c_2 d(int index) {
        return getJSONObject(index);
    }

    @Override
    public c_2 getJSONObject(int index) {
        try {
            Object value = get(index);
            // Unless it already is a c_2, the nested object is copied anew on each call, whereas
            // org.json's getJSONObject returns the stored object itself.
            return value instanceof c_2 ? (c_2) value : new c_2(super.getJSONObject(index).toString());
        } catch (JSONException e) {
            throw json.JsonObj.<RuntimeException>raise(e);
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            throw json.JsonObj.<RuntimeException>raise(e);
        }
    }

    @Override
    public int getInt(int index) {
        try {
            return super.getInt(index);
        } catch (JSONException e) {
            throw json.JsonObj.<RuntimeException>raise(e);
        }
    }
}
