/*
 * Starts the image picker library. toCamera opens its photo capture and toPhotoAlbum its gallery
 * picker limited to max images. Results come back through the given listeners.
 */
package com.ralrolor.frokhn.utils.photo;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

public class ImagePickerUtils {

    public static void toCamera(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.takePhoto(activity, null, false, listener);
    }

    public static void toPhotoAlbum(Activity activity, int max, OnImagePickCompleteListener2 listener) {
        ImagePicker.pick(activity, max, listener);
    }
}
