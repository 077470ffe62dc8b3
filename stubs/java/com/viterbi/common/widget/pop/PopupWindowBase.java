/* Stand-in for the com.viterbi.common library: base of the framework's pop-ups, a focusable
 * PopupWindow that closes on an outside touch, bound to an activity kept in mContext. */
package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowBase extends PopupWindow {
    protected Activity mContext;

    public PopupWindowBase() {
        super();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public PopupWindowBase(Activity activity) {
        this();
        mContext = activity;
    }
}
