package com.google.android.gms.ads;

// Stand-in for a Google Mobile Ads load error.
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
