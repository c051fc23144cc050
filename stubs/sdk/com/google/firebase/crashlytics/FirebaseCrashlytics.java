// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): a crash-report service
// that is not rebuilt here. Nothing is collected.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    public void setUserId(String identifier) {
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
