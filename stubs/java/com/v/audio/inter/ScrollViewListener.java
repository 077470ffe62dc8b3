/* Stand-in for the com.v.audio library's scroll listener of ObservableScrollView. */
package com.v.audio.inter;

import com.v.audio.view.ObservableScrollView;

public interface ScrollViewListener {

    /**
     * @param flag always false in this stand-in (the callers do not read it)
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy, boolean flag);
}
