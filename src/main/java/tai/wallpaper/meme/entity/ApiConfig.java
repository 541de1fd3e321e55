/*
 * Static string constants: one base address ending in a slash, and relative endpoint paths without
 * a leading slash, so baseUrl + path joins them with exactly one separator.
 */
package tai.wallpaper.meme.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";
    //账户注册
    public static final String register = "api/doRegister";
    //账户登录
    public static final String login = "api/dologin";
    //修改密码
    public static final String modifyPw = "api/updatePsw";
    //注销账户
    public static final String delAccount = "api/delAccount";
    //更新会员
    public static final String modifyVip = "api/updateVip";
    //会员价格查询
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";
    //配置查询
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
