/*
 * Holds only string constants. Event names start with rx_ and mostly pair a format token (rv,
 * inter, banner, splash, native, native_icon or flow) with an action, often ending in _success,
 * _failure or _timeout. The CODE_ fields hold six-digit numbers as strings. Declaration order
 * mixes these groups and affects no value, so a new entry can go anywhere.
 */
package app.constants;

public class RxEvents {
    /**
     * CODE_ values are digit strings in the 100001 to 100032 and 110000 to 110002 ranges, plus
     * 200000; being strings, they match only by equals, so an int code must go through
     * String.valueOf first, and text with leading zeros or spaces will not match.
     */
    public static final String CODE_100025 = "100025";
    /**
     * The rv close events come in four forms, rx_rv_close, _close_dialog, _close_confirm and
     * _close_cancle; the last keeps that spelling in both name and value, so anything matching it
     * must use exactly that spelling.
     */
    public static final String RX_RV_CLOSE_CANCLE = "rx_rv_close_cancle";
    /**
     * Pre-load events exist only for inter and rv, each as a base name plus _success and _failure
     * variants.
     */
    public static final String RX_PRE_LOAD_INTER = "rx_pre_load_inter";
    /**
     * Native icon has four jump events, jump_success, jump_failure, jump_target_success and
     * jump_target_failure, the same set that banner, splash and native use.
     */
    public static final String RX_NATIVE_ICON_JUMP_TARGET_FAILURE = "rx_native_icon_jump_target_failure";
    public static final String CODE_100026 = "100026";
    /**
     * Pause and resume events are defined only for rv and inter.
     */
    public static final String RX_RV_PAUSE = "rx_rv_pause";
    public static final String RX_PRE_LOAD_INTER_SUCCESS = "rx_pre_load_inter_success";
    public static final String RX_INTER_PAUSE = "rx_inter_pause";
    public static final String CODE_100027 = "100027";
    public static final String RX_RV_RESUME = "rx_rv_resume";
    public static final String RX_NATIVE_JUMP_SUCCESS = "rx_native_jump_success";
    public static final String RX_PRE_LOAD_INTER_FAILURE = "rx_pre_load_inter_failure";
    public static final String CODE_100028 = "100028";
    /**
     * Banner, splash, native and native icon loads each have a _timeout variant besides _success
     * and _failure; the rv, inter and flow load events have no timeout form.
     */
    public static final String RX_LOAD_BANNER = "rx_load_banner";
    /**
     * Show events come in two shapes: rx_show_<format> with _success and _failure for rv and
     * inter, and rx_<format>_show for banner, native and flow; rv and inter also have the joined
     * showsuccess, showfailure and showprogress forms, which are distinct strings from the
     * underscored ones.
     */
    public static final String RX_SHOW_INTER = "rx_show_inter";
    public static final String CODE_100029 = "100029";
    public static final String RX_LOAD_BANNER_SUCCESS = "rx_load_banner_success";
    public static final String RX_SHOW_INTER_SUCCESS = "rx_show_inter_success";
    public static final String CODE_100030 = "100030";
    public static final String RX_LOAD_BANNER_FAILURE = "rx_load_banner_failure";
    public static final String RX_SHOW_INTER_FAILURE = "rx_show_inter_failure";
    /**
     * Flow events cover load, refresh, show, hide, dismiss, click and idel. Show, hide, dismiss
     * and click each also have a _cb variant. Created exists only as _cb and _error, so its
     * failure case ends in _error rather than _failure.
     */
    public static final String RX_FLOW_REFRESH_SUCCESS = "rx_flow_refresh_success";
    public static final String CODE_100031 = "100031";
    public static final String RX_LOAD_BANNER_TIMEOUT = "rx_load_banner_timeout";
    /**
     * Unlike most values, the isReady events keep a capital R (rx_inter_isReady,
     * rx_inter_sdk_isReady, rx_rv_isReady, rx_rv_sdk_isReady), so a case-sensitive match against
     * an all-lowercase string fails.
     */
    public static final String RX_INTER_ISREADY = "rx_inter_isReady";
    public static final String CODE_100032 = "100032";
    public static final String RX_BANNER_RENDER = "rx_banner_render";
    public static final String RX_INTER_SDK_ISREADY = "rx_inter_sdk_isReady";
    public static final String RX_INTER_RESUME = "rx_inter_resume";
    public static final String CODE_200000 = "200000";
    public static final String RX_BANNER_RENDER_SUCCESS = "rx_banner_render_success";
    public static final String RX_INTER_SHOWSUCCESS = "rx_inter_showsuccess";
    /**
     * rx_init and its _success and _failure variants are the only event names with no format
     * token.
     */
    public static final String RX_INIT = "rx_init";
    public static final String RX_BANNER_RENDER_FAILURE = "rx_banner_render_failure";
    public static final String RX_INTER_SHOWFAILURE = "rx_inter_showfailure";
    public static final String RX_INIT_SUCCESS = "rx_init_success";
    public static final String RX_BANNER_SHOW = "rx_banner_show";
    /**
     * Progress and endcard events exist only for inter and rv.
     */
    public static final String RX_INTER_SHOWPROGRESS = "rx_inter_showprogress";
    public static final String RX_INIT_FAILURE = "rx_init_failure";
    public static final String RX_BANNER_CLICK = "rx_banner_click";
    public static final String RX_INTER_CLICK = "rx_inter_click";
    public static final String RX_LOAD_SPLASH = "rx_load_splash";
    /**
     * Notice events exist for banner, inter, splash, native and rv as single names, without
     * outcome variants.
     */
    public static final String RX_BANNER_NOTICE = "rx_banner_notice";
    public static final String RX_INTER_NOTICE = "rx_inter_notice";
    public static final String RX_LOAD_SPLASH_SUCCESS = "rx_load_splash_success";
    public static final String RX_BANNER_CLOSE = "rx_banner_close";
    public static final String RX_INTER_JUMP_FAILURE = "rx_inter_jump_failure";
    public static final String RX_LOAD_SPLASH_FAILURE = "rx_load_splash_failure";
    /**
     * rx_banner_adm_show is a separate value from rx_banner_show, so each must be matched on its
     * own.
     */
    public static final String RX_BANNER_ADM_SHOW = "rx_banner_adm_show";
    public static final String RX_FLOW_SHOW_FAILURE = "rx_flow_show_failure";
    /**
     * The inter and rv jump-target success values end in succes, while other formats spell it
     * success; a lookup must use the constant's exact value, not a name built from a pattern.
     */
    public static final String RX_INTER_JUMP_TARGET_SUCCES = "rx_inter_jump_target_succes";
    public static final String RX_LOAD_SPLASH_TIMEOUT = "rx_load_splash_timeout";
    public static final String RX_BANNER_JUMP_SUCCESS = "rx_banner_jump_success";
    public static final String RX_INTER_JUMP_TARGET_FAILURE = "rx_inter_jump_target_failure";
    /**
     * Splash readiness uses rx_splash_ready and rx_splash_sdk_ready, all lowercase, unlike the
     * isReady forms of inter and rv; splash also has a getview event that no other format has.
     */
    public static final String RX_SPLASH_READY = "rx_splash_ready";
    public static final String RX_BANNER_JUMP_FAILURE = "rx_banner_jump_failure";
    public static final String RX_INTER_CLOSE = "rx_inter_close";
    public static final String RX_SPLASH_SDK_READY = "rx_splash_sdk_ready";
    public static final String RX_BANNER_JUMP_TARGET_SUCCESS = "rx_banner_jump_target_success";
    public static final String RX_LOAD_NATIVE = "rx_load_native";
    public static final String RX_SPLASH_GETVIEW = "rx_splash_getview";
    public static final String RX_LOAD_NATIVE_FAILURE = "rx_load_native_failure";
    public static final String RX_INTER_JUMP_SUCCESS = "rx_inter_jump_success";
    public static final String RX_SPLASH_SHOW_SUCCESS = "rx_splash_show_success";
    public static final String RX_LOAD_NATIVE_TIMEOUT = "rx_load_native_timeout";
    public static final String RX_SPLASH_SHOW_FAILURE = "rx_splash_show_failure";
    public static final String RX_NATIVE_RENDER_SUCCESS = "rx_native_render_success";
    public static final String RX_INTER_ENDCARD = "rx_inter_endcard";
    public static final String RX_SPLASH_CLICK = "rx_splash_click";
    /**
     * rx_flow_idel keeps this spelling in both name and value.
     */
    public static final String RX_FLOW_IDEL = "rx_flow_idel";
    public static final String RX_NATIVE_CLICK = "rx_native_click";
    /**
     * Native icon also has on_refresh, on_reward, on_close and click_to_show events, the last with
     * _success and _failure; no other format has any of these.
     */
    public static final String RX_NATIVE_ICON_ON_REFRESH = "rx_native_icon_on_refresh";
    public static final String RX_SPLASH_NOTICE = "rx_splash_notice";
    public static final String RX_NATIVE_NOTICE = "rx_native_notice";
    public static final String RX_NATIVE_RENDER = "rx_native_render";
    public static final String RX_SPLASH_JUMP_SUCCESS = "rx_splash_jump_success";
    public static final String RX_NATIVE_CLOSE = "rx_native_close";
    public static final String RX_SPLASH_JUMP_FAILURE = "rx_splash_jump_failure";
    public static final String RX_NATIVE_JUMP_FAILURE = "rx_native_jump_failure";
    public static final String RX_SPLASH_JUMP_TARGET_SUCCESS = "rx_splash_jump_target_success";
    public static final String RX_NATIVE_JUMP_TARGET_SUCCESS = "rx_native_jump_target_success";
    public static final String RX_NATIVE_JUMP_TARGET_FAILURE = "rx_native_jump_target_failure";
    /**
     * All fields are compile-time String constants, so other classes copy the values into their
     * own bytecode; a changed value takes effect there only after those classes are recompiled.
     */
    public static final String CODE_100001 = "100001";
    public static final String RX_SPLASH_JUMP_TARGET_FAILURE = "rx_splash_jump_target_failure";
    public static final String RX_FLOW_LOAD = "rx_flow_load";
    public static final String CODE_100002 = "100002";
    public static final String RX_SPLASH_DISMISS = "rx_splash_dismiss";
    public static final String RX_FLOW_LOAD_SUCCESS = "rx_flow_load_success";
    public static final String CODE_100003 = "100003";
    public static final String RX_LOAD_RV = "rx_load_rv";
    public static final String RX_FLOW_LOAD_FAILURE = "rx_flow_load_failure";
    public static final String CODE_100004 = "100004";
    public static final String RX_LOAD_RV_SUCCESS = "rx_load_rv_success";
    public static final String RX_FLOW_REFRESH = "rx_flow_refresh";
    public static final String CODE_100005 = "100005";
    public static final String RX_LOAD_RV_FAILURE = "rx_load_rv_failure";
    public static final String RX_FLOW_REFRESH_FAILURE = "rx_flow_refresh_failure";
    public static final String CODE_100006 = "100006";
    public static final String RX_PRE_LOAD_RV = "rx_pre_load_rv";
    public static final String RX_FLOW_SHOW = "rx_flow_show";
    public static final String CODE_110000 = "110000";
    public static final String RX_PRE_LOAD_RV_SUCCESS = "rx_pre_load_rv_success";
    public static final String RX_FLOW_HIDE = "rx_flow_hide";
    public static final String CODE_100007 = "100007";
    public static final String RX_PRE_LOAD_RV_FAILURE = "rx_pre_load_rv_failure";
    public static final String RX_FLOW_SHOW_CB = "rx_flow_show_cb";
    public static final String RX_FLOW_HIDE_CB = "rx_flow_hide_cb";
    public static final String CODE_110002 = "110002";
    public static final String RX_SHOW_RV = "rx_show_rv";
    public static final String RX_FLOW_DISMISS = "rx_flow_dismiss";
    public static final String CODE_110001 = "110001";
    public static final String RX_SHOW_RV_SUCCESS = "rx_show_rv_success";
    public static final String RX_FLOW_DISMISS_CB = "rx_flow_dismiss_cb";
    public static final String CODE_100008 = "100008";
    public static final String RX_SHOW_RV_FAILURE = "rx_show_rv_failure";
    public static final String RX_FLOW_CREATED_CB = "rx_flow_created_cb";
    public static final String CODE_100009 = "100009";
    public static final String RX_RV_ISREADY = "rx_rv_isReady";
    public static final String RX_FLOW_CREATED_ERROR = "rx_flow_created_error";
    public static final String CODE_100010 = "100010";
    public static final String RX_RV_SDK_ISREADY = "rx_rv_sdk_isReady";
    public static final String RX_FLOW_CLICK = "rx_flow_click";
    public static final String CODE_100011 = "100011";
    public static final String RX_RV_SHOWSUCCESS = "rx_rv_showsuccess";
    public static final String RX_FLOW_CLICK_CB = "rx_flow_click_cb";
    public static final String CODE_100012 = "100012";
    public static final String RX_RV_SHOWFAILURE = "rx_rv_showfailure";
    public static final String RX_LOAD_NATIVE_ICON = "rx_load_native_icon";
    public static final String CODE_100013 = "100013";
    public static final String RX_RV_SHOWPROGRESS = "rx_rv_showprogress";
    public static final String RX_LOAD_NATIVE_ICON_SUCCESS = "rx_load_native_icon_success";
    public static final String CODE_100014 = "100014";
    public static final String RX_RV_ENDCARD = "rx_rv_endcard";
    public static final String RX_LOAD_NATIVE_ICON_FAILURE = "rx_load_native_icon_failure";
    public static final String CODE_100015 = "100015";
    public static final String RX_RV_CLICK = "rx_rv_click";
    public static final String RX_LOAD_NATIVE_ICON_TIMEOUT = "rx_load_native_icon_timeout";
    public static final String CODE_100016 = "100016";
    public static final String RX_RV_NOTICE = "rx_rv_notice";
    public static final String RX_LOAD_NATIVE_SUCCESS = "rx_load_native_success";
    public static final String RX_NATIVE_ICON_CLICK_TO_SHOW = "rx_native_icon_click_to_show";

    public static final String CODE_100018 = "100018";
    public static final String RX_RV_JUMP_SUCCESS = "rx_rv_jump_success";
    public static final String RX_NATIVE_ICON_CLICK_TO_SHOW_SUCCESS = "rx_native_icon_click_to_show_success";
    public static final String CODE_100019 = "100019";
    public static final String RX_RV_JUMP_FAILURE = "rx_rv_jump_failure";
    public static final String RX_NATIVE_ICON_CLICK_TO_SHOW_FAILURE = "rx_native_icon_click_to_show_failure";
    public static final String CODE_100020 = "100020";
    public static final String RX_RV_JUMP_TARGET_SUCCES = "rx_rv_jump_target_succes";
    public static final String RX_NATIVE_ICON_ON_REWARD = "rx_native_icon_on_reward";
    public static final String CODE_100021 = "100021";
    public static final String RX_RV_JUMP_TARGET_FAILURE = "rx_rv_jump_target_failure";
    public static final String RX_BANNER_JUMP_TARGET_FAILURE = "rx_banner_jump_target_failure";
    public static final String RX_NATIVE_ICON_ON_CLOSE = "rx_native_icon_on_close";
    public static final String CODE_100022 = "100022";
    public static final String RX_RV_CLOSE = "rx_rv_close";
    public static final String RX_NATIVE_RENDER_FAILURE = "rx_native_render_failure";
    public static final String RX_LOAD_INTER = "rx_load_inter";
    public static final String RX_NATIVE_ICON_JUMP_SUCCESS = "rx_native_icon_jump_success";
    public static final String CODE_100023 = "100023";
    public static final String RX_RV_CLOSE_DIALOG = "rx_rv_close_dialog";
    public static final String RX_NATIVE_SHOW = "rx_native_show";
    public static final String RX_LOAD_INTER_SUCCESS = "rx_load_inter_success";
    public static final String RX_NATIVE_ICON_JUMP_FAILURE = "rx_native_icon_jump_failure";
    public static final String CODE_100024 = "100024";
    public static final String RX_RV_CLOSE_CONFIRM = "rx_rv_close_confirm";
    public static final String RX_LOAD_INTER_FAILURE = "rx_load_inter_failure";
    public static final String RX_NATIVE_ICON_JUMP_TARGET_SUCCESS = "rx_native_icon_jump_target_success";
}
