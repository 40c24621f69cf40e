/*
 * Plain data holder for one ad: ids, icon and title, page URL, timing and priority, all in public
 * mutable fields.
 */
package com.appsflyer.ad.newbyear.icon;

public class AdInfo {
    public String id;
    public String type;
    public String category;
    public long delay;
    public String iconUrl;
    public String title;
    public String style;
    public long duration;
    public String url = "";
    public int priority;
}
