/*
 * LitePal-stored record of a public title string and image string, read and written directly.
 */
package tai.wallpaper.meme.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
