/*
 * Extends the library's ClassicsHeader only to set the app's classic_header_arrow drawable as the
 * arrow in both constructors; onDetachedFromWindow just passes through to the parent.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorsatec.www.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class CTClassicsHeader extends ClassicsHeader {


    public CTClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        setArrowResource(R.drawable.classic_header_arrow);
    }


    public CTClassicsHeader(Context context) {
        super(context);

        setArrowResource(R.drawable.classic_header_arrow);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
