/*
 * Static holders for the current activity, package name and billing listener, which the other
 * billing classes read.
 */
package app.billing;

import android.app.Activity;

public class BillingContext {
    public static Activity currentActivity;
    public static String packageName = "";
    public static BillingListener listener;

}
