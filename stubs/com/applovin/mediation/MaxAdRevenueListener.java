package com.applovin.mediation;

// Stand-in for AppLovin MAX's paid-impression callback.
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
