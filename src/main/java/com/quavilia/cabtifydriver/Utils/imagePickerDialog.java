package com.quavilia.cabtifydriver.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.quavilia.cabtifydriver.databinding.ChooseimagedialogBinding;

/**
 * Asks where a picture comes from: the gallery (ACTION_PICK, request 1) or the camera
 * (ACTION_IMAGE_CAPTURE, request 2). The host activity, the given context, gets the result.
 */
public class imagePickerDialog extends Dialog {

    private final Activity host;

    public imagePickerDialog(Context context) {
        super(context);
        host = (Activity) context;
        ChooseimagedialogBinding binding = ChooseimagedialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.gallery.setOnClickListener(v -> start(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1));
        binding.camera.setOnClickListener(v -> start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2));
    }

    private void start(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
        dismiss();
    }
}
