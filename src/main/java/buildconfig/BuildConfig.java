package buildconfig;

/**
 * 构建配置常量：包含是否为调试构建、包名以及构建类型。
 */
public final class BuildConfig {
    /** 标记是否为调试构建 */
    public static final boolean DEBUG = false;

    /** 应用包名 */
    public static final String APPLICATION_ID = "com.rad.rcommonlib";

    /** 构建类型（如 release / debug） */
    public static final String BUILD_TYPE = "release";
}
