/*
 * Lists the app's sponsors from the "sponsors" array in the JSON settings, below the app logo, and
 * opens a sponsor's link when tapped. onCreateView copies every entry except those at location 6
 * into a new array. Both SponsorAdapter and the click lambda use that array, so a clicked position
 * indexes the same list that is shown. The click handler picks the in-app web view or an outside
 * browser the same way AdFragment.openAdLink does.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.menu.MenuViewBinder;

import app.ui2.AppSettings;

import attributes.IntentHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gartaza.radio2.R;
import com.gartaza.radio2.features.webview.CustomWebViewActivity;

import java.util.Objects;

import json.JsonArr;
import json.JsonObj;

import kotlin.random.Random;

public final class SponsorsFragment extends Fragment {
    /**
     * Set in onCreateView and read by onSponsorClick for the remote config.
     */
    private AppSettings util;

    /**
     * position is an index into the filtered jsonArr, not into the original sponsors array.
     */
    public static void onSponsorClick(SponsorsFragment sponsorsFragment, JsonArr jsonArr, AdapterView adapterView, View view, int position, long id) {
        boolean internal;
        if (sponsorsFragment.util.getRemoteConfig().has("show_internal_webview")) {
            internal = sponsorsFragment.util.getRemoteConfig().getBoolean("show_internal_webview");
        } else {
            // Without a remote setting, pick the in-app or the external browser at random.
            internal = Random.Default.nextInt(0, 2) == 1;
        }
        // Link of the clicked entry in the filtered list.
        String url = jsonArr.getObject(position).get("link").toString();
        if (internal) {
            Intent intent = new Intent(sponsorsFragment.getContext(), CustomWebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("link", url);
            sponsorsFragment.startActivity(intent);
        } else {
            Context context = sponsorsFragment.getContext();
            // If the fragment is detached, the external link is not opened.
            if (context != null) {
                IntentHelper.openLink(context, url);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_sponsors, viewGroup, false);
        MenuViewBinder.bind(this, view);
        Context context = getContext();
        Objects.requireNonNull(context);
        this.util = new AppSettings(context, null);
        JsonArr array = this.util.getJsonSettings().getArray("sponsors");
        // Filtered copy shown in the list and used for clicks.
        JsonArr jsonArr = new JsonArr();
        // An exception while reading an entry stops the copy. Entries already added stay, and the
        // rest are dropped.
        try {
            int size = array.size();
            if (size > 0) {
                int i = 0;
                // Walks indices 0 to size-1. For three sponsors where the second has location 6,
                // jsonArr gets entries 0 and 2, so list position 1 is original entry 2.
                while (true) {
                    int next = i + 1;
                    JsonObj object = array.getObject(i);
                    // Sponsors with location 6 are not listed here.
                    if (object.getInt("location") != 6) {
                        jsonArr.add(object);
                    }
                    if (next >= size) {
                        break;
                    }
                    i = next;
                }
            }
        } catch (Exception ignored) {
        }
        ListView listView = (ListView) view.findViewById(R.id.sponsorsView);
        Context adapterContext = getContext();
        Objects.requireNonNull(adapterContext);
        listView.setAdapter(new SponsorAdapter(adapterContext, jsonArr));
        RequestManager requestManager = Glide.with(this);
        Object logo = this.util.getLogo();
        // Falls back to the launcher icon when no logo is configured.
        if (logo == null) {
            logo = Integer.valueOf(R.mipmap.ic_launcher);
        }
        requestManager.load(logo).into((ImageView) view.findViewById(R.id.appLogo));
        ((ListView) view.findViewById(R.id.sponsorsView))
                .setOnItemClickListener((adapterView, itemView, position, id) -> onSponsorClick(this, jsonArr, adapterView, itemView, position, id));
        return view;
    }
}
