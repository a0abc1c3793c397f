/* Stand-in: org.json.JSONObject under its obfuscated name (a = get, e = getJSONArray). */
package N6;

public class c_2 extends json.JsonObj {
    public c_2() {
    }

    public c_2(String json) {
        super(json);
    }

    public Object a(String name) {
        return get(name);
    }

    public a_2 e(String name) {
        return getJSONArray(name);
    }
}
