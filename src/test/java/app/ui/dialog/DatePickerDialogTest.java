/*
 * Drives the date dialog's wheels with synthetic touch drags under Robolectric and reads the
 * chosen values back from its timeWheel. The test shows the dialog, runs the main looper so the
 * wheels get a size, then drags the year, month, day and hour wheels, checks each value and ends
 * with the confirm click.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The date dialog's wheels: they open on the present, later wheels follow the earlier ones, and
 * the confirm button closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogTest {

    /** Drags a wheel by rows: positive rows show earlier items, negative ones later items. */
    private static void drag(View wheel, int rows) {
        // One step is a fifth of the wheel's height, so a 500-pixel wheel moves 100 pixels per
        // row.
        int row = wheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        // The gesture is one down, one move per row in the sign's direction, then an up, all
        // stamped with the same time t; rows of -3 moves the finger up three rows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < Math.abs(rows); i++) {
            y += Integer.signum(rows) * row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void wheelsOpenOnTodayAndTheDaysFollowTheMonth() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.show();
        // Idling the main looper runs the pending layout pass; drag divides the height by five, so
        // a zero height would move nothing, which is why the height is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.binding.month.getHeight() > 0);

        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), dialog.timeWheel.getCurrentYear());
        assertEquals(now.get(Calendar.MONTH) + 1, dialog.timeWheel.getCurrentMonth());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), dialog.timeWheel.getCurrentDay());

        // Nothing after the present can be picked.
        drag(dialog.binding.year, -3);
        // Three rows toward later years leave the year unchanged because the wheel ends at the
        // present year.
        assertEquals(now.get(Calendar.YEAR), dialog.timeWheel.getCurrentYear());

        // A year back, then February: the days end on February's last day.
        drag(dialog.binding.year, 1);
        int year = now.get(Calendar.YEAR) - 1;
        assertEquals(year, dialog.timeWheel.getCurrentYear());
        // Dragging by (current month - 2) rows lands on February: in May, 3 rows toward earlier
        // items go from 5 to 2; in January the count is -1, one row later.
        drag(dialog.binding.month, dialog.timeWheel.getCurrentMonth() - 2);
        assertEquals(2, dialog.timeWheel.getCurrentMonth());
        // Forty rows toward later days overshoot any month, so the wheel stops on its last day,
        // which must be February's last.
        drag(dialog.binding.day, -40);
        // isLeapYear is asked about the year before the present one, the year the wheel now shows.
        assertEquals(new GregorianCalendar().isLeapYear(year) ? 29 : 28, dialog.timeWheel.getCurrentDay());
        // Thirty rows later than any hour leave the hour wheel on its last item, 23.
        drag(dialog.binding.hour, -30);
        assertEquals(23, dialog.timeWheel.getCurrentHour());

        dialog.binding.tvConfirm.performClick();
        assertFalse(dialog.isShowing());
    }
}
