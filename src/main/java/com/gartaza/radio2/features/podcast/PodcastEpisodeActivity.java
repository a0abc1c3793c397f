/*
 * Shows a podcast's episodes in a list over a configurable background. The episode data arrives as
 * a "podcastGroup" string extra and is wrapped in N6.a_2 for EpisodeAdapter; without that extra,
 * the list gets no adapter. The background is set in two stages. First a local drawable from
 * settings is applied, then, if the setting also holds a URL, a Glide download replaces it through
 * PodcastBackgroundTarget. The logo, list click handler and back button are wired last.
 */
package com.gartaza.radio2.features.podcast;

import app.ui.IntUnwrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gartaza.radio2.R;

import app.ui2.BackgroundImages;
import app.ui2.AppSettings;

import keys.SettingKeys;

import episodes.EpisodeAdapter;
import episodes.EpisodeClickListener;
import app.ads.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PodcastEpisodeActivity extends AppCompatActivity {
    /**
     * Stays null when the intent carries no "podcastGroup" extra.
     */
    private N6.a_2 podcastGroup;
    private AppSettings util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_podcast_episode);
        this.getWindow().getDecorView().setSystemUiVisibility(4098);
        this.util = new AppSettings(this, null);
        SharedPreferences preferences = this.getSharedPreferences("preferences_gartaza", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(\"preferences_gartaza\", 0)");
        Bundle received = this.getIntent().getExtras();
        String data;
        // getExtras returns null when the intent has no extras at all.
        if (received == null) {
            data = null;
        } else {
            data = received.getString("podcastGroup");
        }

        if (data != null) {
            this.podcastGroup = new N6.a_2(data);
        }

        N6.a_2 group = this.podcastGroup;
        if (group != null) {
            Context applicationContext = this.getApplicationContext();
            ((ListView)this.findViewById(R.id.listView)).setAdapter(new EpisodeAdapter(applicationContext, group, 1));
        }

        // Setting index 9 selects this screen's background. The local drawable is applied at once,
        // so the screen has a background while any remote image loads.
        BackgroundImages result = (new AppSettings(this, null)).getBackground(SettingKeys.forIndex(9));
        ((ConstraintLayout)this.findViewById(R.id.mainLayout)).setBackground(this.getResources().getDrawable(IntUnwrap.unwrapInt(result), (Resources.Theme)null));
        if (result.hasUrl()) {
            try {
                // The stored resource serves as placeholder during the download; a null resource
                // fails the check before the request starts. An IllegalArgumentException is
                // swallowed, leaving the local background.
                RequestBuilder<Drawable> request = Glide.with(this).load(result.getUrl());
                Integer placeholder = result.getResource();
                Intrinsics.checkNotNull(placeholder);
                request.placeholder(placeholder.intValue()).into(new PodcastBackgroundTarget(this));
            } catch (IllegalArgumentException ignored) {
            }
        }

        RequestManager manager = Glide.with(this);
        AppSettings settings = this.util;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("util");
            throw null;
        } else {
            Object logo = settings.getLogo();
            Object source = logo;
            // Falls back to the launcher icon when settings hold no logo.
            if (logo == null) {
                source = R.mipmap.ic_launcher;
            }

            manager.load(source).into((ImageView)this.findViewById(R.id.imageView));
            ((ListView)this.findViewById(R.id.listView)).setDividerHeight(0);
            ((ListView)this.findViewById(R.id.listView)).setOnItemClickListener(new EpisodeClickListener(this));
            ((ImageView)this.findViewById(R.id.imageViewBack)).setOnClickListener(new ActionClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        Intrinsics.checkNotNullParameter(this, "activity");
        this.setRequestedOrientation(-1);
        super.onDestroy();
    }
}
