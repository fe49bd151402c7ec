/*
 * Robolectric tests of ProfileDetailActivity and its bottom sheets, against a StubServer shared by
 * the class. openProfile signs in a fresh driver, fills its stub record with a car and two
 * ratings, then reads the profile back as JSON and passes it as the "profileDetail" extra. Each
 * test therefore starts on a screen populated from the server. sheet taps a row and returns the
 * view of the sheet it shows, pick builds on it to walk the photo source dialog and deliver a
 * result, and resolves fakes a content URI's cursor. Photo tests wait on the profile image URL
 * that TokenManager keeps.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.get;
import static com.quavilia.cabtifydriver.activity.TestSupport.laidOut;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavilia.cabtifydriver.Api.RetrofitClient;
import com.quavilia.cabtifydriver.BottomSheets.ProfileBottomSheet;
import com.quavilia.cabtifydriver.BottomSheets.RatingDetailBottomsheet;
import com.quavilia.cabtifydriver.BottomSheets.VehicleDetailBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.SharedPreferenes.TokenManager;
import com.quavilia.cabtifydriver.model.ProfileModel.ProfileRoot;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.Registration;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and its sheets (profile and photo, vehicle, ratings), against the stub. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailTest {

    private static StubServer server;
    /**
     * Bumped in openProfile and formatted into each driver's phone number, so no two tests share a
     * driver on the shared stub.
     */
    private static int drivers;

    private Drivers.Driver driver;
    /**
     * Kept so a test can recreate the activity.
     */
    private ActivityController<ProfileDetailActivity> controller;
    private ProfileDetailActivity screen;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /** A registered driver with a car and two ratings, on the profile screen Home opens. */
    @Before
    public void openProfile() {
        // Pre-increment, so the first test signs in as +923005500001.
        driver = TestSupport.signIn(server, String.format("+9230055%05d", ++drivers));
        driver.firstName = "Imran";
        driver.lastName = "Ali";
        driver.identityCardNumber = "35202-1234567-1";
        driver.vehicle = new Registration.Vehicle();
        driver.vehicle.make = "Toyota";
        driver.vehicle.model = "Corolla";
        driver.vehicle.year = "2020";
        driver.vehicle.color = "White";
        driver.vehicle.plateNumber = "LEA-1234";
        driver.vehicle.engineCC = "1300";
        // The vehicle test expects this category to show as "Comfort" with 4 seats.
        driver.vehicle.category = "category-comfort";
        driver.registrationCompleted = true;
        // Ratings of 5 and 4 average to 4.5 over 2, shown as "4.5(2)".
        server.profiles.rate(driver.id, "Sara", "Khan", 5);
        server.profiles.rate(driver.id, "Omar", "Riaz", 4);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class)
                .putExtra("profileDetail", new Gson().fromJson(get("/api/drivers/" + driver.id), ProfileRoot.class));
        controller = Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup();
        screen = controller.get();
    }

    @Test
    public void showsTheServersProfile() {
        assertEquals("Imran Ali", text(screen, R.id.nameTxt));
        assertEquals("2020 Toyota Corolla", text(screen, R.id.carModel));
        assertEquals("4.5(2)", text(screen, R.id.totalRating));
        // This driver has completed no rides, hence 0 rides and PKR 0.0 earned.
        assertEquals("0", text(screen, R.id.rideComplete));
        assertEquals("PKR 0.0", text(screen, R.id.totalEarning));
    }

    @Test
    public void vehicleRowShowsTheVehicle() {
        View sheet = sheet(R.id.vehicalDetLayout, VehicleDetailBottomSheet.class);
        assertEquals("Comfort", text(sheet, R.id.carName));
        assertEquals("4", text(sheet, R.id.seatingSpace));
        assertEquals("LEA-1234", text(sheet, R.id.plateNumber));
        assertEquals("1300", text(sheet, R.id.engineCC));
        assertEquals("approved", text(sheet, R.id.status));
    }

    @Test
    public void ratingRowListsTheRatings() {
        // laidOut makes the RecyclerView bind its rows so children exist; row 0 is the first
        // rating posted.
        RecyclerView list = laidOut(sheet(R.id.ratingLayout, RatingDetailBottomsheet.class).findViewById(R.id.ratingList));
        assertEquals(2, list.getChildCount());
        assertEquals("Sara Khan", text(list.getChildAt(0), R.id.passengerName));
    }

    @Test
    public void shownSheetsCloseWhenTheScreenIsRecreated() {
        // All three sheets are opened at once; after recreation none of them may remain, while the
        // screen itself is rebuilt from the intent's extra.
        for (int row : new int[] {R.id.profileImage, R.id.vehicalDetLayout, R.id.ratingLayout}) {
            screen.findViewById(row).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.getSupportFragmentManager().getFragments().size());

        ProfileDetailActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recreated.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("Imran Ali", text(recreated, R.id.nameTxt));
    }

    @Test
    public void updateChangesTheProfileOnTheServer() {
        View sheet = sheet(R.id.profileImage, ProfileBottomSheet.class);
        assertEquals("35202-1234567-1", text(sheet, R.id.identityCardNumber));
        ((EditText) sheet.findViewById(R.id.firstName)).setText("Kamran");
        ((EditText) sheet.findViewById(R.id.Gender)).setText("male");
        // The toast marks the server's reply; the change must then show both in the stub's record
        // and in a fresh GET of the profile.
        sheet.findViewById(R.id.btnUpdate).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Kamran", driver.firstName);
        JsonObject details = get("/api/drivers/" + driver.id).getAsJsonObject("personalDetails");
        assertEquals("Kamran", details.get("firstName").getAsString());
        assertEquals("male", details.get("gender").getAsString());
    }

    @Test
    public void cameraPhotoIsUploadedKeptInPrefsAndSentWithTheProfile() throws IOException {
        // Camera is request code 2 with ACTION_IMAGE_CAPTURE; its result carries an 8×8 bitmap
        // under "data".
        View sheet = pick(R.id.camera, MediaStore.ACTION_IMAGE_CAPTURE, 2,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        await(() -> !TokenManager.getProfileImage().isEmpty());
        assertEquals(View.GONE, sheet.findViewById(R.id.progressBar).getVisibility());
        String path = TokenManager.getProfileImage();
        // Fetching the stored URL shows the server actually serves the upload, as a JPEG.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute()) {
            assertEquals("image/jpeg", served.header("Content-Type"));
        }
        sheet.findViewById(R.id.btnUpdate).performClick();
        // Update must send the stored URL as the driver's profile image.
        await(() -> path.equals(driver.profileImageUrl));
    }

    @Test
    public void sheetClosedBeforeItsRepliesComeTakesThemAndKeepsThePhoto() {
        View sheet = pick(R.id.camera, MediaStore.ACTION_IMAGE_CAPTURE, 2,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Update and then cancel at once, so the replies arrive after the sheet has closed.
        sheet.findViewById(R.id.btnUpdate).performClick();
        sheet.findViewById(R.id.cancel).performClick();

        // Waits until RetrofitClient's OkHttp dispatcher has no running calls, then idles so their
        // callbacks run on the main thread before the checks.
        Dispatcher requests = ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
        await(() -> requests.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(TokenManager.getProfileImage().isEmpty());
    }

    @Test
    public void galleryPictureWithNoFilePathIsUploadedFromItsContent() {
        // With a null path the cursor has no file path column, so the picture can only be read
        // through the stream registered below, which serves RegistrationTest.PNG.
        Uri picked = resolves(screen, "content://com.example.cloud/pictures/8", null);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(Base64.getDecoder().decode(RegistrationTest.PNG)));
        pick(R.id.gallery, Intent.ACTION_PICK, 1, new Intent().setData(picked));

        await(() -> !TokenManager.getProfileImage().isEmpty());
    }

    @Test
    public void galleryFileThatIsNoPictureIsRefused() throws IOException {
        // A text file reachable by path: the server refuses it, the reason is logged under
        // "ErrorResponseBody", and no image URL is kept.
        File notes = new File(screen.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        Uri picked = resolves(screen, "content://com.example.gallery/pictures/7", notes.getPath());
        View sheet = pick(R.id.gallery, Intent.ACTION_PICK, 1, new Intent().setData(picked));

        await(() -> sheet.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(ShadowLog.getLogsForTag("ErrorResponseBody").get(0).msg.contains("must be a JPEG, PNG, GIF or WebP picture"));
        assertEquals("", TokenManager.getProfileImage());
    }

    /** The picture's URI, whose one row has the file path given, or no file path column (null). */
    static Uri resolves(Activity screen, String uri, String path) {
        Uri picture = Uri.parse(uri);
        // A one-row cursor: moveToFirst succeeds, the path column is index 0 when a path is given
        // and missing (-1, or an exception) when it is null, and getString returns the path for
        // any column.
        shadowOf(screen.getContentResolver()).setCursor(picture, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return path == null ? -1 : 0;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                if (path == null) {
                    throw new IllegalArgumentException("column '" + column + "' does not exist");
                }
                return 0;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        return picture;
    }

    /** Opens the profile sheet, taps its photo, picks the dialog's source and answers its request. */
    private View pick(int source, String action, int requestCode, Intent result) {
        View sheet = sheet(R.id.profileImage, ProfileBottomSheet.class);
        sheet.findViewById(R.id.profileImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The dialog's choice starts an activity for result; its action and request code are
        // checked, then RESULT_OK with the given data is delivered, and the visible progress bar
        // shows the upload has begun.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.progressBar).getVisibility());
        return sheet;
    }

    /** Taps the row and returns the view of the sheet it shows. */
    private View sheet(int row, Class<? extends Fragment> type) {
        screen.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment of the requested type and fails with AssertionError if the tap
        // showed none.
        Fragment sheet = screen.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new);
        assertTrue(sheet.isVisible());
        return sheet.requireView();
    }
}
