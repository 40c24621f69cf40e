package ads2;

import strings.StringDecoder;

/**
 * 广告位 ID 常量
 */
public class AdUnitIds {
    // 横幅广告
    public static final String BANNER_UNIT_ID = StringDecoder.decode(new byte[]{},
            "");

    // 插屏广告
    public static final String INTERSTITIAL_UNIT_ID = StringDecoder.decode(new byte[]{}, "");

    // 激励视频
    public static final String REWARD_UNIT_ID = StringDecoder.decode(new byte[]{},
            "");

    // 开屏广告
    public static final String APP_OPEN_UNIT_ID = StringDecoder.decode(new byte[]{}, "");

    // NET_OPT 横幅
    public static final String NET_OPT_BANNER_UNIT_ID = StringDecoder.decode(
            new byte[]{}, "");

    // NET_OPT 插屏
    public static final String NET_OPT_INTERSTITIAL_UNIT_ID = StringDecoder.decode(
            new byte[]{}, "");

    // NET_OPT 激励
    public static final String NET_OPT_REWARD_UNIT_ID = StringDecoder.decode(new byte[]{},
            "");

    // NET_OPT 开屏
    public static final String NET_OPT_APP_OPEN_UNIT_ID = StringDecoder.decode(new byte[]{},
            "");
}
