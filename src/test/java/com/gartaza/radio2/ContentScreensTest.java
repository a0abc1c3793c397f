/*
 * Checks MainActivity's menu and the content screens it opens. Each test runs on settings JSON
 * that open stores in shared preferences before launching the activity, and images come from a
 * BackendServer started fresh per test. Tests tap views and read the intents the screens start;
 * when a following screen's content matters, that screen is built from the intent. Image loads
 * finish off the main thread, so await polls with real sleeps and looper idles. The default time
 * zone, which setLocalTime moves for the schedule, and the signed-in user are process-wide and are
 * reset in tearDown.
 */
package com.gartaza.radio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendServer;

import com.gartaza.radio2.features.auth.Login;
import com.gartaza.radio2.features.podcast.PodcastEpisodeActivity;
import com.gartaza.radio2.features.programation.ProgramDetail;
import com.gartaza.radio2.features.webview.CustomWebViewActivity;
import com.gartaza.radio2.features.webview.CustomWebViewVideoActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menu and the content screens, each opened the way the app opens it, on settings written here
 * ('{base}' is the backend replacement, which serves the images).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Captured when the test object is built, before setLocalTime changes the JVM default, so
     * tearDown can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
    }

    @After
    public void tearDown() {
        // Time zone and signed-in user are process-wide; resetting them keeps one test's clock or
        // account from reaching the next.
        TimeZone.setDefault(zone);
        FirebaseAuth.getInstance().signOut();
        backend.stop();
    }

    private MainActivity open(String settings) {
        // Settings are written with single quotes to avoid escaping and turned into JSON here, so
        // no value may contain an apostrophe; {base} becomes the backend URL. The key is
        // overwritten on each call, and commit writes synchronously, so the setting is stored
        // before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_gartaza", 0).edit()
                .putString("settings", settings.replace('\'', '"').replace("{base}", backend.url())).commit();
        // setupActivity runs the lifecycle through resume, so the screen has already applied these
        // settings when it returns.
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep and a main looper idle, about 3 s. Unlike the
        // chat tests, this runs tasks that are already due without moving the fake clock.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * True only when both the background and the image are bitmaps, that is, decoded from a
     * download; any other drawable type or null counts as not loaded.
     */
    private static boolean loaded(Activity activity, int backgroundId, int imageId) {
        return activity.findViewById(backgroundId).getBackground() instanceof BitmapDrawable
                && ((ImageView) activity.findViewById(imageId)).getDrawable() instanceof BitmapDrawable;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Takes the next intent the activity started; calling it once per tap keeps each check on
        // the intent that tap produced.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void tapMenu(MainActivity main, int id) {
        // The menu is opened again before every tap, so these calls can follow one another from
        // any section.
        main.findViewById(R.id.buttonMenu).performClick();
        main.findViewById(id).performClick();
    }

    @Test
    public void menuShowsItsEntriesAndEachTapReachesItsSection() throws Exception {
        // The history menu entry is marked enabled:false, the sponsors, podcasts and pages lists
        // hold one item each, and the two social groups differ by language.
        MainActivity main = open("{'radio':{'history':'Desde 1998'},'menu':[{'id':'history','enabled':false}],"
                + "'sponsors':[{'location':1,'image':'{base}images/s.png','link':'https://example.com/s'}],"
                + "'podcasts':[{'title':'Jazz','url':'{base}p.mp3'}],'pages':[{'title':'Agenda'}],'backgrounds':{'menu':'{base}images/menu.png'},"
                + "'links':[{'view_mode':'browser','href':'https://example.com/b','title':'Blog'}],"
                + "'social':[{'lang':'es','model':[{'type':'instagram','link':'https://instagram.com/r'}]},"
                + "{'lang':'en','model':[{'type':'facebook','link':'https://facebook.com/r'}]}]}");
        main.findViewById(R.id.buttonMenu).performClick();

        for (int id : new int[] {R.id.itemHistory, R.id.itemSponsors, R.id.itemPodcast, R.id.itemPages, R.id.buttonMenuFacebook}) {
            assertEquals(View.VISIBLE, visibility(main, id));
        }
        // Only the 'en' social group applies under the test's English default locale, so
        // instagram, listed for 'es', stays hidden while facebook shows.
        assertEquals(View.GONE, visibility(main, R.id.buttonMenuInstagram));
        // Nobody is signed in, since tearDown signs out after every test.
        assertEquals(main.getString(R.string.sign_in), text(main, R.id.btnAccount));
        // Waits for the menu background, from backgrounds.menu, to arrive from the backend.
        await(() -> main.findViewById(R.id.block2).getBackground() instanceof BitmapDrawable);
        TextView link = (TextView) ((ViewGroup) main.findViewById(R.id.plainLinksHolder)).getChildAt(0);
        assertEquals("Blog", link.getText().toString());
        // A 'browser' link opens as a plain view intent carrying its href.
        link.performClick();
        assertEquals("https://example.com/b", next(main).getDataString());

        tapMenu(main, R.id.itemHistory);
        assertEquals("Desde 1998", text(main, R.id.textHistory));
        tapMenu(main, R.id.itemSponsors);
        assertEquals(1, ((ListView) main.findViewById(R.id.sponsorsView)).getAdapter().getCount());
        // Pages fills the shared listView id with an expandable list.
        tapMenu(main, R.id.itemPages);
        assertTrue(main.findViewById(R.id.listView) instanceof ExpandableListView);
        tapMenu(main, R.id.buttonMenuFacebook);
        assertEquals("Desde 1998", text(main, R.id.textHistory));
        tapMenu(main, R.id.itemLivestream);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fragmentContainer)).getChildCount());
        tapMenu(main, R.id.itemPodcast);
        Intent podcasts = next(main);
        assertEquals(PodcastEpisodeActivity.class.getName(), podcasts.getComponent().getClassName());
        // The podcast list reaches the next screen as a string extra holding the configured
        // entries.
        assertTrue(podcasts.getStringExtra("podcastGroup").contains("Jazz"));
        tapMenu(main, R.id.itemPoll);
        // While nobody is signed in, both poll and account lead to Login.
        assertEquals(Login.class.getName(), next(main).getComponent().getClassName());
        tapMenu(main, R.id.btnAccount);
        assertEquals(Login.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void menuItemsAreHiddenByTheMenuEntriesAndEmptyLists() {
        // No radio text and no podcast or page lists; the two poll entries disagree, and the test
        // expects the poll item to stay visible.
        MainActivity main = open("{'sponsors':[],'menu':[{'id':'history','enabled':true},"
                + "{'id':'sponsor','enabled':false},{'id':'poll','enabled':true},{'id':'poll','enabled':false}]}");
        main.findViewById(R.id.buttonMenu).performClick();

        // Open overwrites the saved settings string, so only these settings decide which items
        // hide.
        assertEquals(View.GONE, visibility(main, R.id.itemHistory));
        assertEquals(View.GONE, visibility(main, R.id.itemSponsors));
        assertEquals(View.GONE, visibility(main, R.id.itemPodcast));
        assertEquals(View.GONE, visibility(main, R.id.itemPages));
        assertEquals(View.VISIBLE, visibility(main, R.id.itemPoll));
    }

    @Test
    public void menuAccountEntrySaysSignOutAfterASignInAndSignsOut() {
        // Signs in before the activity opens, so the menu finds a current user when it is built.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null));
        MainActivity main = open("{'sponsors':[]}");
        main.findViewById(R.id.buttonMenu).performClick();

        assertEquals(main.getString(R.string.sign_out), text(main, R.id.btnAccount));
        // While signed in, the account entry signs out instead of opening Login.
        main.findViewById(R.id.btnAccount).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void historyShowsTheTextIconBackgroundAndSocialLinks() throws Exception {
        // The social group has facebook with a full URL, instagram without a scheme and no youtube
        // entry, which is why bYoutube is expected hidden.
        MainActivity main = open("{'radio':{'history':'Desde 1998','icon':'{base}images/icon.png','social':["
                + "{'lang':'en','model':[{'type':'facebook','link':'https://facebook.com/r'},"
                + "{'type':'instagram','link':'instagram.com/r'}]}]},'backgrounds':{'social':'{base}images/social.png'}}");
        main.openSection(1);

        assertEquals("Desde 1998", text(main, R.id.textHistory));
        assertEquals(View.GONE, visibility(main, R.id.bYoutube));
        // Waits until both the social background and the icon are decoded bitmaps.
        await(() -> loaded(main, R.id.layoutSocial, R.id.logoSocial));
        main.findViewById(R.id.bFacebook).performClick();
        assertEquals("https://facebook.com/r", next(main).getDataString());
        // A link without a scheme opens over https.
        main.findViewById(R.id.bInstagram).performClick();
        assertEquals("https://instagram.com/r", next(main).getDataString());
    }

    @Test
    public void sponsorsLeaveOutLocationSixAndOpenTheTappedLinkByTheRemoteFlag() throws Exception {
        // Shared sponsor list; its closing ]} ends both the array and the root object that each
        // prefix below opens.
        String sponsors = "'logo':'{base}images/logo.png','sponsors':["
                + "{'location':1,'image':'{base}images/a.png','link':'https://example.com/a'},"
                + "{'location':6,'image':'{base}images/b.png','link':'https://example.com/b'},"
                + "{'location':2,'image':'{base}images/c.png','link':'https://example.com/c'}]}";
        MainActivity main = open("{'remote_config':{'show_internal_webview':true}," + sponsors);
        main.openSection(4);
        ListView list = main.findViewById(R.id.sponsorsView);

        // Of three sponsors only locations 1 and 2 are listed, because location 6 is left out;
        // list position 1 is therefore the third entry, link c.
        assertEquals(2, list.getAdapter().getCount());
        ImageView banner = list.getAdapter().getView(0, null, list).findViewById(R.id.bannerImage);
        // Waits until the first banner and the app logo both have images.
        await(() -> banner.getDrawable() != null && ((ImageView) main.findViewById(R.id.appLogo)).getDrawable() != null);
        // With show_internal_webview true, the tapped link opens in the app's web screen and is
        // passed as the link extra.
        list.performItemClick(null, 1, 0);
        Intent web = next(main);
        assertEquals(CustomWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/c", web.getStringExtra("link"));

        // Same sponsors with the flag false: the tap on position 0, location 1, opens a view
        // intent instead.
        MainActivity other = open("{'remote_config':{'show_internal_webview':false}," + sponsors);
        other.openSection(4);
        ((ListView) other.findViewById(R.id.sponsorsView)).performItemClick(null, 0, 0);
        Intent browser = next(other);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/a", browser.getDataString());
    }

    @Test
    public void imageAdCountsDownToItsCloseButtonAndClosesWhenItsTimeIsUp() throws Exception {
        // Image ad (type 0): it can be closed after 3000 ms and is gone after 6000 ms.
        MainActivity main = open("{'ad':{'type':0,'url':'{base}images/ad.png','canDismiss':3000,'duration':6000,"
                + "'link':'https://example.com/ad'},'remote_config':{'show_internal_webview':false}}");
        ViewGroup container = main.findViewById(R.id.fragmentContainer);
        View close = main.findViewById(R.id.adClose);

        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.GONE, visibility(main, R.id.adPlayer));
        await(() -> ((ImageView) main.findViewById(R.id.adImage)).getDrawable() instanceof BitmapDrawable);
        // The ad is the container's only child; tapping it opens its link, and because the flag is
        // false this is a view intent.
        container.getChildAt(0).performClick();
        assertEquals("https://example.com/ad", next(main).getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1", text(main, R.id.skip));
        // The progress counts down the time left: after one second at most 6000 - 1000 = 5000 ms
        // remain.
        assertTrue(((ProgressBar) main.findViewById(R.id.progress)).getProgress() <= 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // At 3100 ms the 3000 ms dismiss time has passed: the countdown text hides and the close
        // button shows, while the ad stays.
        assertEquals(View.GONE, visibility(main, R.id.skip));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // At 6100 ms the 6000 ms duration is over, and the ad removes itself without a tap.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void videoAdPlaysAndItsCloseButtonRemovesIt() {
        // Type 1 uses the player instead of the image view; the close tap below comes right at the
        // 1000 ms dismiss time.
        MainActivity main = open("{'ad':{'type':1,'url':'{base}ad.mp4','canDismiss':1000,'duration':9000}}");

        assertEquals(View.VISIBLE, visibility(main, R.id.adPlayer));
        assertEquals(View.GONE, visibility(main, R.id.adImage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ProgressBar progress = main.findViewById(R.id.progress);
        main.findViewById(R.id.adClose).performClick();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fragmentContainer)).getChildCount());
        // The closed ad's countdown stops with it.
        int left = progress.getProgress();
        // A countdown still posted on the looper would lower the value read after the close during
        // these 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(left, progress.getProgress());
    }

    /** Moves the local clock to hour:minute (the seconds stay the real ones). */
    private static void setLocalTime(int hour, int minute) {
        // Minutes between the wanted local time and the current UTC minute of day, taken mod 1440
        // into 0..1439. Example: UTC 14:20 is minute 860 and 12:00 is minute 720; 720 - 860 =
        // -140, which floorMod turns into 1300.
        long offset = Math.floorMod(hour * 60 + minute - System.currentTimeMillis() / 60000 % 1440, 1440);
        // Values of 720 or more drop by 1440, so the zone offset stays between -12 and +12 hours:
        // 1300 becomes -140 minutes, or -8400000 ms, and the default zone then reads 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= 720 ? offset - 1440 : offset) * 60000, "Test"));
    }

    private static String program(String title, String start, String end, String showName) {
        // Only title, times and show_name vary; the fixed fields are the ones the detail screen
        // checks.
        return "{'title':'" + title + "','locutor':'Ana','about':'Noticias','wsp':'5215550001','start_time':'" + start
                + "','end_time':'" + end + "','show_name':'" + showName + "','image':'{base}images/p.png'}";
    }

    /** Writes today's programs after another day's and opens the schedule with the main screen's button. */
    private ExpandableListView openSchedule(String... programs) {
        // Calendar.DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so today is 0..6. The value
        // uses the default zone, so setLocalTime has to run first. The other day, (today + 1) % 7,
        // is written first, which puts today in group 1; on a Saturday today is 6 and the other
        // day is 0.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        MainActivity main = open("{'backgrounds':{'program_detail':'{base}images/d.png'},'programming':[{'day':"
                + (today + 1) % 7 + ",'name':'Otro','programs':[]},{'day':" + today + ",'name':'Hoy','programs':["
                + String.join(",", programs) + "]}]}");
        main.findViewById(R.id.buttonSchedule).performClick();
        return main.findViewById(R.id.listView);
    }

    private static String row(ExpandableListView list, int child) {
        // Reads a child row of group 1, today's group, straight from the adapter, so it works
        // whether or not the group is expanded.
        return ((TextView) list.getExpandableListAdapter().getChildView(1, child, false, null, list)).getText().toString();
    }

    @Test
    public void scheduleListsTheDaysAndATappedProgramShowsItsDetail() throws Exception {
        // At 12:00 the 10:00 to 15:00 program is on, which expands today's group, so its rows
        // count among the list's flat positions.
        setLocalTime(12, 0);
        ExpandableListView list = openSchedule(program("Despertar", "06:00", "10:00", "despertar"),
                program("Mediodía", "10:00", "15:00", ""));
        Activity main = (Activity) list.getContext();

        assertEquals("Hoy", ((TextView) list.getExpandableListAdapter().getGroupView(1, true, null, list)).getText().toString());
        // Flat position 0 is the empty other day, 1 is today's header and 2 is its first program;
        // 3 is the second program.
        list.performItemClick(null, 2, 0);
        Intent intent = next(main);
        // The tapped program reaches the detail screen as a JSON string extra.
        assertEquals("Despertar", new JSONObject(intent.getStringExtra("program")).getString("title"));
        // The detail screen is built from the intent MainActivity started, as the system would
        // launch it.
        ProgramDetail detail = Robolectric.buildActivity(ProgramDetail.class, intent).setup().get();
        assertEquals("Ana", text(detail, R.id.ProgramCM));
        // The time line is assembled from start_time and end_time.
        assertEquals("DESDE 06:00 A 10:00", text(detail, R.id.ProgramTime));
        assertEquals("Noticias", text(detail, R.id.ProgramaDescripcion));
        await(() -> loaded(detail, R.id.programMainLayout, R.id.imageView4));
        detail.findViewById(R.id.buscarPodcast).performClick();
        // The podcast button opens a send URI that carries the program's wsp number.
        assertEquals("whatsapp://send?phone=5215550001", next(detail).getDataString());
        detail.findViewById(R.id.imageViewBack).performClick();
        assertTrue(detail.isFinishing());

        // A program without a podcast hides the podcast button.
        list.performItemClick(null, 3, 0);
        ProgramDetail other = Robolectric.buildActivity(ProgramDetail.class, next(main)).setup().get();
        assertEquals("Mediodía", text(other, R.id.ProgramName));
        assertEquals(View.GONE, visibility(other, R.id.buscarPodcast));
        other.findViewById(R.id.backToRadio).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void scheduleMarksTheProgramAiringNow() {
        String[] day = {program("Despertar", "06:00", "10:00", ""), program("Mediodía", "10:00", "15:00", ""),
            program("Noche", "20:00", "02:00", "")};
        // Past 10:00 the program ending at 10:00 is over and the one starting then is on; its day opens.
        setLocalTime(10, 0);
        ExpandableListView list = openSchedule(day);
        assertEquals("06:00 - 10:00  Despertar", row(list, 0));
        // The airing row starts with U+25B6 and a space, followed by start - end, two spaces and
        // the title.
        assertEquals("\u25B6 10:00 - 15:00  Mediodía", row(list, 1));
        assertTrue(list.isGroupExpanded(1));
        // A program running past midnight is on from its start.
        setLocalTime(23, 30);
        // Each time change is followed by a fresh openSchedule, since the marks are checked on a
        // screen opened after the change.
        assertEquals("\u25B6 20:00 - 02:00  Noche", row(openSchedule(day), 2));
        // Between programs none is marked.
        setLocalTime(17, 0);
        list = openSchedule(day);
        // At 17:00 the day-time programs have ended and the night one has not begun, so no row
        // carries the mark.
        for (int i = 0; i < 3; i++) {
            assertFalse(row(list, i).startsWith("\u25B6"));
        }
        assertFalse(list.isGroupExpanded(1));
    }

    @Test
    public void podcastsListTheEpisodesAndATapOpensOne() throws Exception {
        // Two episodes whose URLs use {base}, so the data opened below starts with the backend's
        // URL.
        MainActivity main = open("{'logo':'{base}images/logo.png','backgrounds':{'podcast':'{base}images/podcast.png'},"
                + "'podcasts':[{'title':'Entrevista','url':'{base}podcasts/1.mp3'},{'title':'Jazz','url':'{base}podcasts/2.mp3'}]}");
        main.openSection(7);
        // The podcast screen is built from the intent that the section started.
        PodcastEpisodeActivity activity = Robolectric.buildActivity(PodcastEpisodeActivity.class, next(main)).setup().get();
        ListView list = activity.findViewById(R.id.listView);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Jazz", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        await(() -> loaded(activity, R.id.mainLayout, R.id.imageView));
        // Position 1 is the second episode, so the view intent carries its URL with {base} already
        // replaced.
        list.performItemClick(null, 1, 1);
        assertEquals(backend.url() + "podcasts/2.mp3", next(activity).getDataString());
        activity.findViewById(R.id.imageViewBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Taps the menu's only configured link and returns the intent it starts. */
    private Intent tapMenuLink(String viewMode) {
        // Empty sponsors plus one link whose view_mode is the argument; 'webview' and 'video' lead
        // to the two web screens tested below.
        MainActivity main = open("{'sponsors':[],'links':[{'view_mode':'" + viewMode
                + "','href':'https://example.com/page','title':'Sitio'}]}");
        main.findViewById(R.id.buttonMenu).performClick();
        ((ViewGroup) main.findViewById(R.id.plainLinksHolder)).getChildAt(0).performClick();
        return next(main);
    }

    @Test
    public void webPageShowsTheLinkWithItsTitleAndGoesBack() {
        CustomWebViewActivity activity = Robolectric.buildActivity(CustomWebViewActivity.class, tapMenuLink("webview")).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // The shadow WebView records the loaded URL without fetching the page, so the tests fire
        // the client's page callbacks themselves.
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertEquals("Sitio", text(activity, R.id.title));
        assertEquals("https://example.com/page", shadowOf(web).getLastLoadedUrl());
        // The progress bar stays until the page reports it has finished.
        assertEquals(View.VISIBLE, visibility(activity, R.id.progressBar));
        client.onPageFinished(web, "https://example.com/page");
        assertEquals(View.GONE, visibility(activity, R.id.progressBar));
        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPageHidesThePageWhileItLoadsAndBlanksItOnBack() {
        CustomWebViewVideoActivity activity = Robolectric
                .buildActivity(CustomWebViewVideoActivity.class, tapMenuLink("video")).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        View progress = activity.findViewById(R.id.progressBar);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertEquals("Sitio", text(activity, R.id.title));
        assertEquals("https://example.com/page", shadowOf(web).getLastLoadedUrl());
        // While the page loads, the WebView is INVISIBLE rather than GONE, and the bar shows.
        client.onPageStarted(web, "https://example.com/page", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        client.onPageFinished(web, "https://example.com/page");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        // Back clears the page from the view before the screen finishes.
        activity.findViewById(R.id.back_icon).performClick();
        assertEquals("", shadowOf(web).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }
}
