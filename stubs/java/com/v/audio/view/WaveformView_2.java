/*
 * Stand-in for the com.v.audio library's WaveformView_2: the second waveform row of the clip screen,
 * drawn and measured like WaveformView_1 (setSoundFile, pixelsToMillisecsTotal, setLine_offset).
 */
package com.v.audio.view;

import android.content.Context;
import android.util.AttributeSet;

public class WaveformView_2 extends WaveformView_1 {

    public WaveformView_2(Context context) {
        super(context);
    }

    public WaveformView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
