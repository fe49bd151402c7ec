/*
 * Receives a picked image together with its file, either as a Uri or as a Bitmap.
 */
package com.quavilia.cabtifydriver.Interface;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public interface ImagePickerCallback {
    void onImageSelected(File imageFile, Uri imageUri);
    void onImageSelectedBitmap(File imageFile, Bitmap imageBitmap);
}
