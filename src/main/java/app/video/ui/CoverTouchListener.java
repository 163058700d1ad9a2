/*
 * Turns touches on the cover preview into pan and pinch-zoom. One finger drags the picture, and
 * two fingers more than 15 pixels apart scale it. Each move re-applies the transform through the
 * fragment and seeks again at the current position. The fragment keeps the gesture state (touch
 * mode, last point, distances, scale and offsets) between events.
 */
package app.video.ui;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.drabetro.client.video.MakeCoverFragment;
import com.meicam.sdk.NvsStreamingContext;

public class CoverTouchListener implements View.OnTouchListener {
    public final MakeCoverFragment fragment;

    public CoverTouchListener(MakeCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking with ACTION_MASK strips the pointer index, so a second finger's down and up
        // events reach their own cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                fragment.lastTouchPoint.set(event.getX(), event.getY());
                fragment.touchMode = 1;
                Log.d("MakeCoverFragment", "ACTION_DOWN: " + fragment.lastTouchPoint.toString());
                break;
            }
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; mode 0 makes later moves skip both pan and
            // zoom.
            case MotionEvent.ACTION_POINTER_UP: {
                fragment.touchMode = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                fragment.startDistance = MakeCoverFragment.getPointerDistance(fragment, event);
                // Below a distance of 15 the mode stays as it was, so zoom starts only for
                // well-separated fingers.
                if (fragment.startDistance > 15f) {
                    fragment.midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    fragment.touchMode = 2;
                    fragment.lastDistance = fragment.startDistance;
                }
                Log.d("MakeCoverFragment", "ACTION_POINTER_DOWN: " + fragment.startDistance + ":" + fragment.midPoint);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (fragment.touchMode == 1) {
                    fragment.transX += event.getX() - fragment.lastTouchPoint.x;
                    // The y delta is reversed relative to x; for example, moving from y=100 to
                    // y=130 subtracts 30 from transY.
                    fragment.transY += fragment.lastTouchPoint.y - event.getY();
                    MakeCoverFragment.applyTransform(fragment, fragment.scale, 0, fragment.transX, fragment.transY);
                    fragment.lastTouchPoint.set(event.getX(), event.getY());
                    Log.d("MakeCoverFragment", "ACTION_MOVE_SINGLE: " + fragment.transX + ":" + fragment.transY);
                } else if (fragment.touchMode == 2) {
                    float newDist = MakeCoverFragment.getPointerDistance(fragment, event);
                    // Zoom steps by fixed factors rather than by the distance ratio: growth of
                    // more than 2 multiplies the scale by 1.1, and shrinking by 2 or more
                    // multiplies it by 0.9. For example, going from 100 to 105 takes the scale
                    // from 1.0 to 1.1.
                    if (newDist - fragment.lastDistance > 2f) {
                        fragment.scale *= 1.1;
                        MakeCoverFragment.applyTransform(fragment, fragment.scale, 0, fragment.transX, fragment.transY);
                    } else if (fragment.lastDistance - newDist >= 2f) {
                        fragment.scale *= 0.9;
                        MakeCoverFragment.applyTransform(fragment, fragment.scale, 0, fragment.transX, fragment.transY);
                    }
                    // lastDistance is updated even when no step is taken, so slow drifts under 2
                    // per event never add up to a zoom step.
                    fragment.lastDistance = newDist;
                    Log.d("MakeCoverFragment", "ACTION_MOVE_DOUBLE: " + newDist + ":" + fragment.scale);
                }
                // Every move, in any mode, seeks again to the unchanged timeline position, so the
                // preview is requested anew at the same time point after the transform changes.
                long stamp = fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline);
                NvsStreamingContext streamingContext = fragment.streamingContext;
                if (streamingContext != null) {
                    streamingContext.seekTimeline(fragment.timeline, stamp, 1, 0);
                }
                break;
            }
        }
        // Returning true consumes every event, which Android requires in order to keep delivering
        // the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
