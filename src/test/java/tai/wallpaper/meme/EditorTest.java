package tai.wallpaper.meme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.wallpaper.meme.activty.BqbActivity;
import tai.wallpaper.meme.activty.ImgDetailsActivity;
import tai.wallpaper.meme.activty.PictureEditorActivity;
import tai.wallpaper.meme.ad.AdConfig;
import tai.wallpaper.meme.entity.BqbModel;

/** The DIY tab, the meme grid and the picture editor. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private File png;

    @Before
    public void setUp() throws Exception {
        AdConfig.adDisabled = true;
        ShadowEnvironment.addExternalDir("sd");
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        png = new File(App.getContext().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(RecyclerView rv, int pos) {
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 1080, 1080);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    private static Intent next(Activity a) {
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Storage refused opens the system screen; granted, the click starts the image picker. */
    private static Intent pick(Activity a, View button) {
        TestSupport.allFilesAccess(false);
        button.performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next(a).getAction());
        TestSupport.allFilesAccess(true);
        button.performClick();
        Intent picker = next(a);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        return picker;
    }

    private static void assertViewer(Intent i, int pos) {
        assertEquals(ImgDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(pos, i.getIntExtra("position", -1));
        assertEquals(BqbModel.getImageUrls(), i.getStringArrayListExtra("imgList"));
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean opaque(Bitmap b) {
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (Color.alpha(b.getPixel(x, y)) > 0) return true;
            }
        }
        return false;
    }

    /** Whether a sticker lies under the view's centre (a touch there grabs it). */
    private static boolean centreTaken(StickerView sv) {
        return sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sv.getWidth() / 2f, sv.getHeight() / 2f, 0));
    }

    private PictureEditorActivity editor(String path) {
        Intent i = new Intent(App.getContext(), PictureEditorActivity.class);
        PictureEditorActivity a = Robolectric.buildActivity(PictureEditorActivity.class,
                path == null ? i : i.putExtra("paramsPath", path)).setup().get();
        MagicImageView img = a.findViewById(R.id.magic_image);
        assertTrue(a.isFinishing() || TestSupport.waitFor(() -> img.getBitmap() != null, 5000));
        return a;
    }

    @Test
    public void diyTabOpensViewerMemesAndEditorOnAPickedImage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_diy).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        tap(tab.findViewById(R.id.rv), 1);
        assertViewer(next(main), 1);
        tap(tab.findViewById(R.id.rv1), 0);
        assertViewer(next(main), 5);
        tab.findViewById(R.id.qib1).performClick();
        assertEquals(BqbActivity.class.getName(), next(main).getComponent().getClassName());
        Intent picker = pick(main, tab.findViewById(R.id.qib2));
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(next(main));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent i = next(main);
        assertEquals(PictureEditorActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(png.getPath(), i.getStringExtra("paramsPath"));
    }

    @Test
    public void memeGridOpensTheViewerAtTheTappedImage() {
        Activity a = Robolectric.buildActivity(BqbActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        assertEquals(BqbModel.getImageUrls(), ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
        tap(rv, 3);
        assertViewer(next(a), 3);
    }

    @Test
    public void editorAddsTextAndStickersThenSavesTheMergedPicture() {
        PictureEditorActivity a = editor(png.getPath());
        assertEquals(Color.BLUE, ((MagicImageView) a.findViewById(R.id.magic_image)).getBitmap().getPixel(5, 5));
        StickerView sv = a.findViewById(R.id.sticker_view);
        assertFalse(opaque(sv.createStickerBitmap()));
        View txt = a.findViewById(R.id.rl_txt);
        EditText et = a.findViewById(R.id.et_content);
        a.findViewById(R.id.btnHideText).performClick();
        assertEquals(View.VISIBLE, txt.getVisibility());
        a.findViewById(R.id.btnAddText).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入文字"));
        assertFalse(centreTaken(sv));

        a.findViewById(R.id.rb_txt_style3).performClick();
        assertEquals(Typeface.ITALIC, et.getTypeface().getStyle());
        RecyclerView fonts = a.findViewById(R.id.recycler_txt_typeface);
        assertEquals(Arrays.asList("", "fonts/DejaVuSans.ttf"), ((BaseQuickAdapter<?, ?>) fonts.getAdapter()).getData());
        Typeface before = et.getTypeface();
        tap(fonts, 1);
        assertNotSame(before, et.getTypeface());
        assertEquals(Typeface.ITALIC, et.getTypeface().getStyle());
        tap(fonts, 0);
        assertSame(Typeface.defaultFromStyle(Typeface.ITALIC), et.getTypeface());
        RecyclerView colours = a.findViewById(R.id.recycler_txt_color);
        tap(colours, 2);
        assertEquals(Color.RED, et.getCurrentTextColor());
        et.setTextColor(Color.BLUE);
        tap(colours, 2);
        assertEquals(Color.BLUE, et.getCurrentTextColor());
        tap(colours, 0);
        assertEquals(Color.BLACK, et.getCurrentTextColor());
        et.setText("Hi");
        a.findViewById(R.id.btnAddText).performClick();
        idle();
        assertTrue(centreTaken(sv));
        assertEquals(View.GONE, txt.getVisibility());

        View wm = a.findViewById(R.id.rl_watermark);
        a.findViewById(R.id.btnHideWatermark).performClick();
        assertEquals(View.VISIBLE, wm.getVisibility());
        tap(a.findViewById(R.id.recycler_watermark), 0);
        assertTrue(opaque(sv.createStickerBitmap()));
        assertEquals(View.GONE, wm.getVisibility());

        for (int id : new int[]{R.id.btnHideWatermark, R.id.btnHideText}) {
            a.findViewById(id).performClick();
            a.onBackPressed();
            idle();
            assertEquals(View.GONE, wm.getVisibility());
            assertEquals(View.GONE, txt.getVisibility());
            assertFalse(a.isFinishing());
        }

        File dir = new File(App.getContext().getSavePath());
        int saved = dir.list().length;
        a.findViewById(R.id.topbar_right_btn).setId(View.NO_ID);
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(TestSupport.waitFor(a::isFinishing, 6000));
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        File[] files = dir.listFiles();
        assertEquals(saved + 1, files.length);
        Bitmap out = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(60, out.getWidth());
        assertEquals(40, out.getHeight());
        assertEquals(Color.BLUE, out.getPixel(59, 39));
    }

    /** A font row rebound to the system-font row before its font file is read keeps the system font. */
    @Test
    public void fontRowReboundBeforeItsFontLoadsKeepsTheSystemFont() throws InterruptedException {
        RecyclerView fonts = editor(png.getPath()).findViewById(R.id.recycler_txt_typeface);
        tap(fonts, 0);
        RecyclerView.ViewHolder row = fonts.findViewHolderForAdapterPosition(1);
        fonts.getAdapter().onBindViewHolder(row, 1);
        // The font is read on another thread, which then posts it to the main looper.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        fonts.getAdapter().onBindViewHolder(row, 0);
        idle();
        assertSame(Typeface.DEFAULT, ((TextView) row.itemView.findViewById(R.id.tv_item)).getTypeface());
    }

    @Test
    public void editorClosesOnAMissingPictureAndAddsAPickedImageAsSticker() {
        for (String path : new String[]{null, png.getPath() + ".none"}) {
            assertTrue(editor(path).isFinishing());
            assertEquals("图片有误或不存在！", ShadowToast.getTextOfLatestToast());
        }
        PictureEditorActivity a = editor(png.getPath());
        StickerView sv = a.findViewById(R.id.sticker_view);
        assertFalse(opaque(sv.createStickerBitmap()));
        a.findViewById(R.id.btnHideWatermark).performClick();
        Intent picker = pick(a, a.findViewById(R.id.tvCustom));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        assertTrue(opaque(sv.createStickerBitmap()));
        assertEquals(View.GONE, a.findViewById(R.id.rl_watermark).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
