package com.applovin.mediation;

// Stand-in for an ad that AppLovin MAX served: its unit, the placement it was shown for, and no revenue.
public class MaxAd {
    private final String adUnitId;
    private final String placement;

    public MaxAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return 0;
    }

    public String getNetworkPlacement() {
        return placement;
    }
}
