package tai.wallpaper.meme;

/**
 * View ids used through findCachedViewById by the grid screens.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int recyclerview = R.id.recyclerview;
    public static final int bannerview = R.id.bannerview;
}
