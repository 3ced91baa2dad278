/*
 * Stand-in for Google Play services' GoogleCloudMessaging, which no package registry here
 * serves. It is compiled with the app and has only the members that the app calls. register
 * makes a registration id from the sender ids and the app's package instead of asking Google.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        // A new instance on every call, unlike Play services' single shared instance.
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("MISSING_SENDER");
        }
        String key = context.getPackageName() + ":" + String.join(",", senderIds);
        return "stub-" + UUID.nameUUIDFromBytes(key.getBytes("UTF-8"));
    }
}
