// Stand-in for Firebase Installations (com.google.firebase:firebase-installations): an installation auth token.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
