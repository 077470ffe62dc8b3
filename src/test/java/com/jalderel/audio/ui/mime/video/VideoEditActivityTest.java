/*
 * Drives the video editor on a 3 s clip through trim, effect, crop and speed, then saves it. It
 * checks the stored type_video record's frame size and length with Ffprobe. Input reaches the
 * custom views as clicks on thumbnails and as touch events synthesized by drag.
 */
package com.jalderel.audio.ui.mime.video;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalderel.audio.R;
import com.jalderel.audio.entitys.RecordEntity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import host.Ffprobe;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {

    /** Keeps 0 s .. 1.8 s of a 3 s 160x120 clip, in black and white, its upper left quarter, at 2x. */
    @Test
    public void trimsCropsAndSpeedsUp() throws Exception {
        device();
        File in = video("clip.mp4", 3, 440);
        VideoEditActivity screen = Robolectric.buildActivity(VideoEditActivity.class,
                new Intent().putExtra("videoPath", in.getPath())).setup().get();

        // Trim: thumbnails 0 and 5 of 10.
        RecyclerView strip = screen.findViewById(R.id.video_thumb_listview);
        // Ten thumbnails over 3 s are 0.3 s each. Picking 0 and 5 keeps 0 s up to the end of
        // thumbnail 5, which is 6 × 0.3 = 1.8 s.
        waitFor(() -> strip.getAdapter().getItemCount() == 10 && strip.findViewHolderForAdapterPosition(5) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        strip.findViewHolderForAdapterPosition(5).itemView.performClick();

        screen.findViewById(R.id.ll_effect_tab).performClick();
        ((ViewGroup) screen.findViewById(R.id.ll_effect_container)).getChildAt(0).performClick();

        // Crop: the frame's lower right corner dragged to the middle.
        screen.findViewById(R.id.ll_cut_tab).performClick();
        View cut = screen.findViewById(R.id.view_cut);
        waitFor(() -> cut.getWidth() > 0);
        // Dragging the lower right corner to the centre halves both sides, so 160x120 becomes
        // 80x60. The -1 keeps each touch on the last pixel inside the view.
        drag(cut, cut.getWidth() - 1, cut.getHeight() - 1, cut.getWidth() / 2f - 1, cut.getHeight() / 2f - 1);

        // Speed: the right end of the bar.
        screen.findViewById(R.id.ll_speed_tab).performClick();
        BubbleSeekBar bar = screen.findViewById(R.id.seek_bar);
        waitFor(() -> bar.getWidth() > 0);
        // A drag that starts and ends at the bar's right end sets the maximum speed, 2.0.
        drag(bar, bar.getWidth() - 1, bar.getHeight() / 2f, bar.getWidth() - 1, bar.getHeight() / 2f);
        assertEquals(2f, bar.getProgressFloat(), 0.01);

        // The toolbar click starts the save. The record appears asynchronously, hence the wait
        // below.
        screen.findViewById(R.id.toolbar).performClick();
        confirm();
        waitFor(() -> !records("type_video").isEmpty());
        // The kept 1.8 s played at 2x gives 0.9 s, which is checked below as 0.95 within 0.1.
        RecordEntity record = records("type_video").get(0);
        assertEquals("type_video_edit", record.getFunction());
        assertEquals("80x60", Ffprobe.videoSize(record.getPath()));
        // ffmpeg's frame timing adds up to a frame or two at 2x
        assertEquals(0.95, Ffprobe.durationMs(record.getPath()) / 1000.0, 0.1);
    }

    /**
     * Sends down, move and up events in the view's own coordinates, at event times 0, 10 and 20
     * ms, straight to dispatchTouchEvent without going through the window.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
