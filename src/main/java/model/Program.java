/*
 * Wraps a program's JSON record and reads each field by key with optString, so a missing key gives
 * an empty string. Until load is called, the inherited empty JSONObject makes every getter return
 * that empty string.
 */
package model;

import org.json.JSONObject;

/**
 * The program that ProgramDetail shows, loaded from the JSON that ProgramFragment passes.
 */
public final class Program extends programs.Program {
    public void load(JSONObject json) {
        this.json = json;
    }

    public String getImage() {
        return json.optString("image");
    }

    public String getName() {
        return json.optString("title");
    }

    public String getHosts() {
        return json.optString("locutor");
    }

    public String getStartTime() {
        return json.optString("start_time");
    }

    public String getEndTime() {
        return json.optString("end_time");
    }

    public String getDescription() {
        return json.optString("about");
    }

    public String getPodcast() {
        return json.optString("show_name");
    }
}
