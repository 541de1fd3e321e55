// Stand-in for pickmedialib (not served by Maven Central): an activity-result contract over the
// system picker (ACTION_GET_CONTENT). A file:// answer gives its path; a content:// answer is
// copied into the cache dir and gives that copy's path.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * createIntent keeps the application context and a limit of at least 1 for parseResult, so without
 * a prior createIntent every content URI gives no item. URIs past the limit, URIs of other
 * schemes, and URIs that fail to open or copy are dropped without error.
 */
public class PickMediaContract extends ActivityResultContract<PickMediaRequest, PickMediaResult> {
    private Context context;
    private int maxCount = 1;

    @Override
    public Intent createIntent(Context context, PickMediaRequest input) {
        this.context = context.getApplicationContext();
        maxCount = Math.max(1, input.maxCount);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(input.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<MediaItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            String path = uri == null || items.size() >= maxCount ? null : toPath(uri);
            if (path != null) items.add(new MediaItem(path));
        }
        return new PickMediaResult(items);
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme()) || context == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            File file = File.createTempFile("pick_", "." + extension(uri), context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private String extension(Uri uri) {
        try {
            String type = context.getContentResolver().getType(uri);
            if (type != null && type.startsWith("image/")) return type.substring(6);
        } catch (RuntimeException ignored) {
            // no provider answers for this uri's type
        }
        return "tmp";
    }
}
