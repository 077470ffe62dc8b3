/*
 * Keeps the given Activity in the base popup class's mContext.
 */
package com.jalderel.audio.widget.pop;

import android.app.Activity;

import com.viterbi.common.widget.pop.PopupWindowBase;

public class PopupWindowManager extends PopupWindowBase {

    public PopupWindowManager(Activity context) {
        mContext = context;
    }

}
