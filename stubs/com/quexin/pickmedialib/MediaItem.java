// Stand-in for pickmedialib (not served by Maven Central): one picked file.
package com.quexin.pickmedialib;

public class MediaItem {
    private final String path;

    MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
