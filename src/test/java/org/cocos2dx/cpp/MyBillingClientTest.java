/*
 * Checks, under Robolectric, which native callbacks MyBillingClient's jnicall_ entry points bring
 * when they run against the in-process store. Each test starts AppActivity, calls jnicall_Init,
 * and then asserts only on the slice of ShadowMyBillingClient.calls that its own calls added. The
 * jni helper takes that slice around one call and an idle of the main looper, where the stubbed
 * client posts every listener. Tests steer the store through BillingService.paid and the
 * billing.pending property, and both are reset after each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import j0.BillingService;

import org.cocos2dx.cpp.MyBillingClient.MyBillingClient;
import org.cocos2dx.lib.ShadowMyBillingClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// MyBillingClient and the store keep their state for the whole test JVM: each test asserts on what its own calls brought.
@RunWith(RobolectricTestRunner.class)
public class MyBillingClientTest
{
    /**
     * PRICES holds the exact lines expected for these ids, in the order they must arrive; the
     * price text is compared as written.
     */
    private static final String DIAMONDS = "com.bewgames.pirate.diamond200";
    /**
     * A separate id for the pending test: the restore in that test shows the pending purchase
     * stays owned for the whole JVM, and buying the same id again would get result 7.
     */
    private static final String PENDING_DIAMONDS = "com.bewgames.pirate.diamond550";
    private static final String BOOTS = "com.bewgames.pirate.speedboots";
    private static final String NO_ADS = "com.bewgames.pirate.removeads";
    private static final List<String> PRICES = Arrays.asList(
            "NativeonProductRequestSucceed " + DIAMONDS + " $0.99",
            "NativeonProductRequestSucceed " + PENDING_DIAMONDS + " $1.99",
            "NativeonProductRequestSucceed " + BOOTS + " $2.99",
            "NativeonProductRequestSucceed " + NO_ADS + " $3.99");

    @Before
    public void start()
    {
        // Runs AppActivity through create, start and resume before every test, which hands the
        // engine helper an activity and builds a new MyBillingClient.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void unpaid()
    {
        // Without this reset, the next test's purchases would be paid or pending; the store's
        // owned purchases are not reset.
        BillingService.paid = false;
        System.clearProperty("billing.pending");
    }

    /** Makes one jnicall_, lets the main looper run, and returns the native calls that it brought. */
    private static List<String> jni(Runnable call)
    {
        List<String> calls = ShadowMyBillingClient.calls;
        // Marks where this call's lines begin, since calls also holds every earlier test's lines.
        int from = calls.size();
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
        // A copy rather than a subList view, because the next append to the shared list would
        // invalidate the view.
        return new ArrayList<>(calls.subList(from, calls.size()));
    }

    private static List<String> init()
    {
        return jni(MyBillingClient::jnicall_Init);
    }

    private static List<String> purchase(String id)
    {
        return jni(() -> MyBillingClient.jnicall_Purchase(id));
    }

    /** Restores, and asserts that the restore brought the delivered call and then completed. */
    private static void assertRestoreDelivers(String delivered)
    {
        List<String> calls = jni(MyBillingClient::jnicall_Restore);
        assertTrue(calls.contains(delivered));
        // The delivered line may come among others, but the completion must come last.
        assertEquals("NativeonRestoreComplete", calls.get(calls.size() - 1));
    }

    @Test
    public void startAndInitConnectThenRefreshAndRestore()
    {
        // Confirms that the test application carries the app's package name.
        assertEquals("org.cocos2dx.cpp", RuntimeEnvironment.getApplication().getPackageName());
        List<String> calls = init();
        assertTrue(MyBillingClient.jnicall_IsReady());
        // Init reports every price first and ends with a completed restore; the lines in between
        // depend on purchases that earlier tests left owned, such as BOOTS.
        assertEquals(PRICES, calls.subList(0, PRICES.size()));
        assertEquals("NativeonRestoreComplete", calls.get(calls.size() - 1));
    }

    @Test
    public void refreshReportsTheCataloguesPricesAlone()
    {
        init();
        // Refresh alone brings exactly the four price lines and nothing about purchases.
        assertEquals(PRICES, jni(MyBillingClient::jnicall_Refresh));
    }

    @Test
    public void purchaseFailsUnpaidAndSucceedsPaid()
    {
        init();
        // Unpaid and with billing.pending unset, the store returns 1 and records nothing, so the
        // client reports a single failure with no product id.
        assertEquals(List.of("NativeonPurchaseFailed"), purchase(DIAMONDS));
        BillingService.paid = true;
        // Paid, the store records a state-1 purchase, and the client reports success with the
        // product id.
        assertEquals(List.of("NativeonPurchaseSucceed " + DIAMONDS), purchase(DIAMONDS));
    }

    @Test
    public void restoreDeliversWhatIsOwnedThenCompletes()
    {
        init();
        BillingService.paid = true;
        // BOOTS is not consumed, since the restore below still delivers it, so it stays owned and
        // later inits and restores in the JVM deliver it too.
        purchase(BOOTS);
        assertRestoreDelivers("NativeonPurchaseSucceed " + BOOTS);
    }

    @Test
    public void consumablesAreConsumedWhileOtherItemsStayOwned()
    {
        init();
        BillingService.paid = true;
        assertEquals(List.of("NativeonPurchaseSucceed " + DIAMONDS), purchase(DIAMONDS));
        // The second DIAMONDS purchase succeeds only because the first was consumed; the store
        // returns 7 for any id it still holds.
        assertEquals(List.of("NativeonPurchaseSucceed " + DIAMONDS), purchase(DIAMONDS));
        assertEquals(List.of("NativeonPurchaseSucceed " + NO_ADS), purchase(NO_ADS));
        // NO_ADS was not consumed, so the store answers 7 and the client reports failure.
        assertEquals(List.of("NativeonPurchaseFailed"), purchase(NO_ADS));
    }

    @Test
    public void pendingPurchaseIsReportedByThePurchaseAndByRestore()
    {
        init();
        // With paid false and billing.pending true, the store records a state-2 purchase, which
        // the client reports as pending rather than as success.
        System.setProperty("billing.pending", "true");
        assertEquals(List.of("NativeonPurchasePending " + PENDING_DIAMONDS), purchase(PENDING_DIAMONDS));
        assertRestoreDelivers("NativeonPurchasePending " + PENDING_DIAMONDS);
    }

    @Test
    public void purchaseOfAnIdThatRefreshDidNotFindFails()
    {
        init();
        BillingService.paid = true;
        // The id has no catalogue entry, so refresh got no details for it, and the purchase fails
        // even though paid is true.
        assertEquals(List.of("NativeonPurchaseFailed"), purchase("com.bewgames.pirate.playpass"));
    }
}
