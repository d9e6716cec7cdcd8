/*
 * Exercises the chapter list screen under Robolectric: its title and 26 rows, the intent a row tap
 * starts and the block on further taps until the activity resumes, the share chooser, and the exit
 * dialog reached by back key or up arrow. Each test gets a fresh activity from the before-method.
 * The static row and pressUpArrow helpers are shared with BookClassFourteenTest, and the helpers
 * idle the main looper after each action so posted click and dialog work has run before
 * assertions.
 */
package ahsan.karamateshairekhuda;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can drive the lifecycle, as the pause and resume in the tap test do.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.content_list);
        // RecyclerView binds holders only for rows it has laid out, so the list scrolls to the row
        // and the looper is idled to lay it out; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.content_text)).getText().toString();
    }

    /** Presses the action bar's up arrow, found as a user finds it, by its description. */
    static void pressUpArrow(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Matching on content description finds the toolbar's up button by the text a screen
        // reader would speak; get(0) throws if the action bar shows no up arrow.
        activity.getWindow().getDecorView().findViewsWithText(found, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog backKey() {
        // Only the down half of the key press is sent, and the dialog it must open is read back as
        // the most recently created one.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShareChooser() {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once and a later call with nothing new started returns null.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/html", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=ahsan.karamateshairekhuda"));
    }

    @Test
    public void listShowsTitleAndAllChapters() {
        View title = activity.getSupportActionBar().getCustomView();
        assertEquals("فہرست", ((TextView) title).getText().toString());
        assertTrue(title.isShown());
        RecyclerView list = activity.findViewById(R.id.content_list);
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals("دُرُود شریف کی فضیلت", title(row(activity, 0)));
        assertEquals("بُتوں سے مدد مانگنا شرک ہے", title(row(activity, 25)));
    }

    @Test
    public void tapOpensChapterOnceUntilResumed() {
        row(activity, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookClassFourteen.class.getName(), intent.getComponent().getClassName());
        // The chapter's id and title travel as string extras: row 0 maps to id "94" and row 25 to
        // "1".
        assertEquals("94", intent.getStringExtra("book_id"));
        assertEquals("دُرُود شریف کی فضیلت", intent.getStringExtra("book_name"));

        row(activity, 25).performClick();
        // A second tap before the activity resumes starts nothing; the pause and resume below open
        // the list to taps again.
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.pause().resume();
        row(activity, 25).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("book_id"));
        assertEquals("بُتوں سے مدد مانگنا شرک ہے", intent.getStringExtra("book_name"));
    }

    @Test
    public void shareButtonOpensChooser() {
        activity.findViewById(R.id.action_share).performClick();
        assertShareChooser();
    }

    @Test
    public void backKeyAsksBeforeExit() {
        // Each button is pressed on a newly opened dialog: negative closes it without finishing or
        // starting anything, neutral shares while staying, and positive finishes and starts the
        // home screen.
        press(backKey(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        press(backKey(), DialogInterface.BUTTON_NEUTRAL);
        assertShareChooser();
        assertFalse(activity.isFinishing());

        press(backKey(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void upArrowAsksBeforeExit() {
        pressUpArrow(activity);
        // Unlike the reader, where the up arrow finishes at once, the list answers it with the
        // exit dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
