/* Stand-in: org.json.JSONArray under the short name the app's files use (the real class underneath). */
package json;

public class JsonArr extends N6.a_2 {
    public JsonArr() {
    }

    public JsonArr(String json) {
        super(json);
    }

    public int size() {
        return length();
    }

    public JsonObj getObject(int index) {
        return d(index);
    }

    public JsonArr add(Object value) {
        put(value);
        return this;
    }
}
