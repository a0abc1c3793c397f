/*
 * Feeds sponsor entries from a JsonArr to a ListView, one banner image per row, loaded by Glide
 * with a cross-fade. getView inflates a new row on every call. Rows whose "location" is 6 are
 * still inflated but hidden.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.gartaza.radio2.R;

import json.JsonArr;
import json.JsonObj;

public final class SponsorAdapter extends BaseAdapter {
    private final Context context;
    private final JsonArr data;

    public SponsorAdapter(Context context, JsonArr data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The count includes every entry in the array, hidden ones too.
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        JsonObj object = this.data.getObject(position);
        return object;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item click handling has to rely on position; SponsorsFragment
        // does that.
        return 0L;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        JsonObj jsonObj = this.data.getObject(position);
        // Inflating with a null parent means the row root's layout_ attributes are not applied.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.sponsor_item, (ViewGroup) null);
        // Sponsors with location 6 are not listed here.
        if (jsonObj.getInt("location") != 6) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(jsonObj.get("image").toString());
            TransitionOptions<DrawableTransitionOptions, Drawable> fadeTransition = new DrawableTransitionOptions();
            fadeTransition.transition(new DrawableCrossFadeFactory.Builder().build());
            requestBuilder.transition(fadeTransition).into((ImageView) itemView.findViewById(R.id.bannerImage));
        } else {
            // A hidden row still holds its position. SponsorsFragment already filters out location
            // 6 before building the adapter.
            itemView.setVisibility(View.GONE);
        }
        return itemView;
    }
}
