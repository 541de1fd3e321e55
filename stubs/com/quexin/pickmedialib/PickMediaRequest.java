// Stand-in for pickmedialib (not served by Maven Central): what PickMediaContract asks the
// system picker for.
package com.quexin.pickmedialib;

public class PickMediaRequest {
    String mimeType = "*/*";
    int maxCount = 1;

    public void setImageType() {
        mimeType = "image/*";
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
