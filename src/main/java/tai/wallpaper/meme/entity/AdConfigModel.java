/*
 * Holds a response-style record with an int code, a message, two int flags and a string map. Each
 * value is read and written through plain accessors with no validation.
 */
package tai.wallpaper.meme.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * These are candidate values for code, but nothing here checks them, so any int can be set.
     */
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;

    private int code;
    private String msg;
    private int closeAd;
    private int vacation;
    /**
     * Stays null until setObj is called, and getObj hands back the same map, so changes a caller
     * makes to it show up here.
     */
    private Map<String,String> obj;

    public int getCode() { return code;}
    public void setCode(int code) { this.code = code;}

    public String getMsg() { return msg;}
    public void setMsg(String msg) { this.msg = msg;}

    public int getCloseAd() { return closeAd;}
    public void setCloseAd(int closeAd) { this.closeAd = closeAd;}

    public int getVacation() { return vacation;}
    public void setVacation(int vacation) { this.vacation = vacation;}

    public Map<String,String> getObj() { return obj;}
    public void setObj(Map<String,String> obj) { this.obj = obj;}

}
