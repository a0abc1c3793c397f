package com.gartaza.radio2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.menu.MenuFragment
import app.ui2.AppSettings
import app.ui2.PermissionActivity
import chat.ChatAdapter
import chat.ChatSocket
import json.JsonObj

class MainActivity : PermissionActivity(), MenuFragment.Listener {
    lateinit var util: AppSettings
    var currentMediaType: MediaType = MediaType.AUDIO
    var mediaType: MediaType = MediaType.AUDIO
    private var playerService: ExoplayerService? = null
    private var chatAdapter: ChatAdapter? = null
    private var socket: ChatSocket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        util = AppSettings(this)
        setContentView(R.layout.activity_main)
    }

    override fun onSectionSelected(index: Int) = openSection(index)

    fun openSection(index: Int) {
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
        var isFirstLaunch = false

        @JvmStatic fun onLogoClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onShareClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onChatClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onMenuClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onCloseClick(activity: MainActivity, view: View) {}
        @JvmStatic fun onInfoClick(activity: MainActivity, view: View) {}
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
