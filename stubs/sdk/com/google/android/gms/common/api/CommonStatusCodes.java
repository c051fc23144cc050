// Stand-in for Play services base (com.google.android.gms:play-services-basement): status codes.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int NETWORK_ERROR = 7;
    public static final int CANCELED = 16;

    protected CommonStatusCodes() {
    }
}
