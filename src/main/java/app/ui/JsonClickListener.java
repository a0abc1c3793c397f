/*
 * Ties a MainActivity and a JSON object to a view click, so that each click passes both to
 * MainActivity.openJsonLink; the clicked view is ignored.
 */
package app.ui;

import android.view.View;

import com.gartaza.radio2.MainActivity;

import json.JsonObj;

public final class JsonClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final JsonObj jsonObject;

    @Override
    public final void onClick(View view) {
        MainActivity.openJsonLink(activity, jsonObject);
    }

    public JsonClickListener(MainActivity activity, JsonObj dbJson) {
        this.activity = activity;
        this.jsonObject = dbJson;
    }
}
