package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import co.peldator.android.ui.MainActivity;

import com.pushwoosh.appevents.PushwooshAppEvents;

import java.io.IOException;
import java.nio.charset.Charset;

import app.core.Logger2;
import container.ContainerExtractor;
import eventstore.EventStore;
import extractor.FormatExtractor;
import extractor.FormatExtractorFactory;
import json.JsonCodec;
import jsonparse.JsonParsers;
import kotlinlang.Unit;
import kotlinreflect.KProperty;
import mediautil.Consumer;
import report.ReportPayload;
import session.SessionEvents;
import stream.StreamExtractor;
import com.google.android.gms.tasks.OnCompleteListener;
import tasks.FailureListener;
import tasks.ResultTask;
import tasks.ResultTasks;
import tasks.TaskContinuation;
import transport.Encoding;
import transport.ScheduleCallback;
import transport.Transformer;
import versions.LibraryVersions;

/**
 * Shared stateless callback; the kind selects which behaviour the multi-purpose methods use.
 */
public final class CallbackAdapter implements FailureListener, OnCompleteListener, ScheduleCallback, EventStore.CursorFunction,
    Consumer, FormatExtractorFactory, LibraryVersions.VersionExtractor, JsonParsers.ObjectParser, Transformer, TaskContinuation,
    com.pushwoosh.appevents.a_2.c_2 {

  /**
   * Kind matters only in apply, getExtractors and readJson; the other methods ignore it. Kinds 3
   * and 6 have no constant here and need the public constructor.
   */
  public static final CallbackAdapter ZERO_KIND = new CallbackAdapter(0);
  public static final CallbackAdapter ONE_KIND = new CallbackAdapter(1);
  public static final CallbackAdapter TWO_KIND = new CallbackAdapter(2);
  public static final CallbackAdapter FOUR_KIND = new CallbackAdapter(4);
  public static final CallbackAdapter SEVEN_KIND = new CallbackAdapter(7);
  public static final CallbackAdapter EIGHT_KIND = new CallbackAdapter(8);
  public static final CallbackAdapter TEN_KIND = new CallbackAdapter(10);
  public static final CallbackAdapter ELEVEN_KIND = new CallbackAdapter(11);
  public static final CallbackAdapter TWELVE_KIND = new CallbackAdapter(12);
  public static final CallbackAdapter THIRTEEN_KIND = new CallbackAdapter(13);
  public static final CallbackAdapter FOURTEEN_KIND = new CallbackAdapter(14);
  public static final CallbackAdapter FIFTEEN_KIND = new CallbackAdapter(15);

  public final int kind;

  public CallbackAdapter(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void a(final String key, final String value) {
    PushwooshAppEvents.b(key, value);
  }

  @Override
  public final Object apply(final Object object) {
    switch (kind) {
      case 3: {
        final Cursor cursor = (Cursor)object;
        final Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Reads column 0 of the next row as a Long, or returns null when no row is left. The
        // cursor is not closed here.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
      }
      default: {
        final ReportPayload payload = (ReportPayload)object;
        // Every kind except 3 treats the argument as a ReportPayload and encodes it to UTF-8 JSON
        // bytes.
        return JsonCodec.DEFAULT.encode(payload).getBytes(Charset.forName("UTF-8"));
      }
    }
  }

  @Override
  public final void accept(final Object o) {
    ((SessionEvents.Callback)o).invoke();
  }

  // Scheduling results are ignored.
  @Override
  public final void onError(final Exception ex) {
  }

  @Override
  public final void onFailure(final Exception ex) {
    final MainActivity.Companion companion = MainActivity.Companion;
    final Logger2 logger = Logger2.INSTANCE;
    // The stack trace goes to standard error. The logged message carries no detail of the
    // exception.
    ex.printStackTrace();
    Logger2.logDefault(logger, "getDynamicLink:onFailure " + Unit.INSTANCE, false, 2);
  }

  @Override
  public final FormatExtractor[] getExtractors() {
    switch (kind) {
      case 6: {
        // Kind 6 gives a ContainerExtractor; every other kind gives a StreamExtractor. A new array
        // is built on each call.
        return new FormatExtractor[] { new ContainerExtractor(0) };
      }
      default: {
        return new FormatExtractor[] { new StreamExtractor() };
      }
    }
  }

  @Override
  public final String extractVersion(final Object o) {
    final ApplicationInfo applicationInfo = ((Context)o).getApplicationInfo();
    String s;
    // Null application info gives an empty string instead of a version.
    if (applicationInfo != null) {
      s = String.valueOf(applicationInfo.minSdkVersion);
    }
    else {
      s = "";
    }
    return s;
  }

  @Override
  public final void onComplete(final com.google.android.gms.tasks.Task task) {
    if (task.isSuccessful()) {
      final String token = ((com.google.firebase.installations.InstallationTokenResult)task.getResult()).getToken();
      // Only whether the token was null is logged, never the token itself.
      Logger2.INSTANCE.withTag("FirebaseInstallations")
          .debug(token == null ? "Installation auth token: null" : "Installation auth token received", true);
    }
    else {
      Logger2.INSTANCE.withTag("FirebaseInstallations").error("Unable to get installation auth token", true);
    }
  }

  @Override
  public final Object readJson(final JsonReader jsonReader) throws IOException {
    switch (kind) {
      case 11: {
        return JsonParsers.readEntry(jsonReader);
      }
      default: {
        return JsonParsers.readValue(jsonReader);
      }
    }
  }

  @Override
  public final ResultTask toTask(final Object o) {
    final com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3)o;
    // The response is ignored. The result is always a completed task holding null.
    return ResultTasks.forResult(null);
  }
}
