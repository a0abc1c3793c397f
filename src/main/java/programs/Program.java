package programs;

import org.json.JSONObject;

/**
 * One program of the radio's schedule, read from its JSON record.
 */
public class Program {
    protected JSONObject json = new JSONObject();

    public String getPhone() {
        return json.optString("wsp");
    }
}
