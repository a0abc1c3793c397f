/*
 * Wraps one schedule entry's JSON and exposes its fields by key. String getters use optString,
 * which gives an empty string for a missing key, and getId uses optInt, which gives 0. The phone
 * comes from the inherited "wsp" lookup.
 */
package schedule;

import org.json.JSONObject;

/**
 * A program as the stored schedule holds it; its keys are the ones ProgramDetail reads back.
 */
public final class Program extends programs.Program {
    public Program(JSONObject json) {
        this.json = json;
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getImage() {
        return json.optString("image");
    }

    public String getLocutor() {
        return json.optString("locutor");
    }

    public String getAbout() {
        return json.optString("about");
    }

    /**
     * Delegates to getPhone, which reads "wsp" from the same record.
     */
    public String getWsp() {
        return getPhone();
    }

    public String getStartTime() {
        return json.optString("start_time");
    }

    public String getEndTime() {
        return json.optString("end_time");
    }

    public int getId() {
        return json.optInt("id");
    }

    public String getShowName() {
        return json.optString("show_name");
    }

    public String getShowCover() {
        return json.optString("show_cover");
    }
}
