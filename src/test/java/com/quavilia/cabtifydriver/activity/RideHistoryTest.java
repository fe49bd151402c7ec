/*
 * Plays whole rides through the stub's socket.io events and HTTP API, as the driver's app and
 * passengers would, then opens the rides history and ride requests lists under Robolectric and
 * checks their rows, the detail bottom sheet and its map. `setUp` starts both stub servers, sets
 * the device zone, signs in a fresh driver with a vehicle, connects a socket, and puts the driver
 * online at a latitude that belongs to this test only. `ride`, `request` and `answer` build the
 * JSON payloads, and `emit` sends each event and fails the test unless the ack reports success.
 * Two more tests cover the lists when the server cannot be reached and the row adapter's reuse of
 * a row.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.post;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavilia.cabtifydriver.Adapter.RideHistoryAdapter;
import com.quavilia.cabtifydriver.BottomSheets.RideHistoryDetailBottomSheet;
import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.model.RideHistory;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.Registration;
import com.quavilia.cabtifydriver.stub.StubServer;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.routing.RoutingStubServer;

/**
 * The rides history and the ride requests list against the stub servers. The driver's rides are
 * played through the stub's socket.io and HTTP API, as the app and the passengers would.
 */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {

    /** Each test's driver stands a degree of latitude from the others', beyond the dispatch radius. */
    private static int drivers;
    /**
     * Read when the class loads, before `setUp` changes it, so `tearDown` can put back the
     * original zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    private StubServer server;
    private Drivers.Driver driver;
    /**
     * The test's own socket.io client, speaking for the driver's app; it connects in `setUp` and
     * disconnects in `tearDown`.
     */
    private Socket socket;
    /**
     * This test's driver latitude; every pickup and drop-off is this plus a small offset.
     */
    private double lat;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        RoutingStubServer.start();
        // times come as UTC from the server and show in the device's zone
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        // The first test run gets latitude 21, the next 22, and so on.
        drivers++;
        lat = 20 + drivers;
        // The count is padded to five digits, so driver 1 signs in as +923006600001.
        driver = TestSupport.signIn(server, String.format(Locale.US, "+9230066%05d", drivers));
        // The vehicle fields set here appear joined on the detail sheet as colour, make, model and
        // year.
        driver.registrationCompleted = true;
        driver.vehicle = new Registration.Vehicle();
        driver.vehicle.make = "Toyota";
        driver.vehicle.model = "Corolla";
        driver.vehicle.year = "2020";
        driver.vehicle.color = "White";

        // Connects to the stub on loopback at its fixed port.
        socket = IO.socket("http://127.0.0.1:" + StubServer.PORT + "/");
        socket.connect();
        emit("driver-online", driver.id);
        // Coordinates go as [latitude, longitude] with longitude fixed at 60.0; Locale.US keeps a
        // dot as the decimal sign.
        emit("update-driver-location", String.format(Locale.US, "{\"driverId\":\"%s\",\"coordinates\":[%f,60.0]}", driver.id, lat));
    }

    @After
    public void tearDown() {
        // Disconnecting stops this socket from acking events from later tests.
        socket.disconnect();
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void ridesListShowsTheFinishedRidesAndARowsDetailWithItsRoad() {
        // A wallet ride with all five steps, for a named passenger; its id is kept to rate it
        // next.
        String wallet = ride(0.01, 0.03, "{\"firstName\":\"Sara\",\"lastName\":\"Ali\"}", "Wallet", 5).get("id").getAsString();
        // The rating of 4 sent here must show as four stars on the wallet ride's sheet.
        post("/api/ratings", new FormBody.Builder().add("rating", "4").add("ride", wallet).build());
        // A cash ride sent with an empty passenger; it is booked second, so it becomes the list's
        // first row.
        JsonObject cash = ride(0.02, 0.05, "{}", "Cash", 5);

        RidesListActivity activity = Robolectric.buildActivity(RidesListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rideHistoryList);
        // The list fills from an HTTP call, so wait for both rows.
        await(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        // The empty passenger still shows a full name in the row.
        assertEquals("Ayesha Khan", text(newest, R.id.Name));
        // Addresses are built from the offset itself, so offset 0.02 shows as "Pickup 0.02".
        assertEquals("Pickup 0.02", text(newest, R.id.pickAddress));
        assertEquals("Dropoff 0.05", text(newest, R.id.dropAddress));
        // The row shows the total fare, written as "PKR " followed by the double as Java prints
        // it.
        assertEquals("PKR " + cash.getAsJsonObject("fareDetails").get("totalFare").getAsDouble(), text(newest, R.id.Amount));
        // The booking time arrives in UTC and must show in the device's zone.
        assertEquals(local("hh:mm a ' @ ' dd MMM, yyyy", cash.get("bookingTime").getAsString()), text(newest, R.id.orderDate));
        assertEquals("completed", text(newest, R.id.status));

        // Row 1 is the older wallet ride.
        Fragment detail = detail(activity, 1);
        View sheet = detail.requireView();
        JsonObject ride = server.rides.ride(wallet);
        assertEquals("The ride is completed", text(sheet, R.id.materialTextView2));
        assertEquals("Sara Ali", text(sheet, R.id.passengerName));
        assertEquals("Pickup 0.01", text(sheet, R.id.estimatePickupAddress));
        assertEquals("Dropoff 0.03", text(sheet, R.id.estimateDropOffAddress));
        // Unlike the row, the sheet shows the driver's earnings, not the total fare.
        assertEquals("PKR " + ride.getAsJsonObject("paymentDetails").get("driverEarnings").getAsDouble(), text(sheet, R.id.totalAmount));
        assertEquals(4, ((RatingBar) sheet.findViewById(R.id.driverRatingBar)).getRating(), 0);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.passangerNotRate).getVisibility());
        assertEquals("White Toyota Corolla 2020", text(sheet, R.id.vehical));
        // Action 1 is the second step sent, passengerPicked; its time is shown as the pickup time.
        String picked = ride.getAsJsonArray("actions").get(1).getAsJsonObject().get("time").getAsString();
        assertEquals(local("hh:mm a", picked), text(sheet, R.id.pickUpTime));
        // a degree of latitude is 111.19 km: from the driver to the pickup, and the ride itself
        assertEquals("1.11 Km", text(sheet, R.id.distanceTillPickUp));
        assertEquals("2.22 Km", text(sheet, R.id.rideDistance));

        GoogleMap map = map(detail);
        // Marker 0 is the pickup and marker 1 is the drop-off.
        assertEquals(lat + 0.01, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(lat + 0.03, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        List<LatLng> points = map.getPolylines().get(0).getPoints();
        // More than 40 points means a road was drawn, not a straight line between two points.
        assertTrue(points.size() > 40);
        assertEquals(lat + 0.01, points.get(0).latitude, 1e-5);
        assertEquals(lat + 0.03, points.get(points.size() - 1).latitude, 1e-5);
        // Both ends have longitude 60, and the midpoint must stay on it too.
        assertEquals(60.0, points.get(points.size() / 2).longitude, 1e-5);
    }

    @Test
    public void detailOfARideCancelledMidwayPlacesWhatItReachedAndClosesWhenRecreated() {
        // Two steps (reachedAtPickup, passengerPicked) and then a cancel.
        ride(0.01, 0.02, "{}", "Cash", 2);
        // Four steps, up to rideEnded, and then a cancel; booked last, so it is row 0.
        ride(0.01, 0.03, "{}", "Cash", 4);

        ActivityController<RidesListActivity> screen = Robolectric.buildActivity(RidesListActivity.class).setup();
        RidesListActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.rideHistoryList);
        await(() -> list.getChildCount() == 2);
        // five steps (acceptance to ride ended): from the pickup to the drop-off
        assertEquals("2.22 Km", text(detail(activity, 0).requireView(), R.id.rideDistance));
        // three steps (acceptance to passenger picked): the pickup's marker
        assertEquals(lat + 0.01, map(detail(activity, 1)).getMarkers().get(0).getPosition().latitude, 1e-9);

        // turned with both sheets open: the sheets, recreated without their ride, close
        screen.recreate();
        RecyclerView again = screen.get().findViewById(R.id.rideHistoryList);
        // Waits both for the list to fill again and for every detail sheet to be gone.
        await(() -> again.getChildCount() == 2 && screen.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof RideHistoryDetailBottomSheet));
    }

    @Test
    public void listsHideTheirLoaderAndSayWhenTheServerCantBeReachedOrFails() {
        // The app's own text for a failed answer, read from resources so the assertion follows it.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong);
        try {
            // no answer, then a gateway's error page
            for (String told : new String[] {"Network error", failed}) {
                // Code 0 makes the stub give no answer (network error); 502 sends the error page
                // (failed).
                server.gateway(told.equals(failed) ? 502 : 0, "<html><body><h1>502 Bad Gateway</h1></body></html>");
                for (Class<? extends Activity> list : List.of(RidesListActivity.class, RideRequestsListActivity.class)) {
                    ShadowToast.reset();
                    // For each list, the loader must end up hidden and the matching toast shown.
                    View loader = Robolectric.buildActivity(list).setup().get().findViewById(R.id.loaderlayout);
                    await(() -> loader.getVisibility() == View.GONE && told.equals(ShadowToast.getTextOfLatestToast()));
                }
            }
        } finally {
            // In `finally`, so later tests get normal answers even if this one fails.
            server.gateway(null, null);
        }
    }

    @Test
    public void aRecycledRowKeepsNothingOfItsLastRide() {
        // The first ride has a pickup address and a currency; the second has neither, so binding
        // it into the same row must clear what the first left.
        List<RideHistory> rides = new Gson().fromJson("[{\"passenger\":{},\"bookingTime\":\"\",\"route\":{"
                + "\"pickup\":{\"address\":{\"formattedAddress\":\"Liberty\"}},\"fareDetails\":{\"currency\":\"PKR\"}}},"
                + "{\"passenger\":{},\"bookingTime\":\"\",\"route\":{\"pickup\":{}}}]", new TypeToken<List<RideHistory>>() {}.getType());
        RidesListActivity activity = Robolectric.buildActivity(RidesListActivity.class).setup().get();
        RideHistoryAdapter adapter = new RideHistoryAdapter(rides, activity);
        // View type 0, with the real list as parent so the row inflates as in the app.
        RideHistoryAdapter.ViewHolder row = adapter.onCreateViewHolder(activity.findViewById(R.id.rideHistoryList), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // A missing value shows as a single space.
        assertEquals(" ", text(row.itemView, R.id.pickAddress));
        assertEquals(" ", text(row.itemView, R.id.Amount));
    }

    @Test
    public void requestsListShowsEachRequestAndWhatBecameOfIt() {
        // The driver's own socket rejects the first request and accepts the second.
        JsonObject first = request(0.01, 0.02, "{}");
        emit("reject-ride", answer(first));
        JsonObject second = request(0.03, 0.04, "{\"firstName\":\"Bilal\",\"lastName\":\"Raza\"}");
        emit("accept-ride", answer(second));

        RideRequestsListActivity activity = Robolectric.buildActivity(RideRequestsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rideRequestList);
        await(() -> list.getChildCount() == 2);
        // The later request is the first row.
        View accepted = list.getChildAt(0);
        assertEquals("Bilal Raza", text(accepted, R.id.Name));
        assertEquals("Pickup 0.03", text(accepted, R.id.pickAddress));
        assertEquals("PKR " + second.getAsJsonObject("fareDetails").get("totalFare").getAsDouble(), text(accepted, R.id.Amount));
        assertEquals("accepted", text(accepted, R.id.rideStatus));
        // Request rows hide the View button that history rows use.
        assertEquals(View.GONE, accepted.findViewById(R.id.view).getVisibility());
        // Row 1 is the rejected first request, whose drop-off offset is 0.02.
        assertEquals("Dropoff 0.02", text(list.getChildAt(1), R.id.dropAddress));
        assertEquals("rejected", text(list.getChildAt(1), R.id.rideStatus));
    }

    /**
     * A passenger's request from this driver's place plus the given latitudes, accepted and carried
     * through the given number of steps: all five end with the payment, fewer with a cancel.
     */
    private JsonObject ride(double pickup, double dropoff, String passenger, String payment, int count) {
        // Posts the request as the passenger, then accepts it as the driver.
        JsonObject offer = request(pickup, dropoff, passenger);
        emit("accept-ride", answer(offer));
        String[] steps = {"reachedAtPickup", "passengerPicked", "rideStarted", "rideEnded", "paymentDone"};
        for (int i = 0; i < count; i++) {
            // The first three steps happen at the pickup and the last two at the drop-off; for
            // example, rideEnded is sent at `lat` + dropoff.
            double at = lat + (i < 3 ? pickup : dropoff);
            emit("ride-action", String.format(Locale.US, "{\"driverId\":\"%s\",\"paymentMethod\":\"%s\",\"action\":"
                    + "{\"type\":\"%s\",\"location\":{\"type\":\"Point\",\"coordinates\":[%f,60.0]}}}", driver.id, payment, steps[i], at));
        }
        if (count < steps.length) {
            // Sent only when fewer than all five steps were played, so that ride ends cancelled.
            emit("cancel-ride", String.format("{\"rideId\":\"%s\",\"driverId\":\"%s\"}", offer.get("id").getAsString(), driver.id));
        }
        return offer;
    }

    /** Clicks View on the row and returns the detail sheet it opens. */
    private static Fragment detail(RidesListActivity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.rideHistoryList)).getChildAt(row).findViewById(R.id.view).performClick();
        // The count before the click is where the new sheet will sit in the fragment list.
        int shown = activity.getSupportFragmentManager().getFragments().size();
        Fragment[] sheet = new Fragment[1];
        await(() -> activity.getSupportFragmentManager().getFragments().size() > shown
                && (sheet[0] = activity.getSupportFragmentManager().getFragments().get(shown)).getView() != null);
        assertTrue(sheet[0] instanceof RideHistoryDetailBottomSheet);
        return sheet[0];
    }

    /** The sheet's map, once the road is drawn on it. */
    private static GoogleMap map(Fragment sheet) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) sheet.getChildFragmentManager().findFragmentById(R.id.historyMapview)).getMapAsync(ready -> map[0] = ready);
        // Waits until the road, a single polyline, is drawn.
        await(() -> map[0] != null && map[0].getPolylines().size() == 1);
        return map[0];
    }

    private JsonObject request(double pickup, double dropoff, String passenger) {
        // Positions are [latitude, 60.0]; the address texts take the offset itself, so pickup 0.01
        // gives "Pickup 0.01".
        return post("/stub/ride-requests", String.format(Locale.US, "{\"pickup\":[%f,60.0],\"dropoff\":[%f,60.0],"
                + "\"pickupAddress\":\"Pickup %s\",\"dropoffAddress\":\"Dropoff %s\",\"passenger\":%s}",
                lat + pickup, lat + dropoff, pickup, dropoff, passenger));
    }

    private String answer(JsonObject offer) {
        // The reply that `accept-ride` or `reject-ride` expects: the request's identifier and this
        // driver.
        return String.format("{\"requestIdentifier\":\"%s\",\"driver\":\"%s\"}", offer.get("requestIdentifier").getAsString(), driver.id);
    }

    /** Emits the event and waits for a successful ack. */
    private void emit(String event, String payload) {
        CompletableFuture<String> ack = new CompletableFuture<>();
        // The ack's first argument, turned into text.
        socket.emit(event, payload, (Ack) args -> ack.complete(String.valueOf(args[0])));
        try {
            // Waits at most 10 seconds. A timeout or failure is wrapped in an AssertionError named
            // after the event; the assertion below is an Error, so it passes through the catch
            // unchanged.
            String reply = ack.get(10, TimeUnit.SECONDS);
            assertTrue(event + ": " + reply, reply.contains("\"success\":true"));
        } catch (Exception e) {
            throw new AssertionError(event, e);
        }
    }

    /** The UTC time as the device shows it. */
    private static String local(String pattern, String utc) {
        // Parses the ISO instant and formats it in the default zone and locale, the same ones the
        // app uses.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Date.from(Instant.parse(utc)));
    }
}
