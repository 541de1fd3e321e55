package tai.wallpaper.meme.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.wallpaper.meme.App;

/**
 * The animated images shipped in assets/dt, as asset URLs in name order.
 */
public class BqRepository {
    public static List<String> queryBqList() {
        List<String> list = new ArrayList<>();
        try {
            String[] names = App.getContext().getAssets().list("dt");
            Arrays.sort(names);
            for (String name : names) {
                list.add("file:///android_asset/dt/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
