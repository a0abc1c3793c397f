package com.gartaza.radio2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.AdFragment
import app.ads.SponsorsFragment
import app.menu.MenuFragment
import app.programs.ui.ProgramFragment
import app.social.SocialFragment
import app.ui.MainActivityClickListener
import app.ui2.AppSettings
import app.ui2.PermissionActivity
import chat.ChatAdapter
import chat.ChatSocket
import com.gartaza.radio2.features.auth.Login
import com.gartaza.radio2.features.config.ConfigActivity
import com.gartaza.radio2.features.podcast.PodcastEpisodeActivity
import com.gartaza.radio2.features.trivia.TriviaActivity
import com.google.firebase.auth.FirebaseAuth
import json.JsonObj

class MainActivity : PermissionActivity(), MenuFragment.Listener {
    lateinit var util: AppSettings
    var currentMediaType: MediaType = MediaType.AUDIO
    var mediaType: MediaType = MediaType.AUDIO
    private var playerService: ExoplayerService? = null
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

    @Deprecated("Kept for the fragments that call it")
    override fun onBackPressed() {
        if (!closeSection()) super.onBackPressed()
    }

    fun hasCameraPermission(): Boolean = cameraGranted

    fun hasStoragePermission(): Boolean = writeStorageGranted

    fun requestPhotoPermissions() = requestPermissions()

    fun canSendMessage(): Boolean = false

    fun updateVideoOrientation(force: Boolean) {
    }

    fun onChangeMediaSource() {
    }

    companion object {
        private const val REQUEST_CONFIG = 23662
        var isFirstLaunch = false

        @JvmStatic fun onLogoClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onShareClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onChatClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onMenuClick(activity: MainActivity, view: View) = activity.showSection(MenuFragment())
        @JvmStatic fun onCloseClick(activity: MainActivity, view: View) { activity.closeSection() }
        @JvmStatic fun onInfoClick(activity: MainActivity, view: View) = activity.openSection(8)
        @JvmStatic fun onVideoClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onPhotoOptionSelected(items: Array<CharSequence>, activity: MainActivity, dialog: DialogInterface, which: Int) {}
        @JvmStatic fun refreshNowPlaying(activity: MainActivity) {}
        @JvmStatic fun hideOverlay(activity: MainActivity) {}
        @JvmStatic fun scheduleRefresh(activity: MainActivity) {}
        @JvmStatic fun getMediaType(activity: MainActivity): MediaType = activity.mediaType
        @JvmStatic fun getPlayerService(activity: MainActivity): ExoplayerService = activity.playerService!!
        @JvmStatic fun afterDialogClosed(activity: MainActivity) {}
        @JvmStatic fun openJsonLink(activity: MainActivity, json: JsonObj) {}
        @JvmStatic fun startRecording(activity: MainActivity) {}
        @JvmStatic fun stopRecording(activity: MainActivity) {}
        @JvmStatic fun getRecordedAudio(activity: MainActivity): String = ""
        @JvmStatic fun sendMessage(activity: MainActivity, payload: String, type: Int) {}
        @JvmStatic fun getChatAdapter(activity: MainActivity): ChatAdapter? = activity.chatAdapter
        @JvmStatic fun getSocket(activity: MainActivity): ChatSocket? = activity.socket
    }
}
