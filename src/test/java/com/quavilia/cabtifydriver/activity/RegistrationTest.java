/*
 * Drives a new driver's sign-up under Robolectric against one stub server shared by the class.
 * Each flow test signs in through the login and OTP screens, checks which activity the OTP step
 * opens, builds that activity from the intent, fills its form, and then checks both the next
 * screen and what the stub recorded for the driver. The `registered` helper flips the stub's step
 * flags after a first sign-in, so a second sign-in lands on a later screen. Other tests call
 * screen methods directly while the stub's gateway fails, check the expiry formatting across time
 * zones, and run the required-document adapter in a bare RecyclerView.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.awaitScreen;
import static com.quavilia.cabtifydriver.activity.TestSupport.laidOut;
import static com.quavilia.cabtifydriver.activity.TestSupport.nextScreen;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavilia.cabtifydriver.Adapter.RequiredDcumentAdapter;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.Request.RegisterDiverRequestBody;
import com.quavilia.cabtifydriver.Request.SubmitVehicleDetailRequestBoy;
import com.quavilia.cabtifydriver.model.RequiredDocumentModel;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.Registration;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Base64;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new driver's registration through the three screens that follow sign-in, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** A 1x1 picture. */
    static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Shared by every test in the class, so driver records pile up across tests; each test signs
     * in with its own phone number to keep its record apart.
     */
    private static StubServer server;

    /**
     * Runs once before any test; `signIn` and `registered` read `server.signIn` and
     * `server.drivers`, so they need the server started first.
     */
    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Test
    public void personalDetailsAreSentThenVehicleDetailsOpen() {
        // For a number the stub has never seen, the OTP screen must open personal details first.
        Intent intent = signIn("3002220001");
        assertEquals(Personal_Details_Activity.class.getName(), intent.getComponent().getClassName());
        // The intent from sign-in carries the phone number, which the screen shows with the
        // country prefix added.
        Activity screen = Robolectric.buildActivity(Personal_Details_Activity.class, intent).setup().get();
        assertEquals("+923002220001", text(screen, R.id.p_number));
        type(screen, R.id.f_name, "Amina");
        type(screen, R.id.l_name, "Khan");

        // a bad email: the form marks it and sends nothing (no progress dialog)
        type(screen, R.id.enter_email, "amina@mail");
        // Keep the latest dialog from before the click: if the form had sent a request, a progress
        // dialog would replace it and the `assertSame` below would fail.
        Dialog shown = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.sumbitted_details).performClick();
        // The expected text is matched exactly, including its doubled space.
        assertEquals("email  required", ((EditText) screen.findViewById(R.id.enter_email)).getError().toString());
        assertSame(shown, ShadowDialog.getLatestDialog());

        // An address with a plus sign, a hyphen and a multi-part domain must pass the same check
        // that refused the one above.
        type(screen, R.id.enter_email, "amina.khan+cab@mail-2.co.uk");
        type(screen, R.id.entery_address, "12 Mall Road, Lahore");
        type(screen, R.id.card_number, "35202-1234567-1");
        // Month is given from 0, so (2031, 0, 15) shows as 2031-1-15: month from 1 and no zero
        // padding, as the field check below and the stored value show.
        pickDate(screen, R.id.canlder_show, 2031, 0, 15);
        type(screen, R.id.driver_licensenumber, "LHR-99812");
        // (2029, 11, 1) is December, stored by the stub as 2029-12-1.
        pickDate(screen, R.id.expiry_canlenderview, 2029, 11, 1);
        assertEquals("2031-1-15", text(screen, R.id.canlder_show));
        screen.findViewById(R.id.sumbitted_details).performClick();

        // `awaitScreen` runs the looper until the submit's answer starts the next activity, then
        // returns its intent.
        assertEquals(Vehicle_Details_Activity.class.getName(), awaitScreen().getComponent().getClassName());
        // The stub keys drivers by the full number with +92, not the ten digits typed at sign-in.
        Drivers.Driver driver = server.drivers.byPhone("+923002220001");
        assertTrue(driver.personalDetailsSubmitted);
        assertEquals("amina.khan+cab@mail-2.co.uk", driver.email);
        assertEquals("35202-1234567-1", driver.identityCardNumber);
        assertEquals("2031-1-15", driver.identityCardExpiry);
        assertEquals("LHR-99812", driver.drivingLicenseNumber);
        assertEquals("2029-12-1", driver.drivingLicenseExpiry);
    }

    @Test
    public void vehicleDetailsAreSentForTheChosenCategoryThenDocumentsOpen() {
        // Personal details done and vehicle details not, so the sign-in below must route to the
        // vehicle screen.
        Drivers.Driver driver = registered("3002220002", true, false);
        Intent intent = signIn("3002220002");
        assertEquals(Vehicle_Details_Activity.class.getName(), intent.getComponent().getClassName());
        Vehicle_Details_Activity screen = Robolectric.buildActivity(Vehicle_Details_Activity.class, intent).setup().get();
        Spinner categories = screen.findViewById(R.id.enteryvehiclecategory);
        // The spinner fills from the stub's category list after an HTTP call, so wait until it
        // holds four entries before choosing one.
        await(() -> categories.getCount() == 4);

        // choosing a category sets its engine CC and the category id that is sent
        categories.setSelection(2);
        Registration.Category comfort = server.registration.categories.get(2);
        // The engine CC field is filled from the chosen category, so the test waits for the
        // selection listener to run.
        await(() -> text(screen, R.id.enteryenginecc).equals("1500"));
        // `screen.id` holds the category id the activity will send.
        assertEquals(comfort.id, screen.id);

        type(screen, R.id.plate_number, "LEA-1234");
        type(screen, R.id.enterymake, "Toyota");
        type(screen, R.id.enterymodel, "Corolla");
        type(screen, R.id.enteryyear, "2019");
        type(screen, R.id.enterycolor, "White");
        screen.findViewById(R.id.sumbitted_details).performClick();

        assertEquals(Verification_Driver_Documents_Activity.class.getName(), awaitScreen().getComponent().getClassName());
        assertTrue(driver.vehicleDetailsSubmitted);
        // The stored category must be the chosen one's id, not its spinner position.
        assertEquals(comfort.id, driver.vehicle.category);
        assertEquals("1500", driver.vehicle.engineCC);
        assertEquals("LEA-1234", driver.vehicle.plateNumber);
        assertEquals("2019", driver.vehicle.year);
    }

    @Test
    public void fourDocumentsAreSentThenHomeOpensAndTheNextSignInSkipsToHome() {
        // Both earlier steps are marked done, so sign-in must go to the documents screen.
        Drivers.Driver driver = registered("3002220003", true, true);
        Intent intent = signIn("3002220003");
        assertEquals(Verification_Driver_Documents_Activity.class.getName(), intent.getComponent().getClassName());
        Verification_Driver_Documents_Activity screen =
                Robolectric.buildActivity(Verification_Driver_Documents_Activity.class, intent).setup().get();
        // The slots get their document ids from the required-documents answer; waiting on the
        // fourth one lets that answer land before Next is tapped.
        await(() -> screen.documentData4.getDocumentId() != null);

        // Next with no image: the server's error is shown and the screen stays
        ShadowToast.reset();
        screen.findViewById(R.id.next_verfication_doc).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The text comes from the server's refusal: no image is set yet for the first slot.
        assertEquals("Driving License: the front side image is required", ShadowToast.getTextOfLatestToast());
        // No activity was started: a refused submit keeps the screen open.
        assertNull(nextScreen());

        // Each row is one document slot: the box tapped to pick an image, the preview shown after
        // a pick, and the expiry date field.
        int[][] slots = {
                {R.id.upload_license_front, R.id.uploadImageFront, R.id.calender_view},
                {R.id.imageInsuranceUpload, R.id.uploadImageInsurance, R.id.calender_view_insurance},
                {R.id.lay_inspection, R.id.uploadImageInspection, R.id.calender_view_inspection},
                {R.id.lay_Background, R.id.uploadImageBackground, R.id.calender_view_Background}};
        String[] paths = new String[4];
        for (int i = 0; i < 4; i++) {
            // The path is kept because the server is expected to store it as the document's front
            // side.
            paths[i] = pickImage(screen, slots[i][0], "/storage/emulated/0/Pictures/document" + i + ".png");
            assertEquals(View.VISIBLE, screen.findViewById(slots[i][1]).getVisibility());
            // A picked image swaps the box for its preview.
            assertEquals(View.GONE, screen.findViewById(slots[i][0]).getVisibility());
            // Month `i` from 0 gives expiries in months 1 to 4 of 2030, day 10.
            pickDate(screen, slots[i][2], 2030, i, 10);
        }
        screen.findViewById(R.id.next_verfication_doc).performClick();

        Intent home = awaitScreen();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(driver.documentsSubmitted);
        assertEquals(4, driver.documents.size());
        for (int i = 0; i < 4; i++) {
            Registration.Document document = driver.documents.get(i);
            // Documents are stored in the same order as the stub's document types, one per slot.
            assertEquals(server.registration.documentTypes.get(i).id, document.documentType);
            assertEquals(paths[i], document.frontSideUrl);
            // For slot i = 2 the date picked is (2030, 2, 10), so the stored value is
            // 2030-03-10T00:00:00.000Z: midnight UTC of the picked day.
            assertEquals(String.format("2030-%02d-10T00:00:00.000Z", i + 1), document.expirationDate);
        }

        // Once documents are submitted, a new sign-in skips every registration screen and goes to
        // Home.
        assertEquals(HomeActivity.class.getName(), signIn("3002220003").getComponent().getClassName());
    }

    @Test
    public void documentPictureFromAProviderWithNoFilePathIsTaken() {
        // Built with no intent, since picking a picture needs no signed-in driver.
        Activity screen = Robolectric.buildActivity(Verification_Driver_Documents_Activity.class).setup().get();
        // The URI comes from `ProfileDetailTest.resolves` with a null last argument; as the test's
        // name says, it is a picture whose provider gives no file path.
        Uri picked = ProfileDetailTest.resolves(screen, "content://com.example.cloud/pictures/9", null);
        // The resolver is told to serve the picture's bytes for that URI, so the screen can only
        // get the image by opening a stream.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        screen.findViewById(R.id.upload_license_front).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Answers the gallery request the tap started, passing the content URI as the result data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.uploadImageFront).getVisibility());
    }

    @Test
    public void expiryDateSentIsTheDayPickedWhateverTheDevicesZone() {
        // Saved so the `finally` block can put back the JVM-wide default zone for later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            // at any hour, one of these two zones puts the picked day's current hour on another UTC day
            for (String id : new String[] {"Pacific/Kiritimati", "Etc/GMT+12"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                // Here the month is given from 1 (1 is January), unlike `pickDate`. The result
                // must be midnight UTC of 10 January in both UTC+14 and UTC−12.
                assertEquals("2030-01-10T00:00:00.000Z", Verification_Driver_Documents_Activity.formatToISO8601(2030, 1, 10));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aGatewaysErrorPageOrNoAnswerIsToldAsANetworkErrorAndTheScreenStays() {
        // Signs in a driver and marks the first two steps done before the gateway starts failing.
        registered("3002220005", true, true);
        try {
            // The stub answers every call with a 502 HTML page; the screens must show a network
            // error rather than try to read it as JSON.
            server.gateway(502, "<html><body><h1>502 Bad Gateway</h1></body></html>");
            ShadowToast.reset();
            // Calls the submit method directly with a built body, so no form filling is needed.
            Robolectric.buildActivity(Personal_Details_Activity.class).setup().get().personalDetail(new RegisterDiverRequestBody(
                    "Amina", "Khan", "amina@mail.com", "+923002220004", "Lahore", "", "35202-1", "2031-1-15", "LHR-1", "2029-12-1"));
            awaitToast("Network error");
            ShadowToast.reset();
            // Same check for the vehicle submit, sent with a null category.
            Robolectric.buildActivity(Vehicle_Details_Activity.class).setup().get().vehicleDetail(
                    new SubmitVehicleDetailRequestBoy("LEA-1", "Toyota", "Corolla", "2019", null, "White", "1300"));
            awaitToast("Network error");
            Verification_Driver_Documents_Activity documents =
                    Robolectric.buildActivity(Verification_Driver_Documents_Activity.class).setup().get();
            // On setup the documents screen asks for the required documents; against the 502 page
            // it shows a different message from the two submits above.
            awaitToast("error response");
            // Next first asks again for the documents required, and sends nothing without them
            server.gateway(null, null);
            ShadowToast.reset();
            documents.findViewById(R.id.next_verfication_doc).performClick();
            // Next with no required documents loaded fetches them first; this message and the
            // fourth slot's id show the fetch happened.
            awaitToast("Submit Document");
            assertEquals(server.registration.documentTypes.get(3).id, documents.documentData4.getDocumentId());
            // The gateway fails again, so the submit itself now gets the 502 page.
            server.gateway(502, "<html><body><h1>502 Bad Gateway</h1></body></html>");
            documents.findViewById(R.id.next_verfication_doc).performClick();
            awaitToast("Network error");
            assertNull(nextScreen());
            // no answer to the documents screen's request for the documents required
            server.gateway(0, "");
            ShadowToast.reset();
            Robolectric.buildActivity(Verification_Driver_Documents_Activity.class).setup();
            awaitToast("Network error");
        } finally {
            // In `finally`, so a failed assertion still leaves the shared server answering
            // normally for other tests.
            server.gateway(null, null);
        }
    }

    @Test
    public void requiredDocumentRowsAreTheListsAndGiveTheExpiryTyped() {
        Context context = RuntimeEnvironment.getApplication();
        // Two models parsed from JSON with only a name each; the other fields stay at their
        // defaults.
        RequiredDcumentAdapter adapter = new RequiredDcumentAdapter(Arrays.asList(new Gson().fromJson(
                "[{\"name\":\"Driving License\"},{\"name\":\"Insurance\"}]", RequiredDocumentModel[].class)), context);
        String[] tapped = new String[1];
        // Records the position and expiry that the row hands to the listener, so the assertion can
        // read what was passed.
        adapter.setOnUploadDocumentListener((position, expiry) -> tapped[0] = position + " " + expiry);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        // `laidOut` lays the list out so its rows exist; row 1 is the second model's.
        View row = laidOut(list).getChildAt(1);
        // One row for each model in the list.
        assertEquals(2, list.getChildCount());
        ((EditText) row.findViewById(R.id.calender_view)).setText("2030-1-10");
        // Tapping row 1's image passes position 1 and the expiry text exactly as it was typed.
        row.findViewById(R.id.dImage).performClick();
        assertEquals("1 2030-1-10", tapped[0]);
    }

    @Test
    public void declaredScreensThatNothingStartsOpen() {
        // These only have to start without throwing.
        Robolectric.buildActivity(Verification_Insurance_DocumentsActivity.class).setup();
        Robolectric.buildActivity(InspectionDocuments_Activity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Signs in through the login and OTP screens: the screen that OTP_Activity opens next. */
    private static Intent signIn(String number) {
        // The OTP comes from the stub, keyed by the full number with +92; `verify` returns the
        // intent the OTP screen then starts.
        return SignInTest.verify(SignInTest.otpScreen(number), server.signIn.otp("+92" + number));
    }

    /** A driver (signed in once) whose first registration steps are done. */
    private static Drivers.Driver registered(String number, boolean personal, boolean vehicle) {
        // The first sign-in creates the driver record; the flags set after it only affect later
        // sign-ins.
        signIn(number);
        Drivers.Driver driver = server.drivers.byPhone("+92" + number);
        driver.personalDetailsSubmitted = personal;
        driver.vehicleDetailsSubmitted = vehicle;
        return driver;
    }

    /** Runs the main looper until the latest toast says the text. */
    private static void awaitToast(String text) {
        // Compares in this order because the latest toast may be null.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fails with a ClassCastException if the id is not an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the date field and sets the date in its picker (month from 0). */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        // The field's click opens a DatePickerDialog, fetched as the latest dialog.
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button fires the picker's date-set callback, which fills the
        // field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the callback posted to the main looper before the caller checks the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an image box and answers its gallery pick with a picture (a file the resolver serves). */
    private static String pickImage(Activity screen, int box, String path) {
        // Nothing is written to disk: the resolver serves the picture's bytes for this file URI.
        Uri picture = Uri.fromFile(new File(path));
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        screen.findViewById(box).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The tap must start a gallery pick and no other action.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Returned so the caller can compare it with what the server stored.
        return path;
    }
}
