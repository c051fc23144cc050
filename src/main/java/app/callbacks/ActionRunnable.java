package app.callbacks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;

import app.chat.list.ChatViewModel;
import app.scan.ScanReporter;
import app.scan2.ScanUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pushwoosh.internal.event.Event;
import com.pushwoosh.internal.event.EventBus;

import audio.AudioListener;
import components.ComponentRuntime;
import components.DeferredProvider;
import components.EmptyProvider;
import components.LazyProviderSet;
import countdown.CountdownGate;
import events.ComponentEvent;
import events.ComponentEventHandler;
import extractor.SeekIndex;
import inject.Deferred;
import inject.Provider;
import kotlininternal.Intrinsics;
import kotlinreflect.KProperty;
import mediasource.ProgressivePeriod;
import mediasource.ProgressiveSource;
import mediautil.Checks;
import mediautil.Logs;
import mediautil.NetworkTypeWatcher;
import mediautil.Platform;
import playback.CompositeTimeline;
import playback.MediaTimeline;
import playback.PlaybackState;
import playback.PlayerException;
import playback.PlayerImpl;
import playback.PlayerInternal;
import playback.QueuedMessage;
import playback.TrackFormat;
import session.SessionManager;
import video.VideoDimensions;
import video.VideoListener;
import videosurface.SurfaceTextureView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one of several deferred actions; the kind selects the action and the meaning of target and argument.
 */
public final class ActionRunnable implements Runnable {

  /**
   * Only the constructors set kind, and each one fixes a single value from 0 to 24. run() casts
   * target and argument back to the types that constructor took, so a kind paired with other types
   * throws ClassCastException.
   */
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * Kind 24 is not matched by any case in run(), so it reaches the default branch.
   */
  public ActionRunnable(final Event target, final List argument) {
    this.kind = 24;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final com.pushwoosh.inapp.f.a_2 target, final com.pushwoosh.inapp.f.a_2.b_2 argument) {
    this.kind = 23;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final Context target, final ScanReporter argument) {
    this.kind = 7;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final JobInfoSchedulerService target, final JobParameters argument) {
    this.kind = 8;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final IdtgStartFragment target, final Boolean argument) {
    this.kind = 6;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final DeviceAreaFragment target, final Boolean argument) {
    this.kind = 4;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final ChatFragment target, final ArrayList argument) {
    this.kind = 2;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final ChatFragment target, final RecyclerView.Adapter argument) {
    this.kind = 3;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final RecyclerView target, final Integer argument) {
    this.kind = 5;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final Uri target, final MainActivity argument) {
    this.kind = 0;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final String target, final MainActivity argument) {
    this.kind = 1;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final Map.Entry target, final ComponentEvent argument) {
    this.kind = 22;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final LazyProviderSet target, final Provider argument) {
    this.kind = 21;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final DeferredProvider target, final Provider argument) {
    this.kind = 20;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final SurfaceTextureView target, final SurfaceTexture argument) {
    this.kind = 19;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final VideoListener.Dispatcher target, final String argument) {
    this.kind = 17;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final VideoListener.Dispatcher target, final Exception argument) {
    this.kind = 18;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final VideoListener.Dispatcher target, final VideoDimensions argument) {
    this.kind = 16;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final NetworkTypeWatcher target, final NetworkTypeWatcher.Listener argument) {
    this.kind = 15;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final ProgressivePeriod target, final SeekIndex argument) {
    this.kind = 14;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final CountdownGate target, final Runnable argument) {
    this.kind = 13;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final SessionManager.PreacquiredReference target, final TrackFormat argument) {
    this.kind = 12;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final AudioListener.Dispatcher target, final String argument) {
    this.kind = 11;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final PlayerInternal target, final QueuedMessage argument) {
    this.kind = 10;
    this.target = target;
    this.argument = argument;
  }

  public ActionRunnable(final PlayerImpl target, final PlayerInternal.PlaybackUpdate argument) {
    this.kind = 9;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    final int kind = this.kind;
    // Starts at 1 and is cleared when there is no pending discontinuity, or when the new state
    // lands exactly on the requested position.
    int changed = 1;
    // Long.MIN_VALUE + 1. Case 9 passes it on unchanged when no discontinuity position is
    // resolved. Case 14 compares durations against the same constant.
    long positionMs = -9223372036854775807L;
    boolean live = false;
    switch (kind) {
      case 0: {
        final Uri $it = (Uri)this.target;
        final MainActivity this$0 = (MainActivity)this.argument;
        final MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter($it, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A URI with no host is ignored, and so are hosts not listed below.
        final String host = $it.getHost();
        if (host != null) {
          switch (host) {
            case "networking_area": {
              this$0.navigateSafely(R.id.networkingStartFragment);
              break;
            }
            case "chat": {
              final ChatViewModel chatVM = this$0.chatVM;
              if (chatVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatVM");
                throw null;
              }
              // A missing "message" parameter sends an empty string instead of null.
              final String queryParameter = $it.getQueryParameter("message");
              chatVM.sendMessage(queryParameter == null ? "" : queryParameter, false);
              break;
            }
            case "identity_area": {
              this$0.navigateSafely(R.id.idtgStartFragment);
              break;
            }
            case "browsing_area": {
              this$0.navigateSafely(R.id.browsingStartFragment);
              break;
            }
            default: {
              break;
            }
          }
        }
        break;
      }
      case 1: {
        final String $it = (String)this.target;
        final MainActivity this$0 = (MainActivity)this.argument;
        final MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter($it, "$it");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // $it was checked for null above, which a string switch needs to avoid a
        // NullPointerException. Unknown values do nothing.
        switch ($it) {
          case "identity": {
            this$0.navigateSafely(R.id.idtgStartFragment);
            break;
          }
          case "hello": {
            this$0.expandChat();
            break;
          }
          case "browsing": {
            this$0.navigateSafely(R.id.browsingStartFragment);
            break;
          }
          case "network": {
            this$0.navigateSafely(R.id.networkingStartFragment);
            break;
          }
          default: {
            break;
          }
        }
        break;
      }
      case 2: {
        final ChatFragment fragment = (ChatFragment)this.target;
        final ArrayList $list = (ArrayList)this.argument;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($list, "$list");
        // Skipped when the fragment is not added at the time the action runs. An empty list passes
        // index -1.
        if (fragment.isAdded()) {
          fragment.getBind().recyclerList.smoothScrollToPosition($list.size() - 1);
        }
        break;
      }
      case 3: {
        final ChatFragment fragment = (ChatFragment)this.target;
        final RecyclerView.Adapter $adapter = (RecyclerView.Adapter)this.argument;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($adapter, "$adapter");
        // Unlike case 2, this case has no isAdded check. An adapter with no items passes index -1.
        fragment.getBind().recyclerList.scrollToPosition($adapter.getItemCount() - 1);
        break;
      }
      case 4: {
        final DeviceAreaFragment fragment = (DeviceAreaFragment)this.target;
        final Boolean virusFound = (Boolean)this.argument;
        final DeviceAreaFragment.Companion companion = DeviceAreaFragment.Companion;
        if (fragment.isAdded()) {
          final LottieAnimationView animation = fragment.getBind().headerSection.lottieView;
          if (animation.isAnimating()) {
            animation.cancelAnimation();
          }
          // Plays forward only from near the start (progress below 0.1) and backward only from
          // near the end (above 0.9). A repeated result with the animation already at that end is
          // not replayed.
          if (virusFound) {
            if (animation.getProgress() < 0.1f) {
              animation.setSpeed(1.0f);
              animation.playAnimation();
            }
          }
          else if (animation.getProgress() > 0.9f) {
            animation.setSpeed(-1.0f);
            animation.playAnimation();
          }
          break;
        }
        break;
      }
      case 5: {
        final RecyclerView $this_run = (RecyclerView)this.target;
        final Integer position = (Integer)this.argument;
        $this_run.smoothScrollToPosition(position);
        break;
      }
      case 6: {
        final IdtgStartFragment fragment = (IdtgStartFragment)this.target;
        final Boolean isOk = (Boolean)this.argument;
        final int defaultFlag = IdtgStartFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isAdded()) {
          final LottieAnimationView animation = fragment.getBinding().statusAnimation;
          if (animation.g()) {
            animation.d();
          }
          Intrinsics.checkNotNullExpressionValue(isOk, "isOk");
          // The mapping is inverted from case 4: an ok result plays backward from the end, and a
          // not-ok result plays forward from the start.
          if (isOk) {
            if (animation.getProgress() > 0.9f) {
              animation.setSpeed(-1.0f);
              animation.i();
            }
          }
          else if (animation.getProgress() < 0.1f) {
            animation.setSpeed(1.0f);
            animation.i();
          }
          break;
        }
        break;
      }
      case 7: {
        ScanUtils.reportFallback((Context)this.target, null, null, null, (ScanReporter)this.argument);
        break;
      }
      case 8: {
        final JobService service = (JobInfoSchedulerService)this.target;
        final JobParameters jobParameters = (JobParameters)this.argument;
        final int schedulerConstant = JobInfoSchedulerService.a;
        // false reports the job as finished without asking the system to reschedule it.
        service.jobFinished(jobParameters, false);
        break;
      }
      case 9: {
        final PlayerImpl player = (PlayerImpl)this.target;
        final PlayerInternal.PlaybackUpdate update = (PlayerInternal.PlaybackUpdate)this.argument;
        // pendingUpdates counts operations not yet acknowledged, and state is applied only when it
        // reaches 0. Example: with 2 pending, an update acking 1 only carries its reasons forward;
        // the next one acking 1 applies the state.
        player.pendingUpdates -= update.operationAcks;
        if (update.hasDiscontinuity) {
          player.pendingDiscontinuityReason = update.discontinuityReason;
          player.hasPendingDiscontinuity = true;
        }
        if (update.hasPlayWhenReadyChange) {
          player.pendingPlayWhenReadyReason = update.playWhenReadyChangeReason;
        }
        if (player.pendingUpdates == 0) {
          final MediaTimeline timeline = update.playbackState.timeline;
          // When the timeline goes from non-empty to empty, the masking window is reset to -1 and
          // the masking position to 0.
          if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
            player.maskingWindowIndex = -1;
            player.maskingPositionMs = 0L;
          }
          if (!timeline.isEmpty()) {
            // A non-empty timeline is cast to CompositeTimeline. Its child count must equal the
            // number of holders, and each holder gets the child at its own index.
            final List list = Arrays.asList(((CompositeTimeline)timeline).timelines);
            Checks.checkArgument(list.size() == player.timelineHolders.size());
            for (int index = 0; index < list.size(); ++index) {
              player.timelineHolders.get(index).timeline = (MediaTimeline)list.get(index);
            }
          }
          if (player.hasPendingDiscontinuity) {
            // No discontinuity is reported if the update is for the same period and starts exactly
            // at the requested position.
            if (update.playbackState.periodId.equals(player.playbackState.periodId) && update.playbackState.startPositionUs == player.playbackState.requestedPositionUs) {
              changed = 0;
            }
            if (changed != 0) {
              // For an empty timeline or an ad period, startPositionUs is passed as is. Otherwise
              // it is resolved against the timeline.
              if (!timeline.isEmpty() && !update.playbackState.periodId.isAd()) {
                final PlaybackState state = update.playbackState;
                positionMs = player.resolvePositionMs(timeline, state.periodId, state.startPositionUs);
              }
              else {
                positionMs = update.playbackState.startPositionUs;
              }
            }
          }
          else {
            changed = 0;
          }
          // Cleared after every full acknowledgement, so a later batch only reports its own
          // discontinuity.
          player.hasPendingDiscontinuity = false;
          player.updatePlaybackInfo(update.playbackState, 1, player.pendingPlayWhenReadyReason, false, changed != 0, player.pendingDiscontinuityReason, positionMs, -1);
          break;
        }
        break;
      }
      case 10: {
        final PlayerInternal player = (PlayerInternal)this.target;
        final QueuedMessage message = (QueuedMessage)this.argument;
        Objects.requireNonNull(player);
        try {
          player.deliverMessage(message);
        }
        catch (PlayerException e) {
          // The exception is wrapped because run() cannot throw checked exceptions.
          Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
          throw new RuntimeException(e);
        }
        break;
      }
      case 11: {
        final AudioListener.Dispatcher dispatcher = (AudioListener.Dispatcher)this.target;
        final String name = (String)this.argument;
        final AudioListener listener = dispatcher.listener;
        final int sdkInt = Platform.SDK_INT;
        listener.onDecoderReleased(name);
        break;
      }
      case 12: {
        final SessionManager.PreacquiredReference reference = (SessionManager.PreacquiredReference)this.target;
        final TrackFormat format = (TrackFormat)this.argument;
        final SessionManager manager = reference.this$0;
        // The session is acquired only while the manager is prepared and the reference is not
        // released. Otherwise the action does nothing.
        if (manager.prepareCount != 0 && !reference.released) {
          final Looper looper = manager.playbackLooper;
          Objects.requireNonNull(looper);
          reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
          reference.this$0.preacquiredReferences.add(reference);
          break;
        }
        break;
      }
      case 13: {
        final CountdownGate gate = (CountdownGate)this.target;
        final Runnable runnable = (Runnable)this.argument;
        // Each run decrements remaining under the lock. Example: with remaining 2, the first call
        // leaves 1, and the second reaches 0, opens the gate and runs the action. Going below 0
        // fails the gate. A closed gate ignores further calls.
        synchronized (gate.lock) {
          if (!gate.closed) {
            --gate.remaining;
            if (gate.remaining <= 0L) {
              if (gate.remaining < 0L) {
                gate.fail(new IllegalStateException());
              }
              else {
                gate.open();
                // The action runs while gate.lock is held. An IllegalStateException fails the gate
                // as is; any other exception is wrapped in one first.
                try {
                  runnable.run();
                }
                catch (IllegalStateException ex) {
                  gate.fail(ex);
                }
                catch (Exception ex2) {
                  gate.fail(new IllegalStateException(ex2));
                }
              }
            }
          }
        }
        break;
      }
      case 14: {
        final ProgressivePeriod period = (ProgressivePeriod)this.target;
        final SeekIndex seekIndex = (SeekIndex)this.argument;
        // When stream metadata is present, seeking is replaced by an unseekable index. durationUs
        // still comes from the passed index.
        if (period.streamMetadata == null) {
          period.seekIndex = seekIndex;
        }
        else {
          period.seekIndex = new SeekIndex.Unseekable(-9223372036854775807L, 0L);
        }
        period.durationUs = seekIndex.getDurationUs();
        // The period counts as live only when both the length (-1) and the duration are unknown.
        // It then gets dataType 7; otherwise it gets 1.
        if (period.length == -1L && seekIndex.getDurationUs() == -9223372036854775807L) {
          live = true;
        }
        period.isLive = live;
        int dataType;
        if (live) {
          dataType = 7;
        }
        else {
          dataType = 1;
        }
        period.dataType = dataType;
        ((ProgressiveSource)period.listener).onSourceInfoRefreshed(period.durationUs, seekIndex.isSeekable(), period.isLive);
        // maybeFinishPrepare is called only until preparation has finished.
        if (!period.prepared) {
          period.maybeFinishPrepare();
        }
        break;
      }
      case 15: {
        final NetworkTypeWatcher watcher = (NetworkTypeWatcher)this.target;
        final NetworkTypeWatcher.Listener listener = (NetworkTypeWatcher.Listener)this.argument;
        int networkType;
        // The value is read under the watcher's lock, but the listener is called after the lock is
        // released.
        synchronized (watcher.lock) {
          networkType = watcher.networkType;
        }
        listener.onNetworkTypeChanged(networkType);
        break;
      }
      case 16: {
        final VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher)this.target;
        final VideoDimensions dimensions = (VideoDimensions)this.argument;
        final VideoListener listener = dispatcher.listener;
        final int sdkInt = Platform.SDK_INT;
        listener.onVideoSizeChanged(dimensions);
        break;
      }
      case 17: {
        final VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher)this.target;
        final String name = (String)this.argument;
        final VideoListener listener = dispatcher.listener;
        final int sdkInt = Platform.SDK_INT;
        listener.onDecoderReleased(name);
        break;
      }
      case 18: {
        final VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher)this.target;
        final Exception error = (Exception)this.argument;
        final VideoListener listener = dispatcher.listener;
        final int sdkInt = Platform.SDK_INT;
        listener.onCodecError(error);
        break;
      }
      case 19: {
        final SurfaceTextureView view = (SurfaceTextureView)this.target;
        final SurfaceTexture texture = (SurfaceTexture)this.argument;
        final SurfaceTexture oldTexture = view.surfaceTexture;
        final Surface oldSurface = view.surface;
        final Surface surface = new Surface(texture);
        // The new surface is installed and listeners are told about it before the old texture and
        // surface are released.
        view.surfaceTexture = texture;
        view.surface = surface;
        for (final SurfaceTextureView.SurfaceListener listener : view.listeners) {
          listener.onSurfaceChanged(surface);
        }
        if (oldTexture != null) {
          oldTexture.release();
        }
        if (oldSurface != null) {
          oldSurface.release();
        }
        break;
      }
      case 20: {
        final DeferredProvider provider = (DeferredProvider)this.target;
        final Provider delegate = (Provider)this.argument;
        final int defaultFlags = ComponentRuntime.DEFAULT_FLAGS;
        // delegate stays EmptyProvider until the first provide, so a second call throws. The
        // handler is swapped out under the lock and called outside it.
        if (provider.delegate != EmptyProvider.INSTANCE) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.Handler handler;
        synchronized (provider) {
          handler = provider.handler;
          provider.handler = null;
          provider.delegate = delegate;
        }
        handler.onAvailable(delegate);
        break;
      }
      case 21: {
        final LazyProviderSet set = (LazyProviderSet)this.target;
        final Provider provider = (Provider)this.argument;
        final int defaultFlags = ComponentRuntime.DEFAULT_FLAGS;
        synchronized (set) {
          // While values is null, the provider is queued. Once values exists, the provider is
          // resolved immediately, under the set's lock.
          if (set.values == null) {
            set.providers.add(provider);
          }
          else {
            set.values.add(provider.get());
          }
        }
        break;
      }
      case 22: {
        final Map.Entry entry = (Map.Entry)this.target;
        final ComponentEvent event = (ComponentEvent)this.argument;
        ((ComponentEventHandler)entry.getKey()).handle(event);
        break;
      }
      case 23: {
        com.pushwoosh.inapp.f.d_2.b((com.pushwoosh.inapp.f.a_2)this.target, (com.pushwoosh.inapp.f.a_2.b_2)this.argument);
        break;
      }
      default: {
        EventBus.c((Event)this.target, (List)this.argument);
        break;
      }
    }
  }
}
