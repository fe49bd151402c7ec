package com.quavilia.cabtifydriver.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.BottomSheets.ProfileBottomSheet;
import com.quavilia.cabtifydriver.BottomSheets.RatingDetailBottomsheet;
import com.quavilia.cabtifydriver.BottomSheets.VehicleDetailBottomSheet;
import com.quavilia.cabtifydriver.Interface.ImagePickerCallback;
import com.quavilia.cabtifydriver.Interface.imagePickerManager;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.databinding.ActivityProfileDetailBinding;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the driver profile passed in as a ProfileRoot. It also receives gallery and camera results
 * and hands them to imagePickerManager.
 */
public class ProfileDetailActivity extends AppCompatActivity {
    ActivityProfileDetailBinding binding;
    ProfileRoot profileRoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityProfileDetailBinding.inflate(getLayoutInflater());


        setContentView(binding.getRoot());
        // The "profileDetail" extra must be present. Every view below reads profileRoot and its
        // nested parts directly.
        profileRoot= (ProfileRoot) getIntent().getSerializableExtra("profileDetail");

        binding.carModel.setText(profileRoot.getVehicleDetails().getYear()+" "+profileRoot.getVehicleDetails().getMake()+" "+profileRoot.getVehicleDetails().getModel());
        binding.rideComplete.setText(String.valueOf(profileRoot.getStats().getCompletedRides()));
        binding.rideCancelled.setText(String.valueOf(profileRoot.getStats().getCancelledRides()));
        // Shows the average followed by the count in brackets. For example, average 4.5 and count
        // 12 give "4.5(12)".
        binding.totalRating.setText(profileRoot.getRatings().getAverage()+"("+profileRoot.getRatings().getCount()+")");
        // Each amount is shown as the currency, a space, then the value.
        binding.totalEarning.setText(profileRoot.getStats().getCurrency()+" "+profileRoot.getStats().getTotalEarnings());
        binding.cashEarning.setText(profileRoot.getStats().getCurrency()+" "+profileRoot.getStats().getCashEarnings());
        binding.walletEarning.setText(profileRoot.getStats().getCurrency()+" "+profileRoot.getStats().getWalletEarings());
        binding.nameTxt.setText(profileRoot.getPersonalDetails().getFirstName()+" "+profileRoot.getPersonalDetails().getLastName());
        binding.backPress.setOnClickListener(v -> onBackPressed());

        // Falls back to photo_male_6 when the image URL cannot be loaded.
        Glide.with(this)
                .load(profileRoot.getPersonalDetails().getProfileImageUrl())
                .error(R.drawable.photo_male_6)
                .into(binding.profileImage);




        // Each tap builds a new sheet, and all sheets share the same profileRoot.
        binding.profileImage.setOnClickListener(v->{
        ProfileBottomSheet bottomSheet=new ProfileBottomSheet(profileRoot);
            bottomSheet.show(getSupportFragmentManager(),bottomSheet.getTag());
        });
        binding.vehicalDetLayout.setOnClickListener(v->{
            VehicleDetailBottomSheet vehicleDetailBottomSheet=new VehicleDetailBottomSheet(profileRoot);
            vehicleDetailBottomSheet.show(getSupportFragmentManager(),vehicleDetailBottomSheet.getTag());
        });
        binding.ratingLayout.setOnClickListener(v->{
            RatingDetailBottomsheet ratingDetailBottomsheet= new RatingDetailBottomsheet(profileRoot);
            ratingDetailBottomsheet.show(getSupportFragmentManager(),ratingDetailBottomsheet.getTag());
        });

    }

    private ImagePickerCallback imagePickerCallback;
    /**
     * These codes tell a gallery pick (1) from a camera capture (2). They must match the codes
     * used when starting those intents.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int CAPTURE_IMAGE_REQUEST = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                // Get the image URI from the intent data
                Uri selectedImageUri = data != null ? data.getData() : null;

                if (selectedImageUri != null) {

                    // Convert the image Uri to a File: its own, or a copy where the provider
                    // gives no path
                    String imagePath = getPathFromURI(selectedImageUri);
                    File imageFile = imagePath.isEmpty() ? uriToFile(selectedImageUri) : new File(imagePath);

                    imagePickerManager.setImageUri(imageFile,selectedImageUri);
                }
            } else if (requestCode == CAPTURE_IMAGE_REQUEST) {
                // Get the captured image from the intent data
                Bundle extras = data != null ? data.getExtras() : null;

                if (extras != null && extras.containsKey("data")) {
                    // Get the Bitmap of the captured image
                    Bitmap imageBitmap = (Bitmap) extras.get("data");

                    // The captured bitmap is written to a cache file so the picker receives both a
                    // File and the bitmap.
                    File imageFile = bitmapToFile(imageBitmap);
                    imagePickerManager.setImageBitmap(imageFile,imageBitmap);
                }
            }
        }
    }
    /**
     * Reads the MediaStore DATA column for the URI. It returns "" if the cursor is null or empty,
     * has no such column (a cloud provider, say), or if the value is null. The cursor is closed in
     * finally even when the query or lookup throws.
     */
    private String getPathFromURI(Uri uri) {
        String result = "";

        // The projection of the columns you want to retrieve
        String[] projection = {MediaStore.Images.Media.DATA};

        // The cursor to get data from the content resolver
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                result = columnIndex < 0 ? null : cursor.getString(columnIndex);

                if (result == null) {
                    // Handle the case where the path is not found
                    result = "";
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
    /**
     * Copies the picked content to a cache file, the same one each time. I/O errors are rethrown
     * unchecked.
     */
    private File uriToFile(Uri uri) {
        File f = new File(getCacheDir(), "picked_image");
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(f)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return f;
    }
    /**
     * Always writes to the same cache file name, so each capture replaces the last one. The image
     * is saved as a JPEG at quality 100. I/O errors are rethrown unchecked.
     */
    private File bitmapToFile(Bitmap bitmap) {
        // Create a new file
        File f = new File(getCacheDir(), "temp_image.jpg");
        try {
            f.createNewFile();

            // Write the bitmap to the file as JPEG
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // Flush and close the streams
            fos.flush();
            fos.close();

        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return f;
    }
}
