/*
 * Collects four driver documents, each with a front-side image path and an expiry date, and posts
 * them to the server in one request. onCreate binds the views and fills four DocumentDataRequest
 * slots with the driver id and an empty back-side URL. It then fetches the required document
 * types, whose ids go into the slots by position. Each date picker and each image pick writes to
 * one fixed slot: license to slot 1, insurance to 2, inspection to 3, background to 4. The Next
 * button sends the slots once the ids are stored, and a successful send opens HomeActivity as a
 * fresh task.
 */
package com.quavilia.cabtifydriver.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavilia.cabtifydriver.Api.DocumentDriverApi;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.Api.SendDocumentApi;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.Utils.ImageUtils;
import com.quavilia.cabtifydriver.model.ApiError;
import com.quavilia.cabtifydriver.model.DocumentDataRequest;
import com.quavilia.cabtifydriver.model.RequiredDocumentModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Verification_Driver_Documents_Activity  extends AppCompatActivity {
    TextView tvLicenseTitle, tvInspectionTitle, tvInspectionFrontSide, tvInsuranceTitle, tvInsuranceFrontSide, tvLicenseFrontSide;
    EditText calendarViewExpiryDateLicense, licenseFrontSide, calendarInsurance, calender_view_Background;
    TextView inspectionFrontSide,calenderViewInspection,registrationInsuranceFrontSide,insuranceFrontSide,tvLicenseImage;
    ImageView uploadImageFront,uploadImageInsurance,uploadImageInspection,uploadImageBackground;
    TextView tvRegisterTitle, tvRegisterFrontSide;
    LinearLayout layUploadLicenseFront, insuranceExpire, licenseExpire, backgroundExpire, inspectionExpire, layImageViewInsuranceUpload, lay_Background, layInspection;
    /**
     * Request codes passed with each gallery pick; onActivityResult compares against them to
     * decide which slot and which preview receive the chosen image.
     */
    private static final int PICK_IMAGE_REQUEST_License = 1;
    private static final int PICK_IMAGE_REQUEST_insurance = 2;
    private static final int PICK_IMAGE_REQUEST_inspection = 3;
    private static final int PICK_IMAGE_REQUEST_background = 4;
    Button btnNext;
    TokenManager tokenManager;
    /**
     * Replaced by the response body in getRequiredDocuments; the order of that body decides which
     * document id lands in which slot.
     */
    List<RequiredDocumentModel> requiredDocumentModelList;
    /**
     * Filled from the four slots on each Next press and passed to sendDataDocument; it is cleared
     * whenever the server answers, so the next press starts again from an empty list.
     */
    List<DocumentDataRequest> documentDataList = new ArrayList<>();
    List<DocumentDataRequest> documentDataRequestList;
    /**
     * One request per document; each collects the driver id, document id, front-side path and
     * expiry date across separate callbacks until Next sends them together.
     */
    DocumentDataRequest documentData1,documentData2,documentData3,documentData4;
    private Bitmap licenseBitmap, insuranceBitmap, inspectionBitmap, backgroundBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_documents1);
        // The TokenManager must exist before the slots are filled, because each slot takes its
        // driver id from it.
        tokenManager = new TokenManager(this);
        requiredDocumentModelList = new ArrayList<>();
        documentDataRequestList = new ArrayList<>();
        documentData1 = new DocumentDataRequest();
        documentData2 = new DocumentDataRequest();
        documentData3 = new DocumentDataRequest();
        documentData4 = new DocumentDataRequest();
        // Every slot starts with an empty back-side URL; this screen only picks front-side images,
        // and nothing else in it sets the back side.
        documentData1.setDriverId(tokenManager.getId());
        documentData1.setBackSideUrl("");
        documentData2.setDriverId(tokenManager.getId());
        documentData2.setBackSideUrl("");
        documentData3.setDriverId(tokenManager.getId());
        documentData3.setBackSideUrl("");
        documentData4.setDriverId(tokenManager.getId());
        documentData4.setBackSideUrl("");
        // Views are bound and listeners set before the document types are requested.
        licenseDriveDocument();
        insuranceDriveDocument();
        inspectionDriveDocument();
        backgroundDriveDocument();
        getRequiredDocuments();
    }

    /**
     * Binds the license views, the titles and previews shared by all four sections, and the Next
     * button, then wires the license date and image pickers to slot 1.
     */
    private void licenseDriveDocument() {
        calendarViewExpiryDateLicense = findViewById(R.id.calender_view);
        layUploadLicenseFront = findViewById(R.id.upload_license_front);
        btnNext = findViewById(R.id.next_verfication_doc);
        tvLicenseTitle = findViewById(R.id.f_name);
        licenseExpire = findViewById(R.id.licenseExpire);
        tvLicenseImage = findViewById(R.id.tvLicenseImage);
        tvInspectionTitle = findViewById(R.id.tvInspectionTitle);
        tvInsuranceTitle = findViewById(R.id.tvInsuranceTitle);
        tvLicenseFrontSide = findViewById(R.id.license_front_side);
        tvInspectionFrontSide = findViewById(R.id.inspection_frontside);
        tvInsuranceFrontSide = findViewById(R.id.insurance_frontside);
        uploadImageFront = findViewById(R.id.uploadImageFront);
        uploadImageInsurance = findViewById(R.id.uploadImageInsurance);
        uploadImageBackground = findViewById(R.id.uploadImageBackground);
        uploadImageInspection = findViewById(R.id.uploadImageInspection);
        calendarViewExpiryDateLicense.setOnClickListener(view -> showDatePickerDialogLicense());
        layUploadLicenseFront.setOnClickListener(view -> pickImage(PICK_IMAGE_REQUEST_License));

        btnNext.setOnClickListener(view -> {
            // Until the required documents have come, the slots have no document ids: they are
            // asked for again and nothing is sent.
            if (documentData1.getDocumentId() == null) {
                getRequiredDocuments();
                return;
            }
            // The slots are added in the same order as the indexes used for their ids, so position
            // n in the request carries the id from entry n of the required-documents response.
            documentDataList.add(documentData1);
            documentDataList.add(documentData2);
            documentDataList.add(documentData3);
            documentDataList.add(documentData4);
            sendDataDocument(documentDataList);
        });
    }

    /**
     * Binds the insurance views; its image pick uses request code 2 and its date picker writes to
     * slot 2.
     */
    private void insuranceDriveDocument() {
        insuranceFrontSide = findViewById(R.id.insurance_frontside);
        calendarInsurance = findViewById(R.id.calender_view_insurance);
        insuranceExpire = findViewById(R.id.insuranceExpire);
        layImageViewInsuranceUpload = findViewById(R.id.imageInsuranceUpload);
        registrationInsuranceFrontSide = findViewById(R.id.registrionFrontSideBackground);
        layImageViewInsuranceUpload.setOnClickListener(view -> pickImage(PICK_IMAGE_REQUEST_insurance));
        calendarInsurance.setOnClickListener(view -> showDatePickerDialogInsurance());
    }

    /**
     * Binds the inspection views; its image pick uses request code 3 and its date picker writes to
     * slot 3.
     */
    private void inspectionDriveDocument() {
        inspectionFrontSide = findViewById(R.id.inspection_frontside);
        calenderViewInspection = findViewById(R.id.calender_view_inspection);
        inspectionExpire = findViewById(R.id.inspectionExpire);
        layInspection = findViewById(R.id.lay_inspection);
        layInspection.setOnClickListener(view -> pickImage(PICK_IMAGE_REQUEST_inspection));
        calenderViewInspection.setOnClickListener(view -> showDatePickerDialogInspection());
    }

    /**
     * Binds the background views; its image pick uses request code 4 and its date picker writes to
     * slot 4.
     */
    private void backgroundDriveDocument() {
        tvRegisterTitle = findViewById(R.id.tvRegisterTitleBackground);
        tvRegisterFrontSide = findViewById(R.id.registrionFrontSideBackground);
        backgroundExpire = findViewById(R.id.backgroundExpire);
        lay_Background = findViewById(R.id.lay_Background);
        calender_view_Background = findViewById(R.id.calender_view_Background);
        lay_Background.setOnClickListener(view -> pickImage(PICK_IMAGE_REQUEST_background));
        calender_view_Background.setOnClickListener(view -> showDatePickerDialogBackground());
    }

    /**
     * Opens a date picker preset to today. The field shows the chosen date as unpadded
     * year-month-day text, while slot 1 stores the ISO form built by formatToISO8601.
     */
    private void showDatePickerDialogLicense() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, pickedYear, monthOfYear, dayOfMonth) -> {
            // DatePicker months run from 0 to 11, so 1 is added: choosing the third month gives
            // monthOfYear 2, and the field shows 3.
            calendarViewExpiryDateLicense.setText(((pickedYear) + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            String isoDate = formatToISO8601(pickedYear, monthOfYear + 1, dayOfMonth);
            documentData1.setExpirationDate(isoDate);
            Log.d("LicenseExpireDate", (pickedYear) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth) + "T00:00:00.000+00:00");
        }, year, month, day);
        datePickerDialog.show();
    }
    /**
     * Builds a UTC-midnight timestamp from a month numbered 1 to 12. The Calendar is given month -
     * 1 because its months start at 0. The time of day that getInstance leaves in the Calendar
     * never appears, because the pattern writes 00:00:00.000 literally. In UTC, XXX prints Z, so
     * month 3 and day 7 of year Y give Y-03-07T00:00:00.000Z.
     */
    public static String formatToISO8601(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month - 1, day);

        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000XXX");
        // The formatter must use the same zone as the Calendar. Otherwise, in a zone west of UTC,
        // the UTC-midnight instant would print as the previous day.
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return isoFormat.format(calendar.getTime());
    }

    /**
     * Same steps as the license picker, but the text goes to the insurance field and the ISO date
     * to slot 2.
     */
    private void showDatePickerDialogInsurance() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, pickedYear, monthOfYear, dayOfMonth) -> {
            calendarInsurance.setText(((pickedYear) + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            String isoDate = formatToISO8601(pickedYear, monthOfYear + 1, dayOfMonth);
            documentData2.setExpirationDate(isoDate);
            Log.d("InsuranceExpireDate", (pickedYear) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Same steps as the license picker, but the text goes to the inspection field and the ISO date
     * to slot 3.
     */
    private void showDatePickerDialogInspection() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, pickedYear, monthOfYear, dayOfMonth) -> {
            calenderViewInspection.setText(((pickedYear) + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            String isoDate = formatToISO8601(pickedYear, monthOfYear + 1, dayOfMonth);
            documentData3.setExpirationDate(isoDate);
            Log.d("InspectionExpireDate", (pickedYear) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Same steps as the license picker, but the text goes to the background field and the ISO date
     * to slot 4.
     */
    private void showDatePickerDialogBackground() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, pickedYear, monthOfYear, dayOfMonth) -> {
            calender_view_Background.setText(((pickedYear) + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
            String isoDate = formatToISO8601(pickedYear, monthOfYear + 1, dayOfMonth);
            documentData4.setExpirationDate(isoDate);
            Log.d("BackgroundExpireDate", (pickedYear) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Opens the gallery for a single image. The request code comes back unchanged in
     * onActivityResult and selects the slot and preview to fill.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Fetches the required document types. The response order fixes the ids: index 0 goes to slot
     * 1, index 1 to slot 2, index 2 to slot 3 and index 3 to slot 4.
     */
    private void getRequiredDocuments() {
        // Each call builds a service from the shared Retrofit client and sends the stored token as
        // a Bearer header.
        DocumentDriverApi apiService = RetrofitClient.getClient().create(DocumentDriverApi.class);
        Call<List<RequiredDocumentModel>> call = apiService.getRequiredDocuments("Bearer " + TokenManager.getToken());
        call.enqueue(new Callback<List<RequiredDocumentModel>>() {
            @Override
            public void onResponse(Call<List<RequiredDocumentModel>> call, Response<List<RequiredDocumentModel>> response) {
                if (response.isSuccessful()) {
                    requiredDocumentModelList = response.body();
                    // The body must hold at least four entries, otherwise get throws
                    // IndexOutOfBoundsException on the main thread.
                    documentData1.setDocumentId(requiredDocumentModelList.get(0).getId());
                    documentData2.setDocumentId(requiredDocumentModelList.get(1).getId());
                    documentData3.setDocumentId(requiredDocumentModelList.get(2).getId());
                    documentData4.setDocumentId(requiredDocumentModelList.get(3).getId());
                    Toast.makeText(Verification_Driver_Documents_Activity.this, "Submit Document", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Verification_Driver_Documents_Activity.this, "error response", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<RequiredDocumentModel>> call, Throwable t) {
                Toast.makeText(Verification_Driver_Documents_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                t.printStackTrace();
            }
        });
    }

   private void sendDataDocument(List<DocumentDataRequest> documentDataList) {
       // A non-cancelable dialog stays on screen until one of the callbacks below dismisses it,
       // which blocks repeated presses while the request is in flight.
       ProgressDialog progressDialog = new ProgressDialog(this);
       progressDialog.setMessage("Verification Detail..... ");
       progressDialog.setCancelable(false);
       progressDialog.show();
       SendDocumentApi apiService = RetrofitClient.getClient().create(SendDocumentApi.class);
       // All slots travel in a single body, in list order.
       SendDocumentApi.RequestBody requestBody = new SendDocumentApi.RequestBody(documentDataList);
       Call<String> call = apiService.sendDocument("Bearer " + TokenManager.getToken(), requestBody);
       call.enqueue(new Callback<String>() {
           @Override
           public void onResponse(Call<String> call, Response<String> response) {
               if (response.isSuccessful()) {
                   progressDialog.dismiss();
                   // The qualified name refers to the field. It is the same list as the parameter,
                   // because the Next button passes the field in.
                   Verification_Driver_Documents_Activity.this.documentDataList.clear();

                   Intent intent = new Intent(Verification_Driver_Documents_Activity.this, HomeActivity.class);
                   // NEW_TASK together with CLEAR_TASK removes this screen and any earlier ones
                   // from the back stack, so Back from HomeActivity does not return here.
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   startActivity(intent);
                   finish();
               } else {
                   // Clearing on an error status lets the next press add the four slots once,
                   // instead of appending them after the previous four.
                   documentDataList.clear();
                   if (response.errorBody() != null) {
                       try {
                           progressDialog.dismiss();
                           // The error body can be read only once. It is expected to be JSON that
                           // Gson maps onto ApiError, whose message is shown in the toast; any
                           // other body (empty, a gateway's HTML page, no message) lands in the catch.
                           String errorBody = response.errorBody().string();
                           Gson gson = new Gson();
                           ApiError apiError = gson.fromJson(errorBody, ApiError.class);
                           // Gson returns null for an empty body, and a body such as {} gives an
                           // ApiError with no message. Throwing here sends both cases to the
                           // generic toast in the catch.
                           if (apiError == null || apiError.getMessage() == null) {
                               throw new JsonParseException("no error message");
                           }
                           String errorMessage = apiError.getMessage();
                           Log.d("errorMessage", errorMessage);
                           Toast.makeText(Verification_Driver_Documents_Activity.this, errorMessage, Toast.LENGTH_LONG).show();
                       } catch (IOException | JsonParseException e) {
                           progressDialog.dismiss();
                           Toast.makeText(Verification_Driver_Documents_Activity.this, "Network error", Toast.LENGTH_LONG).show();
                           e.printStackTrace();
                       }
                   }
               }
           }
           @Override
           public void onFailure(Call<String> call, Throwable t) {
               // A transport failure only dismisses the dialog and shows a toast.
               progressDialog.dismiss();
               Toast.makeText(Verification_Driver_Documents_Activity.this, "Network error", Toast.LENGTH_LONG).show();
               t.printStackTrace();
           }
       });
   }

    private void validateLayout() {
        if (!requiredDocumentModelList.isEmpty()) {
            for (int i = 0; i <= requiredDocumentModelList.size(); i++) {
                if (i == 0) {
                    String name = requiredDocumentModelList.get(i).getName();
                    if (requiredDocumentModelList.get(i).isHasBackSide()) {
                        tvLicenseFrontSide.setText("Driving License (" + " Back Side " + ")");
                    } else {
                        tvLicenseFrontSide.setText("Driving License (" + " Front Side " + ")" );
                    }
                    if (requiredDocumentModelList.get(i).isHasExpiry()) {
                        licenseExpire.setVisibility(View.VISIBLE);
                    } else {
                        licenseExpire.setVisibility(View.GONE);
                    }
                    tvLicenseTitle.setText("Upload " + name + " Documents");
                }
                if (i == 1) {
                    String name = requiredDocumentModelList.get(i).getName();
                    if (requiredDocumentModelList.get(i).isHasBackSide()) {
                        tvInsuranceFrontSide.setText("Insurance (" + " Front Side " + ")");
                    } else {
                        tvInsuranceFrontSide.setText("Insurance (" + " Front Side " + ")");
                    }

                    if (requiredDocumentModelList.get(i).isHasExpiry()) {
                        insuranceExpire.setVisibility(View.VISIBLE);
                    } else {
                        insuranceExpire.setVisibility(View.GONE);
                    }
                    tvInsuranceTitle.setText("Upload " + name + " Documents");
                }
                if (i == 2) {
                    String name = requiredDocumentModelList.get(i).getName();
                    if (requiredDocumentModelList.get(i).isHasBackSide()) {
                        tvRegisterFrontSide.setText("Vehicle Registration (" + " Front Side " + ")");
                    } else {
                        tvRegisterFrontSide.setText("Vehicle Registration (" + " Front Side " + ")");
                    }

                    if (requiredDocumentModelList.get(i).isHasExpiry()) {
                        backgroundExpire.setVisibility(View.VISIBLE);
                    } else {
                        backgroundExpire.setVisibility(View.GONE);
                    }
                    tvRegisterTitle.setText("Upload " + name + " Documents");
                }
                if (i == 3) {
                    String name = requiredDocumentModelList.get(i).getName();
                    if (requiredDocumentModelList.get(i).isHasBackSide()) {
                        tvInspectionFrontSide.setText("Vehicle Inspection (" + " Front Side " + ")");
                    } else {
                        tvInspectionFrontSide.setText("Vehicle Inspection (" + " Front Side " + ")");
                    }

                    if (requiredDocumentModelList.get(i).isHasExpiry()) {
                        inspectionExpire.setVisibility(View.VISIBLE);
                    }
                    tvInspectionTitle.setText("Upload " + name + " Documents");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with a result other than RESULT_OK, or with no data, and
        // then no slot or view changes.
        if (resultCode == RESULT_OK && data != null) {
            // The bitmap is decoded for every request code and kept in that section's field, while
            // the slot itself receives a file path.
            Bitmap bitmap = ImageUtils.getBitmapFromUri(this, data.getData());
            if (requestCode == PICK_IMAGE_REQUEST_License) {
                licenseBitmap = bitmap;
                Uri imageUri = data.getData();
                // The slot stores a file path resolved from the content URI, while the preview
                // still loads from the URI itself.
                String imagePath = getRealPathFromUri(imageUri);
                documentData1.setFrontSideUrl(imagePath);
                // The upload area is hidden and the preview shown in its place, so the section
                // shows the chosen image instead of the prompt.
                layUploadLicenseFront.setVisibility(View.GONE);
                uploadImageFront.setVisibility(View.VISIBLE);
                uploadImageFront.setImageURI(imageUri);
            }
            else if (requestCode == PICK_IMAGE_REQUEST_insurance) {
                insuranceBitmap = bitmap;
                Uri imageUri = data.getData();
                String imagePath = getRealPathFromUri(imageUri);
                documentData2.setFrontSideUrl(imagePath);
                layImageViewInsuranceUpload.setVisibility(View.GONE);
                uploadImageInsurance.setVisibility(View.VISIBLE);
                uploadImageInsurance.setImageURI(imageUri);

            }
            else if (requestCode == PICK_IMAGE_REQUEST_inspection) {
                inspectionBitmap = bitmap;
                Uri imageUri = data.getData();
                String imagePath = getRealPathFromUri(imageUri);
                documentData3.setFrontSideUrl(imagePath);
                layInspection.setVisibility(View.GONE);
                uploadImageInspection.setVisibility(View.VISIBLE);
                uploadImageInspection.setImageURI(imageUri);
            }
            else if (requestCode == PICK_IMAGE_REQUEST_background) {
                backgroundBitmap = bitmap;
                Uri imageUri = data.getData();
                String imagePath = getRealPathFromUri(imageUri);
                documentData4.setFrontSideUrl(imagePath);
                uploadImageBackground.setVisibility(View.VISIBLE);
                lay_Background.setVisibility(View.GONE);
                uploadImageBackground.setImageURI(imageUri);
            }
        }
    }
    /**
     * Reads the MediaStore DATA column for the picked item. It falls back to the URI's own path
     * when the resolver returns no cursor, no row, no such column (a cloud provider, say) or no
     * value.
     */
    private String getRealPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            // The cursor is closed before either return, whether or not a path was found.
            cursor.close();
            if (path != null) {
                return path;
            }
        }
        return uri.getPath();
    }
}
