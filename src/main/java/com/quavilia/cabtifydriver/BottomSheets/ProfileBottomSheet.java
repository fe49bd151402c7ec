/*
 * Shows a driver's profile in a full-height bottom sheet. The user can edit its text fields, pick
 * and upload a new profile image, and send all fields back to the server. The profile given to the
 * constructor fills the fields in onViewCreated and seeds UploadedImageUrl. A successful image
 * upload replaces that URL, and an update request sends whatever URL is held when it is made, so
 * an upload must finish before the update for the update to carry the new image. Both network
 * calls run asynchronously through Retrofit with a bearer token read from TokenManager. A chosen
 * image arrives through the imagePickerManager listener that this sheet registers when its view is
 * created.
 */
package com.quavilia.cabtifydriver.BottomSheets;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.UploadImageService;
import com.quavilia.cabtifydriver.Api.updateProfileApiService;
import com.quavilia.cabtifydriver.Interface.ImagePickerCallback;
import com.quavilia.cabtifydriver.Interface.imagePickerManager;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Utils.imagePickerDialog;
import com.quavilia.cabtifydriver.databinding.ProfilebottomsheetlayoutBinding;
import com.quavilia.cabtifydriver.model.ImageUploadModel;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;
import com.quavilia.cabtifydriver.model.UpdateProfileModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileBottomSheet extends BottomSheetDialogFragment {
    private ImagePickerCallback imagePickerCallback;
    private ProfilebottomsheetlayoutBinding binding;
    /**
     * Source of every displayed field and of the driver id used for uploads. It is null only after
     * the no-argument constructor, and then the sheet closes itself.
     */
    private ProfileRoot profileRoot;
    private ImageUploadModel imageUploadModel;
    /**
     * Image URL sent with each update. It starts as the profile's current URL and is replaced by
     * the complete path of each successful upload.
     */
    private String UploadedImageUrl;


    /** For the framework, which recreates a shown sheet without its profile: it then closes. */
    public ProfileBottomSheet() {
    }

    /**
     * Normal entry point: the caller supplies the profile that has already been loaded.
     */
    public ProfileBottomSheet(ProfileRoot profileRoot)
    {
        this.profileRoot = profileRoot;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a profile there is nothing to show or upload against, so the sheet closes before
        // it touches any field or registers any listener.
        if (profileRoot == null) {
            dismiss();
            return;
        }

        binding.firstName.setText(profileRoot.getPersonalDetails().getFirstName());
        binding.lastName.setText(profileRoot.getPersonalDetails().getLastName());
        binding.phoneNumber.setText(profileRoot.getPersonalDetails().getPhone());
        binding.Gender.setText(profileRoot.getPersonalDetails().getGender());
        binding.didentityCardExpiry.setText(profileRoot.getPersonalDetails().getIdentityCardExpiry());
        binding.drivingLicenseExpiry.setText(profileRoot.getPersonalDetails().getDrivingLicenseExpiry());
        binding.drivingLicenseNumber.setText(profileRoot.getPersonalDetails().getDrivingLicenseNumber());
        binding.identityCardNumber.setText(profileRoot.getPersonalDetails().getIdentityCardNumber());
        // Seeded here so that an update without a new upload sends the current image URL again.
        UploadedImageUrl = profileRoot.getPersonalDetails().getProfileImageUrl();

        // Both callbacks ignore the Uri and the Bitmap and upload only the file. They show the
        // progress bar, and every outcome of the upload's callback hides it again.
        imagePickerManager.setListener(new ImagePickerCallback() {
            @Override
            public void onImageSelected(File imageFile, Uri uri) {
                binding.progressBar.setVisibility(View.VISIBLE);
                UploadProfileImage(imageFile);
            }

            @Override
            public void onImageSelectedBitmap(File imageFile, Bitmap bitmap) {
                binding.progressBar.setVisibility(View.VISIBLE);
                UploadProfileImage(imageFile);
            }
        });

        binding.btnUpdate.setOnClickListener(v -> {
                UpdateProfileData();
        });

        // Only opens the picker dialog; the chosen image comes back through the listener
        // registered above.
        binding.profileImage.setOnClickListener(v -> {
            imagePickerDialog pickerDialog = new imagePickerDialog(requireContext());
            pickerDialog.show();
        });

        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        // If the URL is null or fails to load, a bundled drawable is shown instead.
        Glide.with(requireContext()).load(profileRoot.getPersonalDetails().getProfileImageUrl()).error(R.drawable.photo_male_6).into(binding.profileImage);

    }

    /**
     * Reads every field as text at click time and sends them in one update request, together with
     * the image URL held at that moment. String.valueOf(Object) would turn a null text into the
     * word "null".
     */
    private void UpdateProfileData() {

        String firstName = String.valueOf(binding.firstName.getText());
        String lastName = String.valueOf(binding.lastName.getText());
        String phoneNumber = String.valueOf(binding.phoneNumber.getText());
        String Gender = String.valueOf(binding.Gender.getText());
        String didentityCardExpiry = String.valueOf(binding.didentityCardExpiry.getText());
        String drivingLicenseExpiry = String.valueOf(binding.drivingLicenseExpiry.getText());
        String drivingLicenseNumber = String.valueOf(binding.drivingLicenseNumber.getText());
        String identityCardNumber = String.valueOf(binding.identityCardNumber.getText());


            // Arguments are matched by position to updateProfile's parameters. For example, Gender
            // goes second after the token and URL, and the lone null sits seventh, between the
            // licence number and the first name. The token is read at call time.
            RetrofitClient.getClient().create(updateProfileApiService.class).updateProfile("Bearer "+ TokenManager.getToken(),UploadedImageUrl,Gender,phoneNumber,drivingLicenseExpiry,drivingLicenseNumber,null,firstName,didentityCardExpiry,identityCardNumber,lastName).enqueue(new Callback<UpdateProfileModel>() {
                @Override
                public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                    // Only a 2xx response shows the toast; the response body is not read.
                    if (response.isSuccessful()) {

                        // The sheet stays open after a successful update; once closed, it tells
                        // nothing.
                        if (isAdded()) {
                            Toast.makeText(requireContext(), "Profile Update Successfully ", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        try {
                            // string() consumes the error body, so it can be read only once. A
                            // missing body logs a placeholder text instead.
                            String errorBodyString = response.errorBody() != null ? response.errorBody().string() : "Error body is null";
                            Log.d("ErrorResponseBody", errorBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                    // Network and conversion failures are only logged; the user sees no message.
                    Log.d("exception", String.valueOf(t));
                }
            });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against the container but not attached; the framework attaches the returned
        // root.
        binding =  ProfilebottomsheetlayoutBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A separate inflation of the same layout, apart from the binding, becomes the dialog's
        // content. Its parent, created when the content is set, supplies the behavior that is made
        // hideable.
        View contentView = View.inflate(getContext(), R.layout.profilebottomsheetlayout, null);
        dialog.setContentView(contentView);
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setHideable(true);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // The show listener runs once the dialog's views exist, so the standard sheet container
        // can be found by its id.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheet = bottomSheetDialog.findViewById(ai.garvevel.navigation.ui.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // The height is set to MATCH_PARENT before expanding, so the expanded state fills
                // the screen instead of stopping at the content's height.
                setupFullHeight(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }

    /**
     * Sends the file as the multipart part "file", with the driver id as a plain-text part. On
     * success, the returned complete path replaces UploadedImageUrl and is also stored through
     * TokenManager.
     */
    public void UploadProfileImage(File imageFile)
    {

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        // Needs profileRoot. onViewCreated sets up the picker listener only after it has checked
        // that the profile is not null.
        RequestBody DriverId = RequestBody.create(MediaType.parse("text/plain"), profileRoot.getPersonalDetails().getId());

        Call<ImageUploadModel> call = RetrofitClient.getClient().create(UploadImageService.class).uploadProfilePicture("Bearer "+TokenManager.getToken(),fileToUpload,DriverId);

        call.enqueue(new Callback<ImageUploadModel>() {
            @Override
            public void onResponse(Call<ImageUploadModel> call, Response<ImageUploadModel> response) {
                if (response.isSuccessful()) {
                    binding.progressBar.setVisibility(View.GONE);

                    imageUploadModel = response.body();
                    // Shown only while the sheet is open; the path is kept either way.
                    if (isAdded()) {
                        Glide.with(requireContext()).load(imageUploadModel.getCompletePath()).error(R.drawable.photo_male_6).into(binding.profileImage);
                    }
                    // Stored whether or not the sheet is still open, so the new image is kept
                    // after the sheet closes.
                    TokenManager.putProfileImage(imageUploadModel.getCompletePath());
                    UploadedImageUrl = imageUploadModel.getCompletePath();

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    try {
                        String errorBodyString = response.errorBody() != null ? response.errorBody().string() : "Error body is null";
                        Log.d("ErrorResponseBody", errorBodyString);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUploadModel> call, Throwable throwable) {
                binding.progressBar.setVisibility(View.GONE);
                Log.d("exception", String.valueOf(throwable));
            }
        });

    }


    @Override
    public int getTheme() {
        return R.style.RideHistoryBottomSheetDialogTheme;
    }
}
