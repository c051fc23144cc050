package app.callbacks;

// R8-merged library internals (Pushwoosh app events, ExoPlayer extractors, data transport, Firebase
// Remote Config) that stood in CallbackAdapter; nothing in the app calls them. CallbackAdapter keeps
// the dynamic-link failure listener and the Firebase Installations token listener.

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;
import com.pushwoosh.appevents.PushwooshAppEvents;
import java.io.IOException;
import java.nio.charset.Charset;
import container.ContainerExtractor;
import eventstore.EventStore;
import extractor.FormatExtractor;
import extractor.FormatExtractorFactory;
import json.JsonCodec;
import jsonparse.JsonParsers;
import kotlinreflect.KProperty;
import mediautil.Consumer;
import report.ReportPayload;
import session.SessionEvents;
import stream.StreamExtractor;
import tasks.FailureListener;
import tasks.ResultTask;
import tasks.ResultTasks;
import tasks.TaskContinuation;
import transport.Encoding;
import transport.ScheduleCallback;
import transport.Transformer;
import versions.LibraryVersions;
import kotlinlang.Unit;

public final class CallbackAdapterLibraryParts implements FailureListener, OnCompleteListener, ScheduleCallback, EventStore.CursorFunction,
    Consumer, FormatExtractorFactory, LibraryVersions.VersionExtractor, JsonParsers.ObjectParser, Transformer, TaskContinuation,
    com.pushwoosh.appevents.a_2.c_2 {

  private final int kind;

  public CallbackAdapterLibraryParts(final int kind) {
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
