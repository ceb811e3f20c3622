// Stand-in for YImagePicker: the camera writes a plain solid-colour JPEG, the album lists the Pictures folder.
package com.ypx.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class ImagePicker {
    /**
     * No camera opens and isCopyInDCIM is ignored; the picture lands in the app's cache folder.
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        String name = imageName != null ? imageName : "IMG_" + System.currentTimeMillis();
        File file = new File(activity.getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 130, 180));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        bitmap.recycle();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getAbsolutePath()));
        new Handler(Looper.getMainLooper()).post(() -> listener.onImagePickComplete(items));
    }

    /**
     * No picker screen opens: up to maxCount matching files, in name order, are returned at once.
     */
    public static void pick(Activity activity, int maxCount, OnImagePickCompleteListener2 listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)"));
        ArrayList<ImageItem> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length && i < maxCount; i++) {
                items.add(new ImageItem(files[i].getAbsolutePath()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (items.isEmpty()) {
                listener.onPickFailed(PickerError.MEDIA_NOT_FOUND);
            } else {
                listener.onImagePickComplete(items);
            }
        });
    }
}
