package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

// Stand-in for the Play services advertising-id client: it answers as a device without Play services
// (an IOException) unless a test's own call has set advertisingId.
public class AdvertisingIdClient {
    public static String advertisingId;

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (advertisingId == null) {
            throw new IOException("Google Play services not available");
        }
        return new Info(advertisingId);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
