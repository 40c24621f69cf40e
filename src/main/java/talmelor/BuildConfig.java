package talmelor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  /** Selected build type. */
  public static final String BUILD_TYPE = "release";
  /** Selected flavor. Or, if missing, "". */
  public static final String FLAVOR = "";
}
