package com.gartaza.radio2

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import app.programs.ui.CurrentProgramNotifier
import app.ui.LinkClickListener
import app.ui2.AppSettings
import app.ui2.CoverType
import app.ui2.TrackMetadata
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import metadata.RadioMetadata
import reader.ReaderApiDataSourceImpl
import reader.ReaderApiRepository
import result.Result

/**
 * Plays the configured audio stream or the chosen video stream, polls the now-playing metadata once
 * the player is ready, and follows the stored schedule's current program (RepeatFunCoroutine).
 */
class ExoplayerService : Service() {
    lateinit var util: AppSettings
    lateinit var programmHelper: CurrentProgramNotifier
    lateinit var player: ExoPlayer
    lateinit var queueNavigator: TimelineQueueNavigator
    lateinit var mediaSession: MediaSessionCompat
    /** The player's states; this service (LinkClickListener) and the bound activity observe them. */
    val playerStates = MutableLiveData<state.PlayerState>()
    /** The program airing now, as the last schedule check found it. */
    var mediaData: MediaData? = null
    /** What is shown as now playing: artist, song and cover. */
    var track: TrackMetadata? = null
        private set
    private var program: MediaData? = null
    private var metadata: RadioMetadata? = null
    private var artwork: Bitmap? = null
    private var currentUrl: String? = null
    private val descriptionAdapter = DescriptionAdapter()
    private val scope = MainScope()

    /** A program: its title and its image. */
    data class MediaData(val name: String?, val url: String?)

    inner class PlayerBinder : Binder() {
        val service get() = this@ExoplayerService
    }

    /** Content text (a: the artist, else the radio's name) and title (e: the song, else the program). */
    inner class DescriptionAdapter {
        fun a(player: Player): CharSequence = track?.artist ?: util.links().optString("name")
        fun e(player: Player): CharSequence? = track?.song ?: program?.name
    }

    override fun onCreate() {
        super.onCreate()
        util = AppSettings(this)
        util.coverCallback = AppSettings.CoverCallback {
            artwork = it
            queueNavigator.onTimelineChanged(player)
        }
        programmHelper = CurrentProgramNotifier(this) { _, program -> mediaData = program?.let { MediaData(it.title, it.image) } }
        player = ExoPlayer.Builder(this).build()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) playerStates.setValue(AppSettings.PlayerState.PlayerStateReady())
            }

            override fun onPlayerError(error: PlaybackException) {
                playerStates.setValue(AppSettings.PlayerState.PlayerStateError())
            }
        })
        mediaSession = MediaSessionCompat(this, "ExoplayerService")
        mediaSession.setActive(true)
        // The session's queue follows the player's item, the now-playing track and its cover.
        queueNavigator = MediaSessionCallback(this, mediaSession)
        playerStates.observeForever(LinkClickListener(this))
        scope.launch { ExoplayerObserversCoroutine(this@ExoplayerService) }
        scope.launch { RepeatFunCoroutine(this@ExoplayerService) }
    }

    override fun onBind(intent: Intent?): IBinder = PlayerBinder()

    override fun onDestroy() {
        AppSettings.setPolling(false)
        setState(0)
        scope.cancel()
        player.release()
        mediaSession.release()
        super.onDestroy()
    }

    fun startAudio() = play(util.settings.getString("audio"))

    fun startVideo() = play(util.videos.d(util.videoIndex).getString("url"))

    private fun play(url: String) {
        currentUrl = url
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.setPlayWhenReady(true)
        queueNavigator.onTimelineChanged(player)
    }

    fun changeMedia(data: MediaData?) {
        program = data
    }

    /** Shows the last metadata again, with the current program's image when it brings no cover. */
    fun postCheckCurrentProgram() {
        metadata?.let { show(it) }
    }

    /** Starts polling the now-playing metadata; a failed request (an ERROR result) changes nothing. */
    fun onPlayerReady(state: AppSettings.PlayerState.PlayerStateReady) {
        if (AppSettings.isPolling()) return
        AppSettings.setPolling(true)
        scope.launch {
            ReaderApiRepository(ReaderApiDataSourceImpl(this@ExoplayerService)).fetchMetadata().collect { result ->
                if (result.status == Result.Status.SUCCESS) result.data?.let { show(it.toMetadata()) }
            }
        }
    }

    private fun show(metadata: RadioMetadata) {
        this.metadata = metadata
        val cover = metadata.image?.takeIf { it.isNotEmpty() } ?: program?.url?.takeIf { it.isNotEmpty() }
        val type = if (cover == null) CoverType.DEFAULT_COVER else if (cover == metadata.image) CoverType.ARTIST_COVER else CoverType.PROGRAM_COVER
        if (cover != track?.url) {
            artwork = null
            cover?.let { util.loadCover(this, it) }
        }
        track = TrackMetadata(metadata.artist ?: "", metadata.song ?: "", cover, type)
        queueNavigator.onTimelineChanged(player)
    }

    companion object {
        var currentMediaData: MediaData? = null
        /** 1 while the bound activity shows the player's error dialog; its retry sets 0 again. */
        var errorState = 0
            private set

        @JvmStatic fun setState(state: Int) { errorState = state }
        @JvmStatic fun onLastMediaDataChanged(data: MediaData?) { currentMediaData = data }
        @JvmStatic fun getDescriptionAdapter(service: ExoplayerService): DescriptionAdapter = service.descriptionAdapter
        @JvmStatic fun getArtworkBitmap(service: ExoplayerService): Bitmap? = service.artwork
        @JvmStatic fun getUtil(service: ExoplayerService): AppSettings? = if (service::util.isInitialized) service.util else null
        @JvmStatic fun getCurrentValue(service: ExoplayerService): String? = service.currentUrl

        /**
         * The player's states as LinkClickListener hands them on. Each goes into the state flow
         * (ready to onPlayerReady) and the media now playing is stored.
         */
        @JvmStatic fun onPlayerState(service: ExoplayerService, state: state.PlayerState) {
            service.util.setPlayerState(state as AppSettings.PlayerState)
            @Suppress("UNCHECKED_CAST")
            service.scope.launch(block = ObserverSuspendLambda(service, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
