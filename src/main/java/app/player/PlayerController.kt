package app.player

import android.content.pm.PackageManager
import android.opengl.GLSurfaceView
import android.os.Build

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Player controller
 *
 * Provides controlling and listeners for ExoPlayer.
 *
 * @property playerView view that shows the player
 * @property rawResourceIds raw resources that are played one after another
 */
class PlayerController(
    val playerView: PlayerView,
    vararg val rawResourceIds: Int,
) : DialogCallback {

    var dataSourceFactory: DefaultDataSourceFactory? = null

    var mediaSource: MediaSource? = null

    var player: SimpleExoPlayer? = null

    /**
     * Pauses a GLSurfaceView first, then releases the player and clears every reference, so the
     * next onCancel builds a fresh player. With no player, only the pause happens.
     */
    override fun onConfirm() {
        playerView.videoSurfaceView.apply {
            if (this is GLSurfaceView) {
                onPause()
            }
        }

        player?.let {
            it.release()
            // Clearing player is what lets onCancel rebuild, since it only builds when player is
            // null.
            player = null
            mediaSource = null
            dataSourceFactory = null
        }
    }

    /**
     * Builds the player only when none exists, prepares mediaSource when both exist, then resumes
     * the GL surface paused in onConfirm.
     */
    override fun onCancel() {
        if (player == null) {
            val context = playerView.context
            // Stays "?" when the package lookup fails. versionName itself may be null.
            var version: String? = "?"
            try {
                version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // keep the placeholder version
            }
            val userAgent = "DemoApp/$version (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.14.2"
            dataSourceFactory = DefaultDataSourceFactory(context, userAgent)

            // one progressive source per raw resource, played in sequence
            val concatenatedSource = ConcatenatingMediaSource()
            // Sources keep the order of rawResourceIds. An empty list gives an empty concatenated
            // source.
            for (resourceId in rawResourceIds) {
                val factory = dataSourceFactory
                // Always set at this point, but a mutable property cannot be smart-cast, so it is
                // checked.
                if (factory != null) {
                    val uri = RawResourceDataSource.buildRawResourceUri(resourceId)
                    val source = ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri(uri))
                    concatenatedSource.addMediaSource(source)
                }
            }
            mediaSource = concatenatedSource

            val newPlayer = SimpleExoPlayer.Builder(context).build()
            // Attributes are set without audio focus handling.
            newPlayer.setAudioAttributes(AudioAttributes.DEFAULT, false)
            // Requests play-when-ready as true so playback starts once prepared.
            newPlayer.playWhenReady = true
            newPlayer.addListener(PlayerListener())
            newPlayer.repeatMode = Player.REPEAT_MODE_ONE
            player = newPlayer
            playerView.player = newPlayer
        }

        //media source exists, do it!
        mediaSource?.let { media ->
            player?.let { current ->
                //prepare media and start
                current.setMediaSources(listOf(media))
                current.prepare()
            }
        }

        //resume the surface view paused in onConfirm()
        playerView.videoSurfaceView.apply {
            if (this is GLSurfaceView) {
                onResume()
            }
        }
    }

    /**
     * Seeks only when index differs from the current window, to the window's default position.
     */
    override fun onSelect(index: Int) {
        player?.let { player ->
            when (player.currentWindowIndex == index) {
                true -> {
                    //already at this window
                }
                false -> { player.seekTo(index, com.google.android.exoplayer2.C.TIME_UNSET) }
            }
        }
    }

    /**
     * Player listener
     *
     */
    class PlayerListener : Player.EventListener {

        /**
         * Records player errors.
         *
         * @param e the player error
         */
        override fun onPlayerError(e: ExoPlaybackException) = FirebaseCrashlytics.getInstance().recordException(e)

        /**
         * Track changes are ignored.
         *
         * @param trackGroups the available track groups
         * @param trackSelections the selected tracks
         */
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) = Unit

        override fun onPlayWhenReadyChanged(z: Boolean, i1: Int) = Unit
    }
}
