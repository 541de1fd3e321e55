/*
 * Starts the app from StartActivity as a user would, against a config server loaded from the stub
 * config file, and prints each screen it reaches. The consent dialog is answered through answer,
 * which clicks a button and then runs the main looper so the effects land before the checks.
 * Agreeing leads through the launcher to MainActivity, refusing closes the app, and once consent
 * is given it is not asked for again.
 */
package tai.wallpaper.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.wallpaper.meme.activty.LauncherActivity;
import tai.wallpaper.meme.activty.StartActivity;

/**
 * The app's start as Android runs it; also the README's start command, which prints the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Replaced for each test and stopped in tearDown, so the port is free for the next one.
     */
    private ConfigServer server;

    @Before
    public void setUp() {
        server = ConfigServer.start(TestSupport.PORT, "stubs/configserver/config.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingLeadsThroughTheLauncherToTheMainScreen() {
        // A fresh StartActivity shows the consent dialog, and agreeing closes that screen.
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(screen);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // Follows each started screen in turn, allowing up to 15 seconds per step, until
        // MainActivity is reached.
        while (!(screen instanceof MainActivity)) {
            screen = TestSupport.follow(screen, 15000);
            print(screen);
        }
        RadioGroup tabs = screen.findViewById(R.id.rg_tabs);
        StringBuilder names = new StringBuilder();
        // Collects the labels of the tab buttons for the printout; there must be five of them.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        }
        System.out.println("  tabs: " + names);
        assertEquals(5, tabs.getChildCount());
    }

    @Test
    public void refusingClosesTheAppAndConsentIsKeptAcrossStarts() {
        Activity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Refusing finishes the screen without starting any other.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // A second start is answered by agreeing.
        Activity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Dialogs are forgotten so the check below sees only what the third start shows: no
        // dialog, with LauncherActivity started straight away.
        ShadowDialog.reset();
        Activity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertFalse(second.isDestroyed());
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as finishing the screen or
        // starting the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity screen) {
        // Prints the class name and title of each screen, which is the output of the start
        // command.
        System.out.println("screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
    }
}
