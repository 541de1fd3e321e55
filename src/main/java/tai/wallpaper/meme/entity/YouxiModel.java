/*
 * LitePal-stored record of nine public String fields; even score and sysId are text, so any
 * numeric use requires parsing by the caller.
 */
package tai.wallpaper.meme.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String image;
    public String type;
    public String yunyingshang;
    public String biaoqian;
    public String score;
    public String huamian;
    public String renqi;
    public String sysId;
}
