/*
 * A base class for Robolectric tests that drive the app through its real screens. freshProcess
 * starts the BusinessServer servers once per JVM, feeding them from a pipe that typeOnConsole
 * writes to. It also resets IndexTabActivity.skipLogin before each test, and endProcess drains
 * requests before closing the native link. The helpers follow the app's own flow: they launch or
 * start it, rebuild each started activity with Robolectric, type and click, and poll the main
 * looper for lists and dialogs. Tests chain them, as in loggedIn, then openMenu, then follow. The
 * servers keep their state across tests, so data written by one test is seen by later ones.
 */
package com.eldevex.android.phone.pellator.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.pellator.JNI;

import java.io.IOException;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BusinessServer;

/**
 * Drives the app as a user meets it, against the stand-in servers in stubs/, which it starts once
 * per test run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    /**
     * This is the writer end of the pipe whose reader went to BusinessServer. It is created once
     * and never closed here, and doubles as the flag that the servers are already running.
     */
    private static PipedWriter console;
    /** The main tabs of the last start, to end them as the system would. */
    static ActivityController<IndexTabActivity> tabsController;

    @Before
    public final void freshProcess() throws IOException {
        // The lock on the class keeps two test instances from starting the servers twice; the null
        // check makes every later test reuse them.
        synchronized (AppDriver.class) {
            if (console == null) {
                console = new PipedWriter();
                // The data file path is relative to the working directory, so tests must run from
                // the module root.
                BusinessServer.startAll(Path.of("stubs/server/data.txt"), new PipedReader(console));
            }
        }
        // a new process starts with the app's statics as the class sets them
        IndexTabActivity.skipLogin = false;
    }

    /**
     * Lets the requests that the test started finish within it, then ends the push link, which
     * lives in the native library and would outlive the test.
     */
    @After
    public final void endProcess() {
        // settle runs first, so queued requests and their replies are handled before JNI.exit ends
        // the native link.
        settle();
        JNI.exit();
    }

    /** Lets the requests started so far finish, and hands their replies to the screens. */
    static void settle() {
        // The latch is counted down by a task queued behind every earlier task on the serial
        // executor, so its release means those AsyncTasks have finished their background work.
        CountDownLatch requestsDone = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(requestsDone::countDown);
        try {
            // Waits at most 30 seconds and ignores the result, so a stuck request does not fail
            // the test here.
            requestsDone.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Then runs the main looper dry, so the callbacks those tasks posted reach the screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a line on the stand-ins' console. */
    static void typeOnConsole(String line) {
        try {
            console.write(line + "\n");
            console.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JJHApplication app() {
        return (JJHApplication) RuntimeEnvironment.getApplication();
    }

    /** The device loses its network. */
    static void disconnect() {
        // With the active network info set to null, getActiveNetworkInfo returns null from then
        // on.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Runs up to 300 rounds of 20 ms of looper time plus 20 ms of real sleep, about 6 seconds
        // in all, before failing. The sleep gives background threads and the servers time to
        // answer.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The launcher screen, started as the device starts it. */
    static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** Launches an older installed version than the stand-in's latest; returns the upgrade offer. */
    static AlertDialog launchOlderVersion() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        launch();
        AlertDialog offer = dialogTitled("版本升级");
        assertTrue(shadowOf(offer).getMessage().toString().contains("版本号：1.0"));
        return offer;
    }

    /** Launches the app and follows the init to the main tabs. */
    static IndexTabActivity start() {
        WelcomeActivity welcome = launch();
        waitFor("the main tabs to start", welcome::isFinishing);
        // Robolectric records the next activity but does not start it, so the tabs are built by
        // hand from the recorded Intent and keep its extras.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(IndexTabActivity.class.getName(), next.getComponent().getClassName());
        tabsController = Robolectric.buildActivity(IndexTabActivity.class, next).setup();
        return tabsController.get();
    }

    static HomePageActivity home(IndexTabActivity tabs) {
        // The string "homePage" must match the id under which the tab host registers that
        // activity, or this returns null.
        return (HomePageActivity) tabs.getLocalActivityManager().getActivity("homePage");
    }

    /** Types into a field as a user does: it takes the focus first. */
    static void type(Activity activity, int id, String text) {
        type(activity, (EditText) activity.findViewById(id), text);
    }

    static void type(Activity activity, EditText field, String text) {
        field.requestFocus();
        // Robolectric's activity reports the focus only when told
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Fills the login form on the home tab and submits it. */
    static void submitLogin(IndexTabActivity tabs, String account, String password) {
        HomePageActivity home = home(tabs);
        type(home, R.id.edittext_login_username, account);
        type(home, R.id.edittext_login_password, password);
        click(home, R.id.button_login_submit);
    }

    /** Starts the app and logs in through the login form; waits for the home page. */
    static IndexTabActivity loggedIn(String account, String password) {
        IndexTabActivity tabs = start();
        submitLogin(tabs, account, password);
        // The lookup stays null until the logged-in layout is in place, so it serves as the
        // login's completion signal.
        waitFor("the home page", () -> home(tabs).findViewById(R.id.textview_home_merchant_name) != null);
        return tabs;
    }

    static IndexTabActivity loggedIn() {
        return loggedIn("shop1001", "pass1001");
    }

    /** Taps a row of the home page's menu once the rows are there. */
    static void openMenu(IndexTabActivity tabs, int row) {
        LinearLayout menu = (LinearLayout) home(tabs).findViewById(R.id.linearlayout_home_view);
        // The rows are added after the home data arrives. The click therefore waits for all five,
        // and any other row count times out.
        waitFor("the menu rows", () -> menu.getChildCount() == 5);
        menu.getChildAt(row).performClick();
    }

    /** Waits for the app to start the given screen, and starts it as the system would. */
    static <T extends Activity> T follow(Class<T> screen) {
        // peek leaves the Intent queued, and getNextStartedActivity then removes it, so each call
        // consumes exactly one started screen, in order.
        waitFor(screen.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of each row that the list's adapter shows, a row's texts joined by "|". */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with a null convertView, so recycled views cannot carry
            // old texts into the result.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * Walks the view tree depth-first. A TextView gives its text, a group joins its children's
     * results with "|", and any other leaf, such as an ImageView, gives "". A row that starts with
     * an image therefore begins with "|".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.add(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return String.join("|", texts);
    }

    /** Waits for a dialog that shows the given message, and returns it. */
    static AlertDialog dialogSaying(String message) {
        waitFor("a dialog saying " + message, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only the latest dialog is checked, so a matching dialog hidden beneath a newer one
            // is never found.
            return dialog != null && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a dialog with the given title, and returns it. */
    static AlertDialog dialogTitled(String title) {
        waitFor("a dialog titled " + title, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
