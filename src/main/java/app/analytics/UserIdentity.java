/*
 * Reads user identity values that are stored in app preferences through AppUtils, using the shared
 * AppContextHolder context; nothing here writes them.
 */
package app.analytics;

import strings.StringDecoder;
import app.util.AppUtils;

/**
 * 读取本地保存的用户标识信息
 */
public class UserIdentity {

    /**
     * 获取用户唯一 ID
     */
    public static String getUid() {
        // Returns an empty string, not null, when no UID is stored.
        return AppUtils.getString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * 获取用户 SessionId
     */
    public static String getSessionId() {
        return AppUtils.getString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * 获取上次在线时间戳，未保存时返回 -1
     */
    public static long getLastSeenTime() {
        // -1 marks a value that was never stored.
        return AppUtils.getLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), -1L);
    }
}
