package episodes;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import attributes.IntentHelper;

/**
 * A tap on an episode opens its audio link in the app that plays it.
 */
public final class EpisodeClickListener implements AdapterView.OnItemClickListener {
    private final Activity activity;

    public EpisodeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject episode = (JSONObject) parent.getItemAtPosition(position);
        IntentHelper.openLink(activity, episode.optString("url"));
    }
}
