/*
 * Shows each entry of a JSON array as one padded TextView holding that entry's "title". The count
 * and the items come straight from the array. An item's id is its position, so ids shift if the
 * array changes.
 */
package episodes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartaza.radio2.R;

import org.json.JSONArray;

/**
 * Lists a podcast group's episodes by title.
 */
public final class EpisodeAdapter extends BaseAdapter {
    private final Context context;
    private final JSONArray episodes;

    public EpisodeAdapter(Context context, JSONArray group, int mode) {
        this.context = context;
        this.episodes = group;
    }

    @Override
    public int getCount() {
        return episodes.length();
    }

    @Override
    public Object getItem(int position) {
        return episodes.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; any other view type gets a new
        // TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(32, 32, 32, 32);
        view.setTextColor(context.getColor(R.color.text_light));
        view.setText(episodes.optJSONObject(position).optString("title"));
        return view;
    }
}
