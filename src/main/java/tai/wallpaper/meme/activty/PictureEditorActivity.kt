/*
 * Lets the user decorate one image file with picture and text stickers, then saves the merged
 * result. The path arrives as the "paramsPath" extra set by launch. initView checks the file and
 * loads it with Glide into a MagicImageView. It then sizes the preview and the StickerView overlay
 * to the image's aspect ratio, and only after that wires up the watermark and text panels. Saving
 * and picking a custom sticker image both go through a permission request and then showAd, with
 * pendingAction holding the chosen action until onPostStart runs it. Saving merges the image
 * view's bitmap with the sticker layer on a worker thread, then closes the activity.
 */
package tai.wallpaper.meme.activty

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.ImageUtils
import com.quexin.pickmedialib.PickMediaContract
import com.quexin.pickmedialib.PickMediaRequest
import com.zero.magicshow.common.base.MagicBaseView
import com.zero.magicshow.core.widget.MagicImageView
import com.zero.magicshow.stickers.StickerHelper
import com.zero.magicshow.stickers.StickerView
import java.io.File
import org.jetbrains.anko.startActivity
import tai.wallpaper.meme.App
import tai.wallpaper.meme.R
import tai.wallpaper.meme.ad.AdBaseActivity
import tai.wallpaper.meme.adapter.ColorAdapter
import tai.wallpaper.meme.adapter.StickerAdapter
import tai.wallpaper.meme.adapter.TypefaceAdapter
import tai.wallpaper.meme.decoration.SpaceItemDecoration
import tai.wallpaper.meme.util.PermissionHelper
import tai.wallpaper.meme.util.StickerUtils
import tai.wallpaper.meme.util.ThisUtils

/**
 * Editor screen that stacks a StickerView over a MagicImageView inside fl_picture_editor, with two
 * slide-in panels that add stickers to the overlay.
 */
class PictureEditorActivity : AdBaseActivity() {

    /**
     * Assigned only once the file check in initView passes; on a bad path initView returns before
     * this is set, and nothing reads it.
     */
    private lateinit var picturePath: String
    /**
     * -1 means nothing pending. The permission callbacks set 1 (save) or 2 (pick image) before
     * showAd, and onPostStart consumes it.
     */
    private var pendingAction = -1
    /**
     * Stays null when initView returns early on a bad path; onPostStart calls launch through ?. so
     * a pending pick then does nothing.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickMediaRequest>? = null

    override fun getLayoutId(): Int = R.layout.activity_picture_editor

    override fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("开始DIY")
            addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener { finish() }
            // The save button does not save directly: it requests the permission, and on grant it
            // marks pendingAction as 1 and shows an ad, so onPostStart performs the save.
            addRightImageButton(R.mipmap.ic_picture_editor_save, R.id.topbar_right_btn)
                .apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }.setOnClickListener {
                    PermissionHelper.requestPermissions(
                        this@PictureEditorActivity,
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                pendingAction = 1
                                showAd()
                            }
                        },
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )
                }
        }

        val paramsPath = intent.getStringExtra("paramsPath")
        // A null, empty or nonexistent path shows a toast and finishes; the return keeps the Glide
        // load, launcher registration and listeners below from running.
        if (paramsPath.isNullOrEmpty() || !File(paramsPath).exists()) {
            Toast.makeText(this@PictureEditorActivity, "图片有误或不存在！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        picturePath = paramsPath

        // The dialog cannot be dismissed by the user and stays up until Glide reports either
        // failure or success; both callbacks dismiss it.
        showNonCancelableDialog("加载图片中...")
        Glide.with(this@PictureEditorActivity).asBitmap().load(picturePath)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing to release here: the bitmap is handed to the image view in
                // onResourceReady and not kept by this target.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dismissDialog()
                    Toast.makeText(this@PictureEditorActivity, "图片有误或不存在！", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dismissDialog()
                    findViewById<MagicImageView>(R.id.magic_image)
                        .setGLScaleType(MagicBaseView.ScaleType.FIT_XY)
                    findViewById<MagicImageView>(R.id.magic_image)
                        .setImageBitmap(resource)
                    findViewById<MagicImageView>(R.id.magic_image)
                        .setZOrderOnTop(false)
                    // 等待布局完成后再调整预览大小
                    findViewById<FrameLayout>(R.id.fl_picture_editor).post {
                        fitPreviewToImage(resource.width, resource.height)
                    }
                    // Panels are wired only on a successful load, so the sticker and text controls
                    // have no handlers until an image is showing.
                    setupEditors()
                }
            })

        // 加载广告
        showBanner(findViewById(R.id.listContainer))

        // 注册一个图片选择的结果监听
        pickMediaLauncher = registerForActivityResult(PickMediaContract()) {
            if (it.isSuccess) {
                val mediaItem = it.items[0]
                val drawable = ThisUtils.loadDrawable(mediaItem.path, activity)
                findViewById<QMUIAlphaImageButton>(R.id.btnChoosePictureWatermark).performClick()
                StickerHelper.addDrawableSticker(findViewById<StickerView>(R.id.sticker_view), drawable)
            }
        }
        findViewById<TextView>(R.id.tvCustom).setOnClickListener {
            PermissionHelper.requestPermissions(
                this@PictureEditorActivity,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        pendingAction = 2
                        showAd()
                    }
                },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Runs the action stored by a permission callback. Posting on the top bar defers the work to
     * the UI thread's next turn. A value of -1, or any other value, matches no branch and does
     * nothing.
     */
    override fun onPostStart() {
        super.onPostStart()
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            when (pendingAction) {
                1 -> saveEditedImage()
                2 -> pickMediaLauncher?.launch(PickMediaRequest().apply {
                    setImageType()
                    setMaxCount(1)
                })
            }
            // Reset so a later onPostStart does not repeat the same save or pick.
            pendingAction = -1 // 清除 Action
        }
    }

    /**
     * Both panels need the sticker view and loaded image in place, so this is called only from
     * onResourceReady.
     */
    private fun setupEditors() {
        setupWatermarkPanel()
        setupTextPanel()
    }

    /**
     * btnHideWatermark slides rl_watermark in. btnChoosePictureWatermark slides it out, and is
     * also clicked from code elsewhere to close the panel.
     */
    private fun setupWatermarkPanel() {
        findViewById<QMUIAlphaImageButton>(R.id.btnHideWatermark).setOnClickListener {
            showPanel(findViewById<RelativeLayout>(R.id.rl_watermark))
        }
        findViewById<QMUIAlphaImageButton>(R.id.btnChoosePictureWatermark).setOnClickListener {
            hidePanel(findViewById<RelativeLayout>(R.id.rl_watermark))
        }

        val stickerAdapter = StickerAdapter()
        stickerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                findViewById<QMUIAlphaImageButton>(R.id.btnChoosePictureWatermark).performClick()
                // The click position indexes StickerUtils.getStickers() directly, so the adapter's
                // items must stay in the same order as that list.
                StickerHelper.addImageSticker(
                    findViewById<StickerView>(R.id.sticker_view),
                    StickerUtils.getStickers()[position]
                )
            }
        })
        findViewById<RecyclerView>(R.id.recycler_watermark).apply {
            // Four columns; the decoration is given the same column count plus 10dp spacing on
            // both axes.
            layoutManager = GridLayoutManager(activity, 4)
            addItemDecoration(
                SpaceItemDecoration(4, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10))
            )
            adapter = stickerAdapter
        }
    }

    private fun setupTextPanel() {
        // Local state shared by the style RadioGroup and the font list below, so a font picked
        // later keeps the chosen style, and a style change keeps the current font family.
        var typefaceStyle = Typeface.NORMAL
        findViewById<QMUIAlphaImageButton>(R.id.btnHideText).setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.et_content))
            showPanel(findViewById<RelativeLayout>(R.id.rl_txt))
        }
        findViewById<QMUIAlphaImageButton>(R.id.btnChooseText).setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.et_content))
            hidePanel(findViewById<RelativeLayout>(R.id.rl_txt))
        }

        findViewById<QMUIAlphaImageButton>(R.id.btnAddText).setOnClickListener {
            val string = findViewById<EditText>(R.id.et_content).text.toString()
            // An empty field adds nothing and shows the field's hint as a tip. Text that is only
            // spaces is not empty and is added as typed.
            if (string.isEmpty()) {
                showTipDialog(
                    findViewById<QMUITopBarLayout>(R.id.topBar),
                    findViewById<EditText>(R.id.et_content).hint.toString()
                )
                return@setOnClickListener
            }
            QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.et_content))
            hidePanel(
                findViewById<RelativeLayout>(R.id.rl_txt)
            )
            // The sticker receives the EditText's colour and typeface as they are at the time of
            // the click, set earlier through the colour and font lists and the style buttons.
            StickerHelper.addTextSticker(
                findViewById<StickerView>(R.id.sticker_view),
                string,
                findViewById<EditText>(R.id.et_content).currentTextColor,
                findViewById<EditText>(R.id.et_content).typeface
            )
        }

        // 字体样式
        findViewById<RadioGroup>(R.id.rgTextStyle).setOnCheckedChangeListener { _, checkedId ->
            typefaceStyle = when (checkedId) {
                // The first radio button, or any unmatched id, falls through to NORMAL.
                R.id.rb_txt_style2 -> Typeface.BOLD
                R.id.rb_txt_style3 -> Typeface.ITALIC
                R.id.rb_txt_style4 -> Typeface.BOLD_ITALIC
                else -> Typeface.NORMAL
            }
            // Typeface.create is applied to the current typeface, so the font family stays and
            // only the style changes.
            findViewById<EditText>(R.id.et_content).typeface =
                Typeface.create(findViewById<EditText>(R.id.et_content).typeface, typefaceStyle)
        }

        // 字体
        val typefaceList = mutableListOf("")
        // Index 0 of the list is an empty entry that stands for the system default font; each file
        // in assets/fonts follows as "fonts/<name>". With files a.ttf and b.ttf the list is ["",
        // "fonts/a.ttf", "fonts/b.ttf"]. The !! throws if assets.list returns null.
        context.assets.list("fonts")!!.forEach { typefaceList.add(String.format("fonts/%s", it)) }
        val typefaceAdapter = TypefaceAdapter(typefaceList)
        typefaceAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The typeface changes only when setSelectedPosition returns true. Position 0 uses
                // the default typeface in the current style; any other position loads the asset
                // path and applies the same style.
                if (typefaceAdapter.setSelectedPosition(position)) {
                    findViewById<EditText>(R.id.et_content).typeface =
                        if (position == 0) Typeface.defaultFromStyle(typefaceStyle) else Typeface.create(
                            Typeface.createFromAsset(assets, typefaceAdapter.getItem(position)),
                            typefaceStyle
                        )
                }
            }
        })
        // Change animations are turned off on this list so that updating the selected item does
        // not cross-fade it.
        findViewById<RecyclerView>(R.id.recycler_txt_typeface).apply {
            layoutManager = GridLayoutManager(this@PictureEditorActivity, 4)
            adapter = typefaceAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // 字体颜色
        val colorAdapter = ColorAdapter()
        colorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // As with fonts, the colour is applied only when setSelectedPosition returns true.
                // getItem yields the colour int passed to setTextColor.
                if (colorAdapter.setSelectedPosition(position)) {
                    findViewById<EditText>(R.id.et_content).setTextColor(colorAdapter.getItem(position))
                }
            }
        })
        findViewById<RecyclerView>(R.id.recycler_txt_color).apply {
            layoutManager = LinearLayoutManager(this@PictureEditorActivity, RecyclerView.HORIZONTAL, false)
            adapter = colorAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * The sticker view is locked while the merge runs and unlocked afterwards. On a worker thread,
     * requestBitmap is called first, and the bitmap property is read only after a fixed 2000 ms
     * sleep. That bitmap is merged with the sticker layer's bitmap and saved under App's save
     * path. Then, on the UI thread, the dialog is dismissed, a toast is shown and the activity
     * finishes.
     */
    private fun saveEditedImage() {
        showNonCancelableDialog("保存中...")
        findViewById<StickerView>(R.id.sticker_view).setLocked(true)
        Thread {
            findViewById<MagicImageView>(R.id.magic_image).requestBitmap()
            Thread.sleep(2000)

            val bitmap = ImageUtils.mergeBitmap(
                findViewById<MagicImageView>(R.id.magic_image).bitmap,
                findViewById<StickerView>(R.id.sticker_view).createStickerBitmap()
            )

            ImageUtils.saveBitmap(this@PictureEditorActivity, bitmap, App.getContext().getSavePath())
            runOnUiThread {
                dismissDialog()
                findViewById<StickerView>(R.id.sticker_view).setLocked(false)
                Toast.makeText(this@PictureEditorActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                finish()
            }
        }.start()
    }

    /**
     * Slides the given panel in and hides ll_picture_editor once the animation ends.
     */
    private fun showPanel(view: View) {
        // 200 ms slide from bottom to top; hiding ll_picture_editor at the end leaves only the
        // panel visible.
        QMUIViewHelper.slideIn(view, 200, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<LinearLayout>(R.id.ll_picture_editor).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    private fun hidePanel(view: View) {
        // Counterpart of showPanel: ll_picture_editor is made visible as soon as the 200 ms
        // top-to-bottom slide starts, so the bar reappears while the panel leaves.
        QMUIViewHelper.slideOut(view, 200, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<LinearLayout>(R.id.ll_picture_editor).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        }, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /**
     * 按图片宽高比调整预览控件和贴纸区域的大小
     */
    private fun fitPreviewToImage(imageWidth: Int, imageHeight: Int) {
        // 调整预览和贴纸区域，保持与实际图片一致的宽高比
        findViewById<MagicImageView>(R.id.magic_image).also { view ->
            val params = view.layoutParams
            // Fit inside the container, keeping the ratio. Example: image 1000x500 (ratio 2.0) in
            // a 1080x1500 container (ratio 0.72): 2.0 > 0.72, so width 1080 and height 1080/2.0 =
            // 540. Image 500x1000 (ratio 0.5): height 1500 and width 750.
            val imageRatio = imageWidth.toFloat() / imageHeight
            val containerRatio = findViewById<FrameLayout>(R.id.fl_picture_editor).width.toFloat() /
                 findViewById<FrameLayout>(R.id.fl_picture_editor).height
            if (imageRatio > containerRatio) {
                params.width = findViewById<FrameLayout>(R.id.fl_picture_editor).width
                params.height = (params.width / imageRatio).toInt()
            } else {
                params.height = findViewById<FrameLayout>(R.id.fl_picture_editor).height
                params.width = (params.height * imageRatio).toInt()
            }
            view.layoutParams = params

            // 同步贴纸容器大小
            val stickerParams = findViewById<StickerView>(R.id.sticker_view).layoutParams
            // The sticker overlay is given exactly the preview's size, so sticker positions and
            // createStickerBitmap cover the same area as the image.
            stickerParams.width = params.width
            stickerParams.height = params.height
            findViewById<StickerView>(R.id.sticker_view).layoutParams = stickerParams
        }
    }

    /**
     * Back closes an open panel by clicking that panel's close button; the watermark panel is
     * checked before the text panel. Only when neither is visible does the activity handle back
     * normally.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.rl_watermark).visibility == View.VISIBLE) {
            findViewById<QMUIAlphaImageButton>(R.id.btnChoosePictureWatermark).performClick()
        } else if (findViewById<RelativeLayout>(R.id.rl_txt).visibility == View.VISIBLE) {
            findViewById<QMUIAlphaImageButton>(R.id.btnChooseText).performClick()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * A null context does nothing. The path is passed under the "paramsPath" key that initView
         * reads.
         */
        @JvmStatic fun launch(context: Context?, path: String) {
            context?.startActivity<PictureEditorActivity>("paramsPath" to path)
        }
    }
}
