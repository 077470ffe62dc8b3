/*
 * Adds a way to hide the full-screen button inherited from the library's standard video
 * controller.
 */
package com.jalderel.audio.widget.view;

import android.content.Context;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;

public class MyStandardVideoController extends StandardVideoController {
    public MyStandardVideoController(Context context) {
        super(context);
    }

    public void hideFullScreenButton(){
        // INVISIBLE keeps the button's layout space, so the other controls do not shift.
        mFullScreenButton.setVisibility(View.INVISIBLE);

    }
}
