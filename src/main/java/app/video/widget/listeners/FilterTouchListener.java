/*
 * Lets touches on a larger view drive the filter recycler view. Any event whose y falls inside the
 * recycler's hit rectangle, widened by 10 px above and below, is rebuilt with a new x and y and
 * passed to the recycler's onTouchEvent.
 */
package app.video.widget.listeners;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.drabetro.client.video.view.FilterView;

public class FilterTouchListener implements View.OnTouchListener {
    public final FilterView filterView;

    public FilterTouchListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        Rect rect = new Rect();
        filterView.recyclerView.getHitRect(rect);
        
        // Touches within 10px above or below the view are forwarded to it, centered vertically
        // and with x clamped to its width.
        if (event.getY() >= rect.top - 10 && event.getY() <= 10 + rect.bottom) {
            int newY = rect.top + rect.height() / 2;
            // For a rect from x 40 to 340, a touch at 20 becomes 0 and one at 400 becomes 300.
            float newX = event.getX() - (float)rect.left;
            if (newX < 0.0F) {
                newX = 0.0F;
            } else if (newX > (float)rect.width()) {
                newX = (float)rect.width();
            }

            MotionEvent newEvent = MotionEvent.obtain(
                event.getDownTime(),
                event.getEventTime(),
                event.getAction(),
                newX, newY,
                event.getMetaState()
            );
            result = filterView.recyclerView.onTouchEvent(newEvent);
        }

        // False outside the band, so those touches are not consumed here.
        return result;
    }
}
