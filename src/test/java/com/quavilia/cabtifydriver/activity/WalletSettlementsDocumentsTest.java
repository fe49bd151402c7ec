/*
 * Robolectric tests that drive the wallet, daily settlements and documents screens against a stub
 * server and check both what the screens show and what the server records. Each test first signs
 * in a new driver on a freshly started server, then seeds paid rides or documents through the
 * server or its API. Screens are built with setup() and read only after await sees their
 * asynchronous answers. The helpers below wait for the settlements screen to finish loading, tap
 * through the clear dialog, and read the wallet balance back from the server.
 */
package com.quavilia.cabtifydriver.activity;

import static com.quavilia.cabtifydriver.activity.TestSupport.await;
import static com.quavilia.cabtifydriver.activity.TestSupport.get;
import static com.quavilia.cabtifydriver.activity.TestSupport.laidOut;
import static com.quavilia.cabtifydriver.activity.TestSupport.post;
import static com.quavilia.cabtifydriver.activity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavilia.cabtifydriver.R;
import com.quavilia.cabtifydriver.stub.Drivers;
import com.quavilia.cabtifydriver.stub.StubServer;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, daily settlements and documents screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalletSettlementsDocumentsTest {

    private static StubServer server;
    /**
     * Counts sign-ins so that each test's driver gets its own phone number.
     */
    private static int drivers;

    private Drivers.Driver driver;

    /** A new signed-in driver. */
    @Before
    public void signIn() {
        server = StubServer.start();
        // The counter fills the five-digit tail, so the first test signs in as +923008800001 and
        // the next as +923008800002.
        driver = TestSupport.signIn(server, String.format("+9230088%05d", ++drivers));
    }

    @Test
    public void walletShowsTheBalanceAndItsTransactions() {
        server.rides.paid(driver.id, 200, "Wallet");
        server.rides.paid(driver.id, 100, "Cash");
        Wallet_Activity wallet = Robolectric.buildActivity(Wallet_Activity.class).setup().get();

        // the balance and the transactions come in two answers
        await(() -> list(wallet, R.id.walletRecyclerView).getChildCount() == 1 && !text(wallet, R.id.walletAmount).isEmpty());
        // The 200 Wallet ride is expected as a 180 credit. The 100 Cash ride adds no wallet
        // transaction, which is why the list holds one row.
        assertEquals("PKR 180.0", text(wallet, R.id.walletAmount));
        RecyclerView list = list(wallet, R.id.walletRecyclerView);
        assertEquals("PKR 180.0", text(list.getChildAt(0), R.id.Amount));
        assertEquals("credit", text(list.getChildAt(0), R.id.Credit));
        assertEquals("PKR 180.0", text(list.getChildAt(0), R.id.balance));
    }

    @Test
    public void withdrawRequestReachesTheServer() {
        server.rides.paid(driver.id, 50, "Wallet");
        Wallet_Activity wallet = Robolectric.buildActivity(Wallet_Activity.class).setup().get();

        wallet.findViewById(R.id.WithDraw).performClick();
        // The toast is the only sign on the screen that the request finished, so the server is
        // queried only after it appears.
        await(() -> "Withdraw request sent".equals(ShadowToast.getTextOfLatestToast()));
        // The whole balance is requested: a 50 Wallet ride credits 45.
        assertEquals(45, server.wallets.withdrawals(driver.id).get(0).get("amount").getAsDouble(), 0);
        await(() -> list(wallet, R.id.walletRecyclerView).getChildCount() == 2);
        // The new withdrawal is listed first, above the earlier credit.
        assertEquals("pending", text(list(wallet, R.id.walletRecyclerView).getChildAt(0), R.id.status));
    }

    @Test
    public void todaysDuesAreShownAndClearedFromTheWallet() {
        server.rides.paid(driver.id, 200, "Wallet");
        server.rides.paid(driver.id, 100, "Cash");
        DailySettlementsActivity screen = settlements();
        // The due date is today's date in UTC, not in the JVM's zone.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), text(screen, R.id.dueDate));
        // Dues are expected as a tenth of the cash fare: 100 gives 10 here, as 300 gives 30 in the
        // next test.
        assertEquals("PKR 10.0", text(screen, R.id.dueAmount));
        RecyclerView payments = list(screen, R.id.Previous_Payments_List);
        // Both rides are listed, and the cash ride is second.
        assertEquals(2, payments.getChildCount());
        assertEquals("PKR 100.0", text(payments.getChildAt(1), R.id.Cash_Collected));

        Dialog dialog = payViaWallet(screen);
        await(() -> !dialog.isShowing());
        assertEquals("Request send Successfully", ShadowToast.getTextOfLatestToast());
        // Clearing takes the 10 of dues from the 180 balance, leaving 170.
        assertEquals(170, balance(), 0);
        // A newly built screen is used because the no-due state is checked as it loads.
        DailySettlementsActivity after = settlements();
        assertEquals(View.VISIBLE, after.findViewById(R.id.layoutNoDue).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.linearLayout).getVisibility());
    }

    @Test
    public void clearingFromAShortWalletIsRefused() {
        server.rides.paid(driver.id, 20, "Wallet");
        server.rides.paid(driver.id, 300, "Cash");
        DailySettlementsActivity screen = settlements();

        Dialog dialog = payViaWallet(screen);
        await(() -> !dialog.isShowing());
        // 18 is less than 30, so the request is refused; the balance stays 18 and the dues are
        // still shown.
        assertEquals("Your wallet balance (PKR 18.00) is less than your dues (PKR 30.00)", ShadowToast.getTextOfLatestToast());
        assertEquals(18, balance(), 0);
        assertEquals(View.GONE, settlements().findViewById(R.id.layoutNoDue).getVisibility());
    }

    @Test
    public void aFailingServerEndsTheLoadingAndTheClearingWithAMessage() {
        server.rides.paid(driver.id, 100, "Cash");
        // Read from the resources, so the check follows the app's own text.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong);
        try {
            // no answer at all, then a gateway's error page instead of the backend's answer
            server.gateway(0, "");
            // Loading must still end and show the failure message.
            settlements();
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            server.gateway(502, "<html>Bad Gateway</html>");
            // A 502 while loading ends the loading too, giving a screen to try clearing from.
            DailySettlementsActivity screen = settlements();
            for (String body : new String[] {"<html>Bad Gateway</html>", ""}) {
                server.gateway(502, body);
                // Resets the toast so that a toast left over from the previous round cannot
                // satisfy the check.
                ShadowToast.reset();
                Dialog dialog = payViaWallet(screen);
                await(() -> !dialog.isShowing());
                assertEquals(failed, ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Restores the normal answers even when an assertion above failed.
            server.gateway(null, null);
        }
    }

    @Test
    public void documentsShowsTheFourSubmittedDocuments() {
        String[] types = {"document-license", "document-insurance", "document-inspection", "document-background"};
        StringBuilder documents = new StringBuilder();
        for (String type : types) {
            // Joins the four documents into one JSON array, with a comma before every entry but
            // the first.
            documents.append(documents.length() == 0 ? "" : ",").append("{\"documentType\":\"").append(type)
                    .append("\",\"frontSideUrl\":\"/sdcard/").append(type).append(".jpg\",\"expirationDate\":\"2027-03-15T00:00:00.000Z\"}");
        }
        post("/api/drivers/submit-all-documents", "{\"documentsData\":[" + documents + "]}");
        TimeZone zone = TimeZone.getDefault();
        // Toronto is behind UTC, so the expiry at midnight UTC falls on 14 March there. Expecting
        // 15 Mar shows the screen keeps the UTC date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"));
        try {
            DocumentActivity screen = Robolectric.buildActivity(DocumentActivity.class).setup().get();
            await(() -> list(screen, R.id.documentList).getChildCount() == 4);
            RecyclerView list = list(screen, R.id.documentList);
            String[] names = {"Driving License", "Insurance", "Vehicle Inspection", "Background Check"};
            for (int i = 0; i < 4; i++) {
                // Positions are 1-based and follow the submitted order.
                assertEquals(String.valueOf(i + 1), text(list.getChildAt(i), R.id.position));
                assertEquals(names[i], text(list.getChildAt(i), R.id.documentName));
                assertEquals("15 Mar, 2027", text(list.getChildAt(i), R.id.ExpiryDate));
                assertEquals("pending", text(list.getChildAt(i), R.id.status));
            }
            // All four documents were sent with the same fields, so these flags depend on the
            // document type alone. The background check shows no expiry even though an expiry date
            // was sent.
            assertEquals("Yes", text(list.getChildAt(0), R.id.HasBackSide));
            assertEquals("No", text(list.getChildAt(3), R.id.HasExpiry));
        } finally {
            // Puts back the JVM-wide default zone so that later tests keep it.
            TimeZone.setDefault(zone);
        }
    }

    /** The daily settlements screen once its answer came. */
    private static DailySettlementsActivity settlements() {
        DailySettlementsActivity screen = Robolectric.buildActivity(DailySettlementsActivity.class).setup().get();
        // The loader goes away on failure as well as on success, so failure tests can use this
        // helper too.
        await(() -> screen.findViewById(R.id.loaderlayout).getVisibility() == View.GONE);
        return screen;
    }

    /** Opens the clear dialog and taps Pay via wallet. */
    private static Dialog payViaWallet(DailySettlementsActivity screen) {
        screen.findViewById(R.id.Mobile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Pay_Via_Wallet).performClick();
        // The button must be disabled as soon as it is tapped, while its request is still
        // outstanding.
        assertFalse(dialog.findViewById(R.id.Pay_Via_Wallet).isEnabled());
        return dialog;
    }

    private static double balance() {
        // Reads the balance from the server, so the check does not depend on any screen having
        // refreshed.
        return get("/api/wallets/driver").get("amount").getAsDouble();
    }

    private static RecyclerView list(Activity screen, int id) {
        // Child views exist only once the list has been laid out, so lists are read through
        // laidOut before getChildAt.
        return laidOut(screen.findViewById(id));
    }
}
