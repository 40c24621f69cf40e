package com.fyber.inneractive.sdk.util;

// Stand-in for the Fyber SDK's log: a is the log level.
public class IAlog {
    public static int a;
}
