package com.gartaza.radio2

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.r_2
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
import app.ui2.DialogHelper
import app.ui2.PermissionActivity
import chat.ChatAdapter
import chat.ChatSocket
import com.gartaza.radio2.features.auth.Login
import com.gartaza.radio2.features.config.ConfigActivity
import com.gartaza.radio2.features.podcast.PodcastEpisodeActivity
import com.gartaza.radio2.features.trivia.TriviaActivity
import com.google.firebase.auth.FirebaseAuth
import json.JsonObj
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : PermissionActivity(), MenuFragment.Listener {
    lateinit var util: AppSettings
    var mediaType: MediaType = MediaType.AUDIO
    /** The media type's name in the layout coroutines. */
    var currentMediaType: MediaType by this::mediaType
    private var playerService: ExoplayerService? = null
    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())
    private var shownArtwork: Bitmap? = null

    /** Ready hides the connecting overlay; an error asks (once until its retry) to try again. */
    private val stateObserver = r_2 { state ->
        if (state is AppSettings.PlayerState.PlayerStateReady) handler.post(MainActivityRunnable(this, 2))
        else if (ExoplayerService.errorState == 0) {
            ExoplayerService.setState(1)
            DialogHelper.instance.showErrorDialog(this, MainDialogListener(this, 2), MainDialogListener(this, 3))
        }
    }

    /** Once bound, audio starts and the now-playing refresh begins; without a binder nothing plays. */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? ExoplayerService.PlayerBinder)?.service ?: return
            playerService = service
            service.playerStates.observeForever(stateObserver)
            MainDialogListener(this@MainActivity, 4).onClick(null, 0)
            handler.post(MainActivityRunnable(this@MainActivity, 3))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playerService = null
        }
    }
    private var chatAdapter: ChatAdapter? = null
    private var socket: ChatSocket? = null
    private var shownFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        util = AppSettings(this)
        setContentView(R.layout.activity_main)
        // Each control passes its MainActivityClickListener action; 10 is the video button.
        mapOf(R.id.logoView to 0, R.id.buttonShare to 2, R.id.buttonAccount to 3, R.id.buttonChat to 4,
            R.id.buttonSchedule to 5, R.id.buttonMenu to 6, R.id.buttonClose to 8, R.id.buttonInfo to 9,
            R.id.buttonVideo to 10).forEach { (id, action) ->
            findViewById<View>(id).setOnClickListener(MainActivityClickListener(this, action))
        }
        findViewById<View>(R.id.buttonAudio).setOnClickListener { showMediaLayout(MediaType.AUDIO) }
        bindService(Intent(this, ExoplayerService::class.java), connection, BIND_AUTO_CREATE)
        scope.launch { onRepeatOrientationCoroutine() }
        // A configured ad shows over the player when the app opens.
        if (util.settings.has("ad")) openSection(9)
    }

    override fun onSectionSelected(index: Int) = openSection(index)

    /**
     * Sections: 0 the player, 1 history and 2 social (SocialFragment), 3 sign out, 4 sponsors,
     * 5 trivia (signed-in users; others sign in first), 6 sign in, 7 podcasts, 8 settings, 9 the
     * ad, 10 the schedule.
     */
    fun openSection(index: Int) {
        when (index) {
            0 -> closeSection()
            1, 2 -> showSection(SocialFragment())
            3 -> FirebaseAuth.getInstance().signOut()
            4 -> showSection(SponsorsFragment())
            5 -> startActivity(Intent(this,
                if (FirebaseAuth.getInstance().currentUser == null) Login::class.java else TriviaActivity::class.java))
            6 -> startActivity(Intent(this, Login::class.java))
            7 -> startActivity(Intent(this, PodcastEpisodeActivity::class.java)
                .putExtra("podcastGroup", util.settings.getJSONArray("podcasts").toString()))
            8 -> startActivityForResult(Intent(this, ConfigActivity::class.java), REQUEST_CONFIG)
            9 -> showSection(AdFragment().apply {
                arguments = Bundle().apply { putString("ad", util.settings.getJSONObject("ad").toString()) }
            })
            10 -> showSection(ProgramFragment())
        }
    }

    private fun showSection(fragment: Fragment) {
        supportFragmentManager.i().replace(R.id.fragmentContainer, fragment).g()
        shownFragment = fragment
    }

    private fun closeSection(): Boolean {
        val fragment = shownFragment?.takeIf { it.activity != null } ?: return false
        supportFragmentManager.i().l(fragment).g()
        shownFragment = null
        return true
    }

    override fun onDestroy() {
        playerService?.playerStates?.removeObserver(stateObserver)
        unbindService(connection)
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    @Deprecated("Settings return here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CONFIG) scope.launch { OnChangeMediaSourceCoroutine(this@MainActivity) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        scope.launch { InPortraitLayoutCoroutine(300L, this@MainActivity) }
    }

    /** Audio shows the artwork in portrait; video shows the video area in its orientation. */
    private fun showMediaLayout(type: MediaType) {
        mediaType = type
        if (type == MediaType.AUDIO) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        scope.launch { InPortraitLayoutCoroutine(0L, this@MainActivity) }
        scope.launch { InitVideoModeCoroutine(this@MainActivity) }
    }

    @Deprecated("Kept for the fragments that call it")
    override fun onBackPressed() {
        if (!closeSection()) super.onBackPressed()
    }

    fun hasCameraPermission(): Boolean = cameraGranted

    fun hasStoragePermission(): Boolean = writeStorageGranted

    fun requestPhotoPermissions() = requestPermissions()

    fun canSendMessage(): Boolean = false

    /** Video follows the sensor, or is forced to the configured orientation. */
    fun updateVideoOrientation(force: Boolean) {
        requestedOrientation = if (!force) ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else if (util.orientation() == "horizontal") ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /** After the settings: the newly chosen video stream plays if video is playing. */
    fun onChangeMediaSource() {
        if (mediaType == MediaType.VIDEO) MainDialogListener(this, 5).onClick(null, 0)
    }

    companion object {
        private const val REQUEST_CONFIG = 23662
        var isFirstLaunch = false

        /** The logo plays the radio's audio. */
        @JvmStatic fun onLogoClick(activity: MainActivity, view: View) = MainDialogListener(activity, 6).onClick(null, 0)
        @JvmStatic fun onShareClick(activity: MainActivity, view: View) {
            val text = activity.util.links().optString("name") + " https://play.google.com/store/apps/details?id=" + activity.packageName
            activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
        @JvmStatic fun onChatClick(activity: MainActivity, view: View) {
            activity.findViewById<View>(R.id.chatPanel).visibility = View.VISIBLE
        }
        @JvmStatic fun onMenuClick(activity: MainActivity, view: View) = activity.showSection(MenuFragment())
        @JvmStatic fun onCloseClick(activity: MainActivity, view: View) {
            activity.closeSection()
            activity.findViewById<View>(R.id.chatPanel).visibility = View.GONE
        }
        @JvmStatic fun onInfoClick(activity: MainActivity, view: View) = activity.openSection(8)
        @JvmStatic fun onVideoClick(activity: MainActivity, view: View) {
            activity.showMediaLayout(MediaType.VIDEO)
            MainDialogListener(activity, 7).onClick(null, 0)
        }
        @JvmStatic fun onPhotoOptionSelected(items: Array<CharSequence>, activity: MainActivity, dialog: DialogInterface, which: Int) {}
        /** Shows the service's song, artist and cover; a new song dims the banner for a moment. */
        @JvmStatic fun refreshNowPlaying(activity: MainActivity) {
            val service = activity.playerService ?: return
            val adapter = ExoplayerService.getDescriptionAdapter(service)
            val song = activity.findViewById<TextView>(R.id.songText)
            val title = adapter.e(service.player)?.toString().orEmpty()
            if (song.text.toString() != title) {
                song.text = title
                activity.findViewById<View>(R.id.tv_banner).alpha = 0.5f
                activity.handler.postDelayed(MainActivityRunnable(activity, 1), 300)
            }
            activity.findViewById<TextView>(R.id.artistText).text = adapter.a(service.player)
            val artwork = ExoplayerService.getArtworkBitmap(service)
            if (artwork != null && artwork !== activity.shownArtwork) {
                activity.shownArtwork = artwork
                val view = activity.findViewById<ImageView>(R.id.artworkView)
                // A program's image slides in; an artist's cover fades in.
                if (service.track?.url == ExoplayerService.currentMediaData?.url) view.post(ArtworkSlideRunnable(view, view.width.toFloat(), 300, artwork))
                else ArtworkTransitions.startArtworkAnimation(view, artwork, 300)
            }
            scheduleRefresh(activity)
        }
        @JvmStatic fun hideOverlay(activity: MainActivity) {
            activity.findViewById<View>(R.id.loadingView).visibility = View.GONE
        }
        @JvmStatic fun scheduleRefresh(activity: MainActivity) {
            activity.handler.postDelayed(MainActivityRunnable(activity, 0), 1000)
        }
        @JvmStatic fun getMediaType(activity: MainActivity): MediaType = activity.mediaType
        @JvmStatic fun getPlayerService(activity: MainActivity): ExoplayerService = activity.playerService!!
        /** The error dialog's exit closes the player screen. */
        @JvmStatic fun afterDialogClosed(activity: MainActivity) = activity.finish()
        @JvmStatic fun openJsonLink(activity: MainActivity, json: JsonObj) {}
        @JvmStatic fun startRecording(activity: MainActivity) {}
        @JvmStatic fun stopRecording(activity: MainActivity) {}
        @JvmStatic fun getRecordedAudio(activity: MainActivity): String = ""
        @JvmStatic fun sendMessage(activity: MainActivity, payload: String, type: Int) {}
        @JvmStatic fun getChatAdapter(activity: MainActivity): ChatAdapter? = activity.chatAdapter
        @JvmStatic fun getSocket(activity: MainActivity): ChatSocket? = activity.socket
    }
}
