package com.brinedor.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picasso callback of the downloaded list: keeps each loaded cover under the app's files in
 * folder, named by id, and shows that kept copy when the cover cannot be loaded (offline).
 */
public class ImageWarehouse implements Callback {

    private final String id;
    private final ImageView imageView;
    private final String folder;

    public ImageWarehouse(String id, ImageView imageView, String folder) {
        this.id = id;
        this.imageView = imageView;
        this.folder = folder;
    }

    private File keptFile() {
        return new File(new File(imageView.getContext().getFilesDir(), folder), id);
    }

    @Override
    public void onSuccess() {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        File file = keptFile();
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // decodeFile returns null when no copy was kept, and then the view stays as it is.
        Bitmap kept = BitmapFactory.decodeFile(keptFile().getPath());
        if (kept != null) {
            imageView.setImageBitmap(kept);
        }
    }
}
