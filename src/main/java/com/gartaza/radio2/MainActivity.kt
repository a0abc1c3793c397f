/*
 * Runs the radio's main screen: it binds to ExoplayerService, watches the player's states, and
 * shows the song, artist and artwork through refreshNowPlaying, which ends by posting a follow-up
 * one second later via scheduleRefresh. Clicks arrive as MainActivityClickListener actions and
 * land in the companion's static handlers, which reach the activity's private state (socket,
 * recorder, handler, player service) through the instance they are passed. Sections are fragments
 * swapped into fragmentContainer, and shownFragment remembers the one that back or close removes.
 * The chat is built on the first chat click, and text, recorded audio and photos all go out
 * through sendMessage on that one socket. onDestroy undoes the binding, socket, recorder, pending
 * callbacks and coroutines in one place.
 */
package com.gartaza.radio2

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import androidx.fragment.app.Fragment
import app.ads.AdFragment
import app.ads.SponsorsFragment
import app.menu.MenuFragment
import app.programs.ui.ProgramFragment
import app.social.SocialFragment
import app.ui.MainActivityClickListener
import app.ui.MainActivityRunnable
import app.ui.MainDialogListener
import app.ui2.AppSettings
import app.ui2.ArtworkSlideRunnable
import app.ui2.ArtworkTransitions
import app.ui2.CoverType
import app.ui2.DialogHelper
import app.ui2.FileUtils
import app.ui2.PermissionActivity
import attributes.IntentHelper
import chat.ChatAdapter
import chat.ChatSocket
import com.gartaza.radio2.features.auth.Login
import com.gartaza.radio2.features.config.ConfigActivity
import com.gartaza.radio2.features.podcast.PodcastEpisodeActivity
import com.gartaza.button.AudioRecordView
import com.gartaza.radio2.features.trivia.TriviaActivity
import com.google.firebase.auth.FirebaseAuth
import json.JsonObj
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

/**
 * Implements MenuFragment.Listener so the menu's choices come back through onSectionSelected into
 * openSection.
 */
class MainActivity : PermissionActivity(), MenuFragment.Listener {
    lateinit var util: AppSettings
    /**
     * The audio button, the logo, the video button and onChangeMediaSource all branch on this
     * value, so it is set before any layout coroutine is launched.
     */
    var mediaType: MediaType = MediaType.AUDIO
    /** The media type's name in the layout coroutines. */
    var currentMediaType: MediaType by this::mediaType
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; refreshNowPlaying
     * returns early while it is null, but getPlayerService asserts it with !!, so its callers must
     * run only after binding.
     */
    private var playerService: ExoplayerService? = null
    /**
     * Main-thread scope for the layout coroutines, cancelled in onDestroy so none of them outlive
     * the activity.
     */
    private val scope = MainScope()
    /**
     * The refresh and the other MainActivityRunnable posts go through this handler, so onDestroy
     * can drop them all with one removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The bitmap last put on artworkView, compared by identity in refreshNowPlaying so the same
     * bitmap is not animated again on every refresh; it is set back to null when the default icon
     * is restored.
     */
    private var shownArtwork: Bitmap? = null

    /** Ready hides the connecting overlay; an error asks (once until its retry) to try again. */
    private val stateObserver = Observer { state ->
        if (state is AppSettings.PlayerState.PlayerStateReady) handler.post(MainActivityRunnable(this, 2))
        else if (ExoplayerService.errorState == 0) {
            ExoplayerService.setState(1)
            DialogHelper.instance.showErrorDialog(this, MainDialogListener(this, 2), MainDialogListener(this, 3))
        }
    }

    /** Once bound, audio starts and the now-playing refresh begins; without a binder nothing plays. */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Any other binder type returns here, leaving playerService null and nothing observed.
            val service = (binder as? ExoplayerService.PlayerBinder)?.service ?: return
            playerService = service
            // observeForever has no lifecycle owner, so onDestroy has to remove stateObserver
            // itself.
            service.playerStates.observeForever(stateObserver)
            MainDialogListener(this@MainActivity, 4).onClick(null, 0)
            handler.post(MainActivityRunnable(this@MainActivity, 3))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing it makes refreshNowPlaying stop at its null check and schedule no further
            // refresh.
            playerService = null
        }
    }
    private var chatAdapter: ChatAdapter? = null
    private var socket: ChatSocket? = null
    private var shownFragment: Fragment? = null
    /**
     * Set only between startRecording and stopRecording; stopRecording releases it and sets it
     * back to null.
     */
    private var recorder: MediaRecorder? = null
    /** Whether the last hold started the recorder; its clip is sent once. */
    private var clipRecorded = false
    /**
     * A getter, so each access builds a new File for the same fixed cache path, and every
     * recording writes to that one path.
     */
    private val recording get() = File(cacheDir, "chat_audio.m4a")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // util has to exist before any click handler or the openSection(9) check below reads
        // util.settings.
        util = AppSettings(this)
        setContentView(R.layout.activity_main)
        // Each control passes its MainActivityClickListener action; 10 is the video button.
        mapOf(R.id.logoView to 0, R.id.buttonShare to 2, R.id.buttonAccount to 3, R.id.buttonChat to 4,
            R.id.buttonSchedule to 5, R.id.buttonMenu to 6, R.id.buttonClose to 8, R.id.buttonInfo to 9,
            R.id.buttonVideo to 10, R.id.buttonPhoto to 1).forEach { (id, action) ->
            findViewById<View>(id).setOnClickListener(MainActivityClickListener(this, action))
        }
        findViewById<View>(R.id.buttonAudio).setOnClickListener {
            // Back from video the audio stream starts again; the logo sets AUDIO first and starts it itself.
            val fromVideo = mediaType == MediaType.VIDEO
            showMediaLayout(MediaType.AUDIO)
            if (fromVideo) playerService?.startAudio()
        }
        findViewById<AudioRecordView>(R.id.recordView).setRecordListener(AudioRecordListener(this))
        findViewById<View>(R.id.buttonSend).setOnClickListener {
            val input = findViewById<EditText>(R.id.chatInput)
            // A signed-out user is sent to sign in (section 6) instead; blank or whitespace-only
            // text is ignored and left in the box.
            if (!canSendMessage()) openSection(6)
            else if (input.text.isNotBlank()) {
                // Type 1 marks plain text; the box is cleared once the text is handed to
                // sendMessage, which does nothing with it while the chat has no socket.
                sendMessage(this, input.text.toString(), 1)
                input.setText("")
            }
        }
        // BIND_AUTO_CREATE creates the service if needed; playback only begins in
        // onServiceConnected, not here.
        bindService(Intent(this, ExoplayerService::class.java), connection, BIND_AUTO_CREATE)
        scope.launch { onRepeatOrientationCoroutine() }
        // A configured ad shows over the player when the app opens.
        if (util.settings.has("ad")) openSection(9)
    }

    /**
     * Menu choices use the same numbering as openSection.
     */
    override fun onSectionSelected(index: Int) = openSection(index)

    /**
     * Sections: 0 the player, 1 history and 2 social (SocialFragment), 3 sign out, 4 sponsors,
     * 5 trivia (signed-in users; others sign in first), 6 sign in, 7 podcasts, 8 settings, 9 the
     * ad, 10 the schedule.
     */
    fun openSection(index: Int) {
        // An index outside 0..10 matches no branch and does nothing.
        when (index) {
            0 -> closeSection()
            1, 2 -> showSection(SocialFragment())
            // Signing out only clears the Firebase session; the open section and the chat panel
            // stay as they are.
            3 -> FirebaseAuth.getInstance().signOut()
            4 -> showSection(SponsorsFragment())
            5 -> startActivity(Intent(this,
                if (FirebaseAuth.getInstance().currentUser == null) Login::class.java else TriviaActivity::class.java))
            6 -> startActivity(Intent(this, Login::class.java))
            7 -> startActivity(Intent(this, PodcastEpisodeActivity::class.java)
                .putExtra("podcastGroup", util.settings.getJSONArray("podcasts").toString()))
            // The settings screen returns to onActivityResult under REQUEST_CONFIG, whatever
            // result code it sets.
            8 -> startActivityForResult(Intent(this, ConfigActivity::class.java), REQUEST_CONFIG)
            // The ad's JSON reaches AdFragment as a string argument named ad.
            9 -> showSection(AdFragment().apply {
                arguments = Bundle().apply { putString("ad", util.settings.getJSONObject("ad").toString()) }
            })
            10 -> showSection(ProgramFragment())
        }
    }

    private fun showSection(fragment: Fragment) {
        // replace removes whatever fragmentContainer held, so only one section shows at a time.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        // Remembered so closeSection, back and the close button can remove it later.
        shownFragment = fragment
    }

    private fun closeSection(): Boolean {
        // A fragment that no longer has an activity counts as nothing shown, so back falls through
        // to the default behaviour.
        val fragment = shownFragment?.takeIf { it.activity != null } ?: return false
        supportFragmentManager.beginTransaction().remove(fragment).commit()
        shownFragment = null
        // The result tells onBackPressed whether back was consumed.
        return true
    }

    /**
     * The observer is removed before unbinding so the service's LiveData stops holding this
     * activity; the recorder is released, and queued runnables and coroutines are dropped before
     * super runs.
     */
    override fun onDestroy() {
        playerService?.playerStates?.removeObserver(stateObserver)
        unbindService(connection)
        socket?.close()
        stopRecording(this)
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    @Deprecated("Settings return here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Settings results recheck the media source whatever their result code; photo results need
        // RESULT_OK and data, and the range 1..2 covers exactly REQUEST_CAMERA and
        // REQUEST_GALLERY, so a cancelled picker sends nothing.
        if (requestCode == REQUEST_CONFIG) scope.launch { OnChangeMediaSourceCoroutine(this@MainActivity) }
        else if (resultCode == RESULT_OK && data != null && requestCode in REQUEST_CAMERA..REQUEST_GALLERY) sendPhoto(requestCode, data)
    }

    /** The camera's picture or the chosen image, recompressed and sent as Base64 (type 3). */
    private fun sendPhoto(requestCode: Int, data: Intent) {
        // Every photo overwrites this one cache file before it is encoded.
        val photo = File(cacheDir, "chat_photo.jpg")
        // The camera's bitmap is re-encoded as JPEG at quality 100, while a gallery image's bytes
        // are copied unchanged.
        photo.outputStream().use { out ->
            @Suppress("DEPRECATION")
            if (requestCode == REQUEST_CAMERA) (data.extras?.get("data") as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out)
            else contentResolver.openInputStream(data.data!!)?.use { it.copyTo(out) }
        }
        // The sign-in check comes after the file is written, so a signed-out user's photo is saved
        // but not sent.
        if (canSendMessage()) sendMessage(this, with(FileUtils) { encodeFile(photo.path, true) }, 3)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation passes a 300L delay argument to InPortraitLayoutCoroutine, where
        // showMediaLayout passes 0L.
        scope.launch { InPortraitLayoutCoroutine(300L, this@MainActivity) }
    }

    /** Audio shows the artwork in portrait; video shows the video area in its orientation. */
    private fun showMediaLayout(type: MediaType) {
        mediaType = type
        // Only audio forces portrait; video leaves the orientation to updateVideoOrientation.
        if (type == MediaType.AUDIO) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        scope.launch { InPortraitLayoutCoroutine(0L, this@MainActivity) }
        // Both coroutines are launched without waiting on each other, and mediaType is already
        // updated when they start.
        scope.launch { InitVideoModeCoroutine(this@MainActivity) }
    }

    @Deprecated("Kept for the fragments that call it")
    override fun onBackPressed() {
        // Back first closes an open section; only when none is shown does the activity handle back
        // itself.
        if (!closeSection()) super.onBackPressed()
    }

    /**
     * These three wrappers expose PermissionActivity's permission state and request to code
     * outside this class.
     */
    fun hasCameraPermission(): Boolean = cameraGranted

    fun hasStoragePermission(): Boolean = writeStorageGranted

    fun requestPhotoPermissions() = requestPermissions()

    /** Chat messages are sent by a signed-in user. */
    fun canSendMessage(): Boolean = FirebaseAuth.getInstance().currentUser != null

    /** Video follows the sensor, or is forced to the configured orientation. */
    fun updateVideoOrientation(force: Boolean) {
        // Example: force with orientation() equal to "horizontal" gives SENSOR_LANDSCAPE, force
        // with any other value gives SENSOR_PORTRAIT, and no force lets the sensor choose freely.
        requestedOrientation = if (!force) ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else if (util.orientation() == "horizontal") ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /** After the settings: the newly chosen video stream plays if video is playing. */
    fun onChangeMediaSource() {
        // Audio mode ignores the change; action 5 is fired directly with a null dialog.
        if (mediaType == MediaType.VIDEO) MainDialogListener(this, 5).onClick(null, 0)
    }

    companion object {
        /**
         * Kept apart from REQUEST_CAMERA and REQUEST_GALLERY so onActivityResult can tell settings
         * from photo results; those two stay 1 and 2 for its range check.
         */
        private const val REQUEST_CONFIG = 23662
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_GALLERY = 2
        var isFirstLaunch = false

        /** The logo plays the radio's audio. */
        @JvmStatic fun onLogoClick(activity: MainActivity, view: View) {
            // mediaType is set before action 6 runs so it sees AUDIO; unlike the audio button,
            // this changes neither the orientation nor the layout.
            activity.mediaType = MediaType.AUDIO
            MainDialogListener(activity, 6).onClick(null, 0)
        }
        @JvmStatic fun onShareClick(activity: MainActivity, view: View) {
            // The share text is the configured name followed by a Play Store link built from this
            // app's packageName.
            val text = activity.util.links().optString("name") + " https://play.google.com/store/apps/details?id=" + activity.packageName
            // A null title leaves the chooser with its default heading.
            activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
        /** Opens the chat panel; the first time, it connects the chat and lists its messages. */
        @JvmStatic fun onChatClick(activity: MainActivity, view: View) {
            activity.findViewById<View>(R.id.chatPanel).visibility = View.VISIBLE
            // An existing socket means the chat is already set up, so later clicks only show the
            // panel again.
            if (activity.socket != null) return
            val list = activity.findViewById<RecyclerView>(R.id.chatList)
            val layoutManager = LinearLayoutManager(activity)
            // The scroll listener pages back through older messages; its isLoading and hasMore
            // flags are reset in the socket callback below.
            val pages = ChatScrollListener(activity, layoutManager)
            val adapter = ChatAdapter { CustomDialogLambda(activity).invoke(it) }
            list.setLayoutManager(layoutManager)
            list.setAdapter(adapter)
            list.addOnScrollListener(pages)
            activity.chatAdapter = adapter
            // The callback gets each batch with a flag for older history; only older batches end a
            // page load, and an empty older batch marks the end of the history.
            activity.socket = ChatSocket(AppSettings.baseUrl() + "chat") { messages, older ->
                adapter.add(messages, older)
                if (older) {
                    pages.isLoading = false
                    pages.hasMore = messages.isNotEmpty()
                }
            }.also { it.connect() }
        }
        /**
         * The menu opens as a section, so back or close removes it like any other.
         */
        @JvmStatic fun onMenuClick(activity: MainActivity, view: View) = activity.showSection(MenuFragment())
        @JvmStatic fun onCloseClick(activity: MainActivity, view: View) {
            activity.closeSection()
            // The socket stays connected, so the next chat click only shows the panel.
            activity.findViewById<View>(R.id.chatPanel).visibility = View.GONE
        }
        @JvmStatic fun onInfoClick(activity: MainActivity, view: View) = activity.openSection(8)
        @JvmStatic fun onVideoClick(activity: MainActivity, view: View) {
            // The video layout is set before action 7 runs, so that action sees VIDEO.
            activity.showMediaLayout(MediaType.VIDEO)
            MainDialogListener(activity, 7).onClick(null, 0)
        }
        /** 0 takes a picture, 1 picks one from the gallery, 2 cancels. */
        @JvmStatic fun onPhotoOptionSelected(items: Array<CharSequence>, activity: MainActivity, dialog: DialogInterface, which: Int) {
            when (which) {
                // Both results return to onActivityResult, which reads the camera's bitmap or the
                // picked URI.
                0 -> activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
                1 -> activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
                else -> dialog.dismiss()
            }
        }
        /** Shows the service's song, artist and cover; a new song dims the banner for a moment. */
        @JvmStatic fun refreshNowPlaying(activity: MainActivity) {
            // Without a bound service nothing is refreshed and no next refresh is scheduled.
            val service = activity.playerService ?: return
            val adapter = ExoplayerService.getDescriptionAdapter(service)
            val song = activity.findViewById<TextView>(R.id.songText)
            // A null title becomes an empty string, so it compares against the text view's empty
            // text instead of the word null.
            val title = adapter.e(service.player)?.toString().orEmpty()
            // Only a changed title dims the banner to half opacity and queues action 1 300 ms
            // later; an unchanged title on later refreshes leaves it alone.
            if (song.text.toString() != title) {
                song.text = title
                activity.findViewById<View>(R.id.tv_banner).alpha = 0.5f
                activity.handler.postDelayed(MainActivityRunnable(activity, 1), 300)
            }
            activity.findViewById<TextView>(R.id.artistText).text = adapter.a(service.player)
            val artwork = ExoplayerService.getArtworkBitmap(service)
            val view = activity.findViewById<ImageView>(R.id.artworkView)
            // Without a cover the layout's default artwork shows again.
            if (service.track?.typeImage == CoverType.DEFAULT_COVER && activity.shownArtwork != null) {
                activity.shownArtwork = null
                view.setImageResource(R.mipmap.ic_launcher)
            } else if (artwork != null && artwork !== activity.shownArtwork) {
                // shownArtwork is set before the animation starts, so the next refresh does not
                // start it again.
                activity.shownArtwork = artwork
                // A program's image slides in; an artist's cover fades in.
                if (service.track?.url == ExoplayerService.currentMediaData?.url) view.post(ArtworkSlideRunnable(view, view.width.toFloat(), 300, artwork))
                else ArtworkTransitions.startArtworkAnimation(view, artwork, 300)
            }
            // Rescheduled on every run that found a service, which keeps the refresh going roughly
            // once a second.
            scheduleRefresh(activity)
        }
        @JvmStatic fun hideOverlay(activity: MainActivity) {
            activity.findViewById<View>(R.id.loadingView).visibility = View.GONE
        }
        @JvmStatic fun scheduleRefresh(activity: MainActivity) {
            // Posted on the activity's handler, so onDestroy's removeCallbacksAndMessages cancels
            // it.
            activity.handler.postDelayed(MainActivityRunnable(activity, 0), 1000)
        }
        @JvmStatic fun getMediaType(activity: MainActivity): MediaType = activity.mediaType
        /**
         * Throws if called before the service connects or after it disconnects.
         */
        @JvmStatic fun getPlayerService(activity: MainActivity): ExoplayerService = activity.playerService!!
        /** The error dialog's exit closes the player screen. */
        @JvmStatic fun afterDialogClosed(activity: MainActivity) = activity.finish()
        /** Opens the link in a chat message's text. */
        @JvmStatic fun openJsonLink(activity: MainActivity, json: JsonObj) {
            // Only the first URL-like run in the message is used; with no match nothing opens, and
            // a match already starting with http in any letter case is kept as it is.
            val link = Patterns.WEB_URL.matcher(json.optString("message"))
            // A link without a scheme opens as https.
            if (link.find()) IntentHelper.openLink(activity, link.group().let { if (it.startsWith("http", true)) it else "https://$it" })
        }
        /** Records the microphone; without the permission the snackbar asks to check it. */
        @JvmStatic fun startRecording(activity: MainActivity) {
            // Cleared first so a hold that is denied or fails to start leaves nothing to send.
            activity.clipRecorded = false
            if (!activity.recordAudioGranted) {
                // Action 7 gets the record view as its view before the permission request starts.
                MainActivityClickListener(activity, 7).onClick(activity.findViewById(R.id.recordView))
                activity.requestPermissions()
                return
            }
            @Suppress("DEPRECATION")
            activity.recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(activity.recording.path)
                // If prepare() or start() throws, the exception leaves here before recorder or
                // clipRecorded is set.
                prepare()
                start()
            }
            activity.clipRecorded = true
        }
        @JvmStatic fun stopRecording(activity: MainActivity) {
            // A null recorder makes this a no-op, so onDestroy can call it whether or not anything
            // is recording.
            activity.recorder?.run {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    // Stopped before any audio was written.
                }
                // release runs even when stop threw, so the recorder is freed in both cases.
                release()
            }
            activity.recorder = null
        }
        /** The last hold's clip, once; null when that hold recorded nothing. */
        @JvmStatic fun getRecordedAudio(activity: MainActivity): String? {
            // The flag is reset on read, so a second call for the same hold returns null.
            if (!activity.clipRecorded) return null
            activity.clipRecorded = false
            // A missing file encodes as an empty string rather than null; NO_WRAP keeps the Base64
            // on one line inside the JSON message.
            return Base64.encodeToString(activity.recording.takeIf { it.exists() }?.readBytes() ?: ByteArray(0), Base64.NO_WRAP)
        }
        /** Sends a chat message: text (1), audio (2) or a photo (3), from the signed-in user; no payload sends nothing. */
        @JvmStatic fun sendMessage(activity: MainActivity, payload: String?, type: Int) {
            payload ?: return
            // With no socket the message goes nowhere; when signed out the uid is null and
            // JSONObject.put with a null value leaves the user key out.
            activity.socket?.send(JSONObject().put("type", type).put("message", payload)
                .put("user", FirebaseAuth.getInstance().currentUser?.uid))
        }
        @JvmStatic fun getChatAdapter(activity: MainActivity): ChatAdapter? = activity.chatAdapter
        @JvmStatic fun getSocket(activity: MainActivity): ChatSocket? = activity.socket
    }
}
