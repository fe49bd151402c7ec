package com.quavilia.cabtifydriver.Interface;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Static relay with a single listener slot shared across the whole process.
 */
public class imagePickerManager {

    private static ImagePickerCallback listener;


    /**
     * Replaces any earlier listener; pass null to detach it.
     */
    public static void setListener(ImagePickerCallback imagePickerCallback) {
        listener = imagePickerCallback;
    }

    public static void setImageUri(File uri, Uri uriInfile) {

        // With no listener the selection is dropped silently.
        if (listener != null) {
            listener.onImageSelected(uri, uriInfile);
        }
    }


    public static void setImageBitmap(File imageData, Bitmap imageDataBitmap) {

        if (listener != null) {
            listener.onImageSelectedBitmap(imageData, imageDataBitmap);
        }
    }
}
