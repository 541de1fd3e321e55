// Stand-in for pickmedialib (not served by Maven Central): the picked items (empty on cancel).
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final List<MediaItem> items;

    PickMediaResult(List<MediaItem> items) {
        this.items = items;
    }

    public boolean isSuccess() {
        return !items.isEmpty();
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
