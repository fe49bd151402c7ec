/*
 * Static relay that forwards a picked image to the one registered ImagePickerCallback. setImageUri
 * and setImageBitmap call the matching callback method. Either one drops the image silently when
 * no listener is set.
 */
package com.quavilia.cabtifydriver.Interface;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class imagePickerManager {

    private static ImagePickerCallback listener;


    public static void setListener(ImagePickerCallback imagePickerCallback) {
        listener = imagePickerCallback;
    }

    public static void setImageUri(File imageFile, Uri imageUri) {

        if (listener != null) {
            listener.onImageSelected(imageFile, imageUri);
        }
    }


    public static void setImageBitmap(File imageFile, Bitmap imageBitmap) {

        if (listener != null) {
            listener.onImageSelectedBitmap(imageFile, imageBitmap);
        }
    }
}
