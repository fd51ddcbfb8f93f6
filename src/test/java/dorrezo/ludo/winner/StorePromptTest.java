/*
 * Runs the menu's store prompt against a local HTTP server started for each test on a free port.
 * The handler counts requests and answers with the test's current status and rows, so a test sets
 * these before startMenu(). startMenu() points the menu's private sheet_url at that server before
 * setup, then polls the main looper until the menu shows a dialog, a toast or its flag log. The
 * tests cover the positive answer, the web fallback, rows that must not prompt, and a failed
 * request.
 */
package dorrezo.ludo.winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** The menu's store prompt, against a sheet served on 127.0.0.1 by the test. */
@RunWith(RobolectricTestRunner.class)
public class StorePromptTest {

    private HttpServer sheet;
    private final AtomicInteger requests = new AtomicInteger();
    private int status = 200;
    private String rows;

    @Before
    public void serveTheSheet() throws Exception {
        // Port 0 lets the system choose a free port, which startMenu reads back from getAddress.
        sheet = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sheet.createContext("/api", exchange -> {
            requests.incrementAndGet();
            // Null rows gives an empty object with no rows key; otherwise rows {"flag":1} becomes
            // {"rows":[{"flag":1}]}.
            byte[] body = (rows == null ? "{}" : "{\"rows\":[" + rows + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        sheet.start();
    }

    @After
    public void stopTheSheet() {
        sheet.stop(0);
    }

    /** Starts the menu with sheet_url pointed at the test's sheet, and waits for the answer to be handled. */
    private LudoMainActivity startMenu() throws Exception {
        // Cleared so the flag-log check sees only this start's logs.
        ShadowLog.clear();
        ActivityController<LudoMainActivity> controller = Robolectric.buildActivity(LudoMainActivity.class);
        // Set on the built but not yet created activity, since the request goes out during setup.
        java.lang.reflect.Field url = LudoMainActivity.class.getDeclaredField("sheet_url");
        url.setAccessible(true);
        url.set(controller.get(), "http://127.0.0.1:" + sheet.getAddress().getPort() + "/api?id=sheet");
        controller.setup();
        // The answer arrives asynchronously, so the main looper is idled every 20 ms for up to 10
        // s; on timeout the loop just ends and the asserts fail.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.getLatestToast() != null
                    || !ShadowLog.getLogsForTag("Flage_value = ").isEmpty()) {
                break;
            }
        }
        return controller.get();
    }

    @Test
    public void goToStoreStoresTheFlagAndOpensTheStore() throws Exception {
        // Only the row whose appid is this package counts, and it is not the first row.
        rows = "{\"appid\":\"other.app\",\"flag\":0},{\"appid\":\"dorrezo.ludo.winner\",\"flag\":1}";
        LudoMainActivity menu = startMenu();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Not cancelable, so the prompt cannot be dismissed without an answer.
        assertFalse(shadowOf(prompt).isCancelable());

        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // The positive answer stores flag 1, which later starts read to skip the request.
        assertEquals(1, Constant.getflage(menu));
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=dorrezo.ludo.winner"), store.getData());

        startMenu();
        // Still one request after the second start: the stored flag stops the menu asking, and it
        // logs the flag under Flage_Value instead.
        assertEquals(1, requests.get());
        assertEquals("1", ShadowLog.getLogsForTag("Flage_Value").get(0).msg);
    }

    @Test
    public void goToStoreOpensTheWebStoreWithNoStoreApp() throws Exception {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=dorrezo.ludo.winner"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address resolves; with checkActivities on, starting the unresolved market
        // intent fails, which drives the menu to the web store.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rows = "{\"appid\":\"dorrezo.ludo.winner\",\"flag\":1}";
        LudoMainActivity menu = startMenu();
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void noPromptForAnotherAppAZeroFlagOrMissingFields() throws Exception {
        // Wrong appid, flag 0, no appid and no rows must each end without a prompt; the
        // Flage_value = log shows the answer was handled.
        rows = "{\"appid\":\"other.app\",\"flag\":1}";
        startMenu();
        assertFalse(ShadowLog.getLogsForTag("Flage_value = ").isEmpty());
        rows = "{\"appid\":\"dorrezo.ludo.winner\",\"flag\":0}";
        startMenu();
        assertFalse(ShadowLog.getLogsForTag("Flage_value = ").isEmpty());
        rows = "{\"flag\":1}";
        startMenu();
        assertFalse(ShadowLog.getLogsForTag("Flage_value = ").isEmpty());
        rows = null;
        startMenu();
        assertFalse(ShadowLog.getLogsForTag("Flage_value = ").isEmpty());
        // Checked once at the end, since an earlier prompt would still be the latest dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFailedRequestToastsError() throws Exception {
        status = 500;
        startMenu();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
