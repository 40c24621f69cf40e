package model;

/**
 * An app to open that the game hands over as JSON: its package, and the page to open when it is not installed.
 */
public class LaunchInfo {
    private String targetPackage;
    private String url;

    public String getTargetPackage() {
        return targetPackage;
    }

    public String getUrl() {
        return url;
    }
}
