// Stand-in for Firebase Installations (com.google.firebase:firebase-installations): there is no
// installations server here, so the auth token is made on the device, once per process (or on a forced refresh).
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;

    private String token;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString();
        }
        String current = token;
        return Tasks.forResult(new InstallationTokenResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }
}
