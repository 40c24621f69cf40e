/*
 * Robolectric tests of the game's host side. Each test starts from the app and a
 * `UnityPlayerActivity` built in `setUp`, then drives the Java side the way the game would,
 * through the activity's methods and `DeviceUtils` statics. It checks the effects on the static
 * holders, the `EventQueue`, started intents, dialogs and toasts. It also checks lines logged
 * under the `UnityPlayer` tag, which `toGame()` reads back as the messages sent to the game.
 * `idle()` drains posted work before each assertion, and `tearDown` clears the referrer set
 * through `InstallReferrerClient`'s static setter so it cannot reach a later test.
 */
package com.tree.acnewtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.independent.AppStateHolder;
import com.tree.acnewtree.sdk.upush.SlideyFbNotificationBroadcast;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.analytics.EventQueue;
import app.billing.BillingContext;
import app.state.AppState;

@RunWith(RobolectricTestRunner.class)
public class GameSideTest {

    private App app;
    private UnityPlayerActivity game;

    @Before
    public void setUp() throws Exception {
        // `getApplication()` returns the application Robolectric built from the manifest, so this
        // cast holds only while the manifest names `App`.
        app = (App) RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        // `setup()` runs create, start, postCreate, resume and visible, so all the activity does
        // on start has happened before any test looks.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Runs the main-looper tasks the activity posted while starting.
        idle();
    }

    @After
    public void tearDown() {
        InstallReferrerClient.setReferrer(null);
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing the clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> toGame() {
        // `ShadowLog` keeps every line of the current test by tag, and each message under
        // `UnityPlayer` is one call into the game.
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void theStartSetsUpTheGamesActivity() {
        // The activity's creation must have written the app and itself into these static holders.
        assertSame(app, AppStateHolder.getContext());
        assertSame(game, AppState.currentActivity);
        assertSame(game, BillingContext.currentActivity);
        assertNotNull(game.mOfferWall);
        assertTrue(AppState.listener instanceof UnityMessageForwarder);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof NetworkChangedReceiver));
    }

    @Test
    public void theGamesCallsRunTheirTasks() {
        game.sendInfo("{\"level\":3}");
        // `get(0)` relies on nothing having been queued during `setUp`, so the event from
        // `sendInfo` is first.
        assertTrue(EventQueue.events().get(0).contains("level"));
    }

    @Test
    public void theFirstLaunchFlagIsTrueOnce() {
        assertTrue(DeviceUtils.isFirstLaunch());
        // After the first check, the flag stored in the package-named preferences reads false,
        // though the read defaults to true.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("", true));
    }

    @Test
    public void aPackageThatIsNotInstalledOpensItsUrlOrElseItsStorePage() {
        DeviceUtils.showDialogJson("{\"targetPackage\":\"com.example.partner\",\"url\":\"https://example.com/partner\"}");
        idle();
        // Robolectric's package manager has no `com.example.partner`, so the call starts an
        // activity whose data is the given url.
        assertEquals("https://example.com/partner", shadowOf(game).getNextStartedActivity().getDataString());

        DeviceUtils.showDialogJson("{\"targetPackage\":\"com.example.partner\"}");
        idle();
        // Without a url, the started activity's data string is just the package name.
        assertEquals("the store page, whose address is hidden", "com.example.partner",
                shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFeedbackMailWithNoMailAppShowsTheToast() {
        DeviceUtils.sendFeedbackEmail(game, "support@example.com", 3, "Nick", "role-9", "Server 1");
        // Robolectric resolves no mail app, so exactly one toast is shown and no activity is
        // started.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void invitesReportsAndEventsGoThroughThePipeline() {
        DeviceUtils.dispatchActionJson("{\"code\":\"INV-42\"}");
        idle();
        assertNotNull("the invite page", shadowOf(game).getNextStartedActivity());

        game.reportPackageName();
        DeviceUtils.reportEvent("tutorial_done", "{\"step\":5}");
        idle();
        // `anyMatch` is used because the queue also holds events from `setUp` and the earlier
        // calls, so positions are not fixed.
        assertTrue(EventQueue.events().stream().anyMatch(event -> event.contains("com.tree.acnewtree")));
        assertTrue(EventQueue.events().stream().anyMatch(event -> event.contains("tutorial_done")));

        game.showInviteDialog();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message must be the `show_invite_content` string; clicking the positive
        // button and idling starts the invite page.
        assertEquals(game.getString(R.string.show_invite_content), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull("the partner's invite page", shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void receiversTellTheGameAndOpenTheActivity() {
        // the receivers' actions and extra keys are hidden, so they read ""; the connectivity service's name is
        // hidden too, so the state reads as offline; a game activity that was destroyed (as on a recreate) hears none
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().destroy();
        app.sendBroadcast(new Intent(""));
        idle();
        // Exactly one such message, from `setUp`'s activity; a second would mean the destroyed
        // activity still received the broadcast.
        assertEquals(1, toGame().stream().filter(".(false)"::equals).count());

        new SlideyFbNotificationBroadcast().onReceive(app, new Intent().putExtra("", 11));
        // Per the assertion messages, the extra 11 counts as a dismissal and opens nothing, while
        // 10 starts `UnityPlayerActivity` from the app context.
        assertNull("a dismissed notification opens nothing", shadowOf(app).getNextStartedActivity());
        new SlideyFbNotificationBroadcast().onReceive(app, new Intent().putExtra("", 10));
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        InstallReferrerClient.setReferrer(new ReferrerDetails("utm_source=partner", 1700000000L, 0));
        InstallReferrerManager.getInstance().init(app);
        idle();
        // `init` on the manager's singleton reads the referrer set just before, and after idling
        // the game receives the raw referrer string.
        assertTrue(toGame().contains(".(utm_source=partner)"));
    }
}
