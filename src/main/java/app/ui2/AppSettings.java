package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.gartaza.radio2.R;

import org.json.JSONObject;

import json.JsonObj;
import keys.BackgroundKey;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app's settings: the settings JSON that SplashActivity downloads, and the user's own choices,
 * all kept in the SharedPreferences "preferences_gartaza".
 */
public final class AppSettings {
    public static final String PREFERENCES = "preferences_gartaza";
    public static final String KEY_SETTINGS = "settings";
    private static final MutableSharedFlow<PlayerState> playerState =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    private static volatile boolean polling;

    private final SharedPreferences preferences;
    private final N6.c_2 json;
    private CoverCallback coverCallback;

    public AppSettings(Context context) {
        this(context, null);
    }

    public AppSettings(Context context, Object unused) {
        preferences = context.getSharedPreferences(PREFERENCES, 0);
        json = new N6.c_2(preferences.getString(KEY_SETTINGS, "{}"));
    }

    /**
     * The backend's address; the system property "radio.base_url" points it elsewhere.
     */
    public static String baseUrl() {
        return System.getProperty("radio.base_url", "http://localhost:8089/");
    }

    public static boolean isPolling() {
        return polling;
    }

    public static void setPolling(boolean value) {
        polling = value;
    }

    public void setSettings(JSONObject settings) {
        preferences.edit().putString(KEY_SETTINGS, settings.toString()).apply();
    }

    public N6.c_2 getSettings() {
        return json;
    }

    public JsonObj getJsonSettings() {
        return json;
    }

    public JsonObj config() {
        return json;
    }

    public JsonObj links() {
        return json.section("radio");
    }

    public JsonObj getRemoteConfig() {
        return json.has("remote_config") ? json.getJSONObject("remote_config") : new JsonObj();
    }

    public N6.a_2 getVideos() {
        return json.has("videos") ? json.getJSONArray("videos") : new N6.a_2();
    }

    public N6.a_2 getMenuItems() {
        return json.has("menu") ? json.getJSONArray("menu") : null;
    }

    public N6.a_2 getPages() {
        return json.has("pages") ? json.getJSONArray("pages") : new N6.a_2();
    }

    public int getAppMode() {
        return json.optInt("app_mode");
    }

    public String orientation() {
        return json.optString("orientation", "vertical");
    }

    public Object getLogo() {
        return text(json, "logo");
    }

    public Object icon() {
        return json.has("radio") ? text(json.getJSONObject("radio"), "icon") : null;
    }

    public Object getProfileImage() {
        return text(json, "profile_image");
    }

    public Object getBackground() {
        return text(json, "background");
    }

    public BackgroundImages getBackgroundImages(BackgroundKey key) {
        BackgroundImages images = new BackgroundImages(R.drawable.background, null, 0);
        JSONObject urls = json.optJSONObject("backgrounds");
        if (urls != null) {
            images.setUrl(text(urls, key.name().toLowerCase()));
        }
        return images;
    }

    public BackgroundImages getBackground(BackgroundKey key) {
        return getBackgroundImages(key);
    }

    public BackgroundImages background(BackgroundKey key) {
        return getBackgroundImages(key);
    }

    public int getTintColor() {
        return color("tint", 0xFFE65100);
    }

    public int getThemeColor() {
        return color("theme", 0xFF0D47A1);
    }

    public int getPrimaryColor() {
        return color("primary", 0xFF1565C0);
    }

    public int getVideoIndex() {
        return preferences.getInt("video_index", 0);
    }

    public void setVideoIndex(int index) {
        preferences.edit().putInt("video_index", index).apply();
    }

    public boolean isAlarmOn() {
        return preferences.getBoolean("alarm_on", false);
    }

    public void setAlarmOn(boolean on) {
        preferences.edit().putBoolean("alarm_on", on).apply();
    }

    public boolean isAlarmEnabled() {
        return isAlarmOn();
    }

    public String getHourMinute() {
        return preferences.getString("alarm_time", "07:00");
    }

    public String getAlarmTime() {
        return getHourMinute();
    }

    public void setAlarmTime(String time) {
        preferences.edit().putString("alarm_time", time).apply();
    }

    public Flow<PlayerState> getPlayerState() {
        return playerState;
    }

    public void setPlayerState(PlayerState state) {
        playerState.tryEmit(state);
    }

    /**
     * Keeps the service's current value (the media now playing).
     */
    public void update(String value) {
        preferences.edit().putString("current_media", value).apply();
    }

    public CoverCallback getCoverCallback() {
        return coverCallback;
    }

    public void setCoverCallback(CoverCallback callback) {
        coverCallback = callback;
    }

    /**
     * Loads the cover image at url as a bitmap for the cover callback (CoverImageTarget).
     */
    public void loadCover(Context context, String url) {
        com.bumptech.glide.Glide.with(context).asBitmap().load(url).into(new CoverImageTarget(this));
    }

    private int color(String name, int fallback) {
        JSONObject colors = json.optJSONObject("colors");
        String value = colors == null ? null : text(colors, name);
        return value == null ? fallback : Color.parseColor(value);
    }

    private static String text(JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }

    public interface CoverCallback {
        void onCoverLoaded(Bitmap bitmap);
    }

    /**
     * What the player reports; ObserversCollector acts on Ready and Error.
     */
    public abstract static class PlayerState extends state.PlayerState {
        public static final class PlayerStateReady extends PlayerState {
        }

        public static final class PlayerStateError extends PlayerState {
        }
    }
}
