package com.applovin.mediation;

// Stand-in for the reward that an AppLovin MAX rewarded ad grants.
public class MaxReward {
}
