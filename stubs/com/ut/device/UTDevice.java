package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// Small working replacement for the UTDID device-id library: an id made once per install and kept in the app's
// preferences.
public class UTDevice {

    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
