/*
 * Wheel change listener that makes the CustomTimeWheel run updateMonths whenever the wheel it is
 * attached to moves, ignoring which wheel changed and both the old and new values.
 */
package d.d.a.widget.datepicker;

import com.drabetro.client.view.customdatepicker.CustomTimeWheel;
import com.drabetro.client.view.customdatepicker.wheel.CustomWheelView;
import com.drabetro.client.view.customdatepicker.wheel.OnWheelChangedListener;

public final class MonthsWheelListener implements OnWheelChangedListener {
    public final CustomTimeWheel timeWheel;

    public MonthsWheelListener(CustomTimeWheel timeWheel) {
        this.timeWheel = timeWheel;
    }

    @Override
    public final void onChanged(CustomWheelView customWheelView, int oldValue, int newValue) {
        timeWheel.updateMonths();
    }
}
