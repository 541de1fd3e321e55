package tai.wallpaper.meme.ad;

import tai.wallpaper.meme.App;
import tai.wallpaper.meme.R;

/**
 * Ad state set by LauncherActivity from the config server and read by the ad gates.
 */
public class AdConfig {
    public static boolean adDisabled;
    public static int vacation;
    public static int meizuValue;
    public static int baiduValue;
    public static int launchCount;
    public static int splashCount;
    public static String umengAppKey = "tai.wallpaper.meme";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getConfigKey() {
        return App.getContext().getString(R.string.config_key);
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }

    /**
     * The ad code id stored for the app's channel; null until fetchAppConfig stored it.
     */
    public static String getCodeId() {
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                return huawei;
            case "vivo":
                return vivo;
            case "xiaomi":
                return xiaomi;
            case "oppo":
                return oppo;
            default:
                return three;
        }
    }
}
