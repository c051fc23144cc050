package app.player

import android.content.pm.PackageManager
import android.opengl.GLSurfaceView
import android.os.Build
import android.util.Log

import com.google.android.exoplayer2.ui.PlayerView

import d9.a1_2
import d9.n0_2
import d9.s0_2
import d9.u0_2

import java.util.ArrayList
import java.util.Collections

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

    var dataSourceFactory: ra.p_2? = null

    var mediaSource: da.q_2? = null

    var player: a1_2? = null

    /**
     * Pauses a GLSurfaceView first, then releases the player and clears every reference, so the
     * next onCancel builds a fresh player. With no player, only the pause happens.
     */
    override fun onConfirm() {
        playerView.d.apply {
            if (this is GLSurfaceView) {
                onPause()
            }
        }

        player?.let {
            it.a0()
            if (sa.b0_2.a < 21) {
                val audioTrack = it.s
                if (audioTrack != null) {
                    audioTrack.release()
                    // Nulled so a later release cannot release the same track twice.
                    it.s = null
                }
            }

            it.m.a(false)

            // stop listening for stream volume changes
            val volumeManager = it.o
            val volumeReceiver = volumeManager.e
            if (volumeReceiver != null) {
                // unregisterReceiver can throw. The error is only logged and the field is still
                // cleared, so release carries on.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver)
                } catch (e: RuntimeException) {
                    sa.o_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                volumeManager.e = null
            }
            it.p.d = false
            it.p.a()
            it.q.d = false
            it.q.a()
            it.n.c = null
            it.n.a()

            val playerImpl = it.d
            // The identity hash ties these log lines to one instance even if hashCode is
            // overridden.
            val hash = Integer.toHexString(System.identityHashCode(playerImpl))
            val deviceInfo = sa.b0_2.e_4
            val modules = synchronized(d9.b0_2::class.java) {
                d9.b0_2.b
            }
            Log.i("ExoPlayerImpl", "Release $hash [ExoPlayerLib/2.14.2] [$deviceInfo] [$modules]")

            // ask the playback thread to release and wait for it, bounded by its timeout
            val internalPlayer = playerImpl.h
            val released = synchronized(internalPlayer) {
                // If P is already set or the playback thread is dead, there is nothing to wait for
                // and the release counts as done.
                if (!internalPlayer.P && internalPlayer.h_3.isAlive) {
                    (internalPlayer.g as sa.x_2).e(7)
                    // The wait is bounded by L. Each pass recomputes what is left from a fixed
                    // deadline, so early wake-ups never stretch the total. For example, with L =
                    // 500 and a wake at 200 ms, 300 ms remain.
                    var remainingMs = internalPlayer.L
                    synchronized(internalPlayer) {
                        val deadlineMs = internalPlayer.G.d() + remainingMs
                        var wasInterrupted = false
                        while (!internalPlayer.P && remainingMs > 0L) {
                            try {
                                internalPlayer.G.c()
                                (internalPlayer as java.lang.Object).wait(remainingMs)
                            } catch (e: InterruptedException) {
                                // The interrupt is remembered rather than ending the wait, and the
                                // thread's interrupt flag is set again after the loop so the
                                // caller still sees it.
                                wasInterrupted = true
                            }
                            remainingMs = deadlineMs - internalPlayer.G.d()
                        }
                        if (wasInterrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                    internalPlayer.P
                } else {
                    true
                }
            }
            // On timeout, listeners get d9.x_2.a before they are cleared at the next step.
            if (!released) {
                val listeners = playerImpl.i
                listeners.b(11, d9.x_2.a)
                listeners.a()
            }
            playerImpl.i.c()
            (playerImpl.f_3 as sa.x_2).a.removeCallbacksAndMessages(null)
            val collector = playerImpl.o
            if (collector != null) {
                playerImpl.q.g(collector)
            }
            // f and a return new playback info, so B is reassigned after each call.
            var playbackInfo = playerImpl.B.f(1)
            playerImpl.B = playbackInfo
            playbackInfo = playbackInfo.a(playbackInfo.b)
            playerImpl.B = playbackInfo
            playbackInfo.q = playbackInfo.s
            playerImpl.B.r = 0L

            // report the release event to the analytics listeners
            val analytics = it.l
            val eventTime = analytics.l0()
            analytics.e.put(1036, eventTime)
            val analyticsListeners = analytics.f_3
            val releaseEvent = e9.l_2(eventTime, 1)
            val handler = analyticsListeners.b as sa.x_2
            val message = sa.x_2.d()
            message.a = handler.a.obtainMessage(1, 1036, 0, releaseEvent)
            message.b()

            it.V()
            val surface = it.u
            if (surface != null) {
                surface.release()
                it.u = null
            }
            if (it.J) {
                throw NullPointerException()
            }
            // Clearing player is what lets onCancel rebuild, since it only builds when player is
            // null.
            it.G = Collections.emptyList()
            it.K = true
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
            dataSourceFactory = ra.p_2(context, userAgent)

            // one progressive source per raw resource, played in sequence
            val concatenatedSource = da.f()
            // Sources keep the order of rawResourceIds. An empty list gives an empty concatenated
            // source.
            for (resourceId in rawResourceIds) {
                val factory = dataSourceFactory
                // Always set at this point, but a mutable property cannot be smart-cast, so it is
                // checked.
                if (factory != null) {
                    val extractorsFactory = j9.f()
                    val extractorFactory = m2.b_2(extractorsFactory)
                    val drmProvider = i9.c_2()
                    val loadErrorPolicy = ra.r_2()
                    val uri = ra.c0_2.buildRawResourceUri(resourceId)
                    val itemBuilder = d9.g0_2.c_2()
                    itemBuilder.b = uri
                    val mediaItem = itemBuilder.a()
                    val drmConfiguration = mediaItem.b!!.c
                    // The DRM manager is cached under the lock and rebuilt only when the
                    // configuration differs from the stored one.
                    val drmManager = if (drmConfiguration != null && sa.b0_2.a >= 18) {
                        synchronized(drmProvider.a) {
                            if (!sa.b0_2.a(drmConfiguration, drmProvider.b)) {
                                drmProvider.b = drmConfiguration
                                drmProvider.c = drmProvider.a(drmConfiguration)
                            }
                            drmProvider.c!!
                        }
                    } else {
                        i9.i_2.a
                    }
                    // 1048576 is 1024 × 1024.
                    val source = da.y_2(mediaItem, factory, extractorFactory, drmManager, loadErrorPolicy, 1048576, null)
                    synchronized(concatenatedSource) {
                        // Size is read and the source inserted under the same monitor, which is
                        // reentrant, so each source is appended at the end.
                        val size = concatenatedSource.j.size
                        synchronized(concatenatedSource) {
                            concatenatedSource.y(size, Collections.singletonList(source), null, null)
                        }
                    }
                }
            }
            mediaSource = concatenatedSource

            val builder = a1_2.b_2(context)
            // q is set right after this check, so the same builder reaching here again passes
            // false to sa.a_2.d.
            sa.a_2.d(!builder.q)
            builder.q = true
            val newPlayer = a1_2(builder)
            val audioAttributes = f9.d_2.f
            newPlayer.a0()
            // K is set in onConfirm. Attributes are only pushed when they differ from D, which
            // avoids redundant listener calls.
            if (!newPlayer.K) {
                if (!sa.b0_2.a(newPlayer.D, audioAttributes)) {
                    newPlayer.D = audioAttributes
                    newPlayer.W(1, 3, audioAttributes)
                    newPlayer.o.c(sa.b0_2.s(1))
                    newPlayer.l.o(audioAttributes)
                    for (audioListener in newPlayer.h) {
                        audioListener.o(audioAttributes)
                    }
                }
                newPlayer.n.c(null)
                val playWhenReady = newPlayer.n()
                val focusState = newPlayer.n.e(playWhenReady, newPlayer.p())
                newPlayer.Z(playWhenReady, focusState, a1_2.T(playWhenReady, focusState))
            }
            newPlayer.a0()
            // Requests play-when-ready as true so playback starts once prepared.
            val startFocusState = newPlayer.n.e(true, newPlayer.p())
            newPlayer.Z(true, startFocusState, a1_2.T(true, startFocusState))
            newPlayer.r(PlayerListener())
            newPlayer.a0()
            newPlayer.d.A(1)
            player = newPlayer
            playerView.setPlayer(newPlayer)
        }

        //media source exists, do it!
        mediaSource?.let { media ->
            if (player != null) {
                //prepare media and start
                val current = player as a1_2
                current.a0()
                listOf(media).apply {
                    current.a0()
                    val aplayer = current.d
                    aplayer.S()
                    aplayer.R()
                    aplayer.u++
                    if (!aplayer.l.isEmpty()) {
                        // Existing entries are removed first, so the new holders are inserted from
                        // index 0.
                        aplayer.Y(0, aplayer.l.size)
                    }
                    val holders = ArrayList<n0_2.c_2>()
                    for (index in indices) {
                        val holder = n0_2.c_2(this[index], aplayer.m)
                        holders.add(holder)
                        aplayer.l.add(index, d9.y_2.a_2(holder.b, holder.a.n))
                    }
                    aplayer.y = aplayer.y.d(0, holders.size)
                    val timeline =
                        u0_2(
                            aplayer.l,
                            aplayer.y,
                        )
                    if (!timeline.q() && -1 >= timeline.e) {
                        throw d9.e0_2(timeline, -1, -9223372036854775807L)
                    }
                    val windowIndex = timeline.a(
                        aplayer.t,
                    )
                    val playbackInfo =
                        aplayer.W(
                            aplayer.B,
                            timeline,
                            aplayer.T(
                                timeline,
                                windowIndex,
                                -9223372036854775807L,
                            ),
                        )
                    var playbackState = playbackInfo.e
                    // State is kept when windowIndex is -1 or state is 1. Otherwise it becomes 4
                    // for an empty timeline or an out-of-range index, and 2 for a valid index.
                    if (windowIndex != -1 && playbackState != 1) {
                        playbackState =
                            if (timeline.q() || windowIndex >= timeline.e) {
                                4
                            } else {
                                2
                            }
                    }
                    val newPlaybackInfo = playbackInfo.f(playbackState)
                    val internalPlayer = aplayer.h
                    // -9223372036854775807L equals Long.MIN_VALUE + 1.
                    val startPosition = d9.f.a(
                        -9223372036854775807L,
                    )
                    val mediaMessage =
                        d9.a0_2.a_2(
                            holders,
                            aplayer.y,
                            windowIndex,
                            startPosition,
                            null,
                        )
                    (
                            (
                                    internalPlayer.g as sa.x_2
                                    ).c(17, mediaMessage) as sa.x_2.b_2
                            ).b()
                    aplayer.b0(newPlaybackInfo, 0, 1, false, !aplayer.B.b.a.equals(newPlaybackInfo.b.a) && !aplayer.B.a.q(), 4, aplayer.b(newPlaybackInfo), -1)
                    current.d()
                }
            }
        }

        //resume the surface view paused in onConfirm()
        playerView.d.apply {
            if (this is GLSurfaceView) {
                onResume()
            }
        }
    }

    /**
     * Seeks only when index differs from N(), using Long.MIN_VALUE + 1 as the position.
     */
    override fun onSelect(index: Int) {
        player?.let { player ->
            when (player.N() == index) {
                true -> {
                    //already at this window
                }
                false -> { player.j(index, -9223372036854775807L) }
            }
        }
    }

    /**
     * Player listener
     *
     */
    class PlayerListener : s0_2.c_2 {

        /**
         * Records player errors.
         *
         * @param e the player error
         */
        override fun f(e: d9.n_2) = le.f.a().c(e)

        /**
         * Track changes are ignored.
         *
         * @param trackGroups the available track groups
         * @param trackSelections the selected tracks
         */
        override fun B(trackGroups: da.h0_2, trackSelections: pa.j_2) = Unit

        override fun x(z: Boolean, i1: Int) = Unit
    }
}
