/*
 * Drives the chapter reader through the list screen: each test taps a list row, feeds the intent
 * that tap started into a newly built reader, and checks the pager's item count, starting item,
 * drawn image, action-bar title, swipe and rotation behaviour, and up arrow. The assertions pair
 * row 0 with item 94 showing image 001 and row 25 with item 1 showing image 094. Row lookup and
 * the up-arrow press come from MainActivityTest.
 */
package ahsan.karamateshairekhuda;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookClassFourteenTest {

    /** Taps the list's row and opens the reader from the intent that the tap started. */
    private static ActivityController<BookClassFourteen> openRow(int position) {
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.row(list, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<BookClassFourteen> reader = Robolectric.buildActivity(BookClassFourteen.class, intent).setup();
        // Idling the main looper runs any work the reader posted during setup, so the pager has
        // settled on its item before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    /** The page view that stands in the pager's window. */
    private static View pageOnScreen(ViewPager pager) {
        // ViewPager children are not ordered by item, so the page in view is the child whose left
        // edge equals the pager's horizontal scroll; partway through a scroll no child matches and
        // this fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static void assertShows(View page, int image) {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) page.findViewById(R.id.photoview_id_ghusa)).getDrawable();
        // sameAs compares pixels, so a different image of the same size still fails the assertion.
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeResource(page.getResources(), image)));
    }

    @Test
    public void opensAtChapterPageUnderItsTitle() {
        BookClassFourteen reader = openRow(0).get();
        ViewPager pager = reader.findViewById(R.id.ghusa_viewpagerid);
        assertEquals(95, pager.getAdapter().getCount());
        assertEquals(94, pager.getCurrentItem());
        assertShows(pageOnScreen(pager), R.mipmap.karamaty_ali_001);
        assertEquals("دُرُود شریف کی فضیلت",
                ((TextView) reader.getSupportActionBar().getCustomView()).getText().toString());
    }

    @Test
    public void swipeOnPageImageTurnsPageThatRotationKeeps() {
        ActivityController<BookClassFourteen> reader = openRow(25);
        ViewPager pager = reader.get().findViewById(R.id.ghusa_viewpagerid);
        View page = pageOnScreen(pager);
        assertShows(page, R.mipmap.karamaty_ali_094);

        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        int width = pager.getWidth();
        // The finger goes down at 90% of the width, moves left a tenth of the width every 10 ms
        // for eight steps to 10%, and lifts at 90 ms: 80% of the width in under a tenth of a
        // second, which moves the pager from item 1 to item 2.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int step = 1; step <= 8; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, width * (0.9f - step * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        assertEquals(2, pager.getCurrentItem());

        // recreate rebuilds the activity as a configuration change does, so item 2 must come back
        // through saved state.
        reader.recreate();
        assertEquals(2, ((ViewPager) reader.get().findViewById(R.id.ghusa_viewpagerid)).getCurrentItem());
    }

    @Test
    public void upArrowLeavesReader() {
        BookClassFourteen reader = openRow(25).get();
        MainActivityTest.pressUpArrow(reader);
        assertTrue(reader.isFinishing());
    }
}
