package tai.wallpaper.meme.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A wallpaper row: xpath is the thumbnail, dpath the full image.
 */
public class Bzmodel extends LitePalSupport {
    private String type;
    private String name;
    private String xpath;
    private String dpath;

    public Bzmodel() {
    }

    public Bzmodel(String type, String name, String xpath, String dpath) {
        this.type = type;
        this.name = name;
        this.xpath = xpath;
        this.dpath = dpath;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getXpath() {
        return xpath;
    }

    public String getDpath() {
        return dpath;
    }
}
