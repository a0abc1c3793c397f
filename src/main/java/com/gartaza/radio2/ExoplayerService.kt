package com.gartaza.radio2

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import app.programs.ui.CurrentProgramNotifier
import app.ui2.AppSettings
import com.google.android.exoplayer2.Player

class ExoplayerService : Service() {
    lateinit var util: AppSettings
    lateinit var programmHelper: CurrentProgramNotifier
    var mediaData: MediaData? = null

    data class MediaData(val name: String?, val url: String?)

    class DescriptionAdapter {
        fun a(player: Player): CharSequence = ""
        fun e(player: Player): CharSequence? = null
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun startAudio() {}
    fun startVideo() {}
    fun changeMedia(data: MediaData?) {}
    fun onPlayerReady(state: AppSettings.PlayerState.PlayerStateReady) {}
    fun postCheckCurrentProgram() {}

    companion object {
        var currentMediaData: MediaData? = null

        @JvmStatic fun setState(state: Int) {}
        @JvmStatic fun onLastMediaDataChanged(data: MediaData?) { currentMediaData = data }
        @JvmStatic fun getDescriptionAdapter(service: ExoplayerService): DescriptionAdapter = DescriptionAdapter()
        @JvmStatic fun getArtworkBitmap(service: ExoplayerService): Bitmap? = null
        @JvmStatic fun getUtil(service: ExoplayerService): AppSettings? = if (service::util.isInitialized) service.util else null
        @JvmStatic fun getCurrentValue(service: ExoplayerService): String? = null
        @JvmStatic fun onPlayerState(service: ExoplayerService, state: state.PlayerState) {}
    }
}
