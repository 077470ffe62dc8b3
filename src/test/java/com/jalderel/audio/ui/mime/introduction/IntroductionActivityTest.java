/*
 * Tests the tutorial grid and its video page against a local service. ServiceServer starts it
 * before each test and stops it after. The browse test scrolls through the five entries to read
 * the captions, waits for a cover, and checks that rebinding to an entry with no cover shows the
 * error image. The watch test taps the first entry, builds VideoActivity from the started intent,
 * and checks the stream, the related list and switching between entries. The last test stops the
 * service first and expects an empty grid with the page still open.
 */
package com.jalderel.audio.ui.mime.introduction;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.jalderel.audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Ffprobe;
import host.ServiceServer;

import static com.jalderel.audio.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tutorials (新手攻略) against the catalogue stand-in of host.ServiceServer (host/catalogue.json). */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Before
    public void startService() throws Exception {
        ServiceServer.start();
    }

    @After
    public void stopService() {
        ServiceServer.stop();
    }

    @Test
    public void browseShowsBothPlaylistsWithCovers() throws Exception {
        final RecyclerView grid = openGrid().findViewById(R.id.recycler);
        // Both playlists, in order; the caption is the description, or the title when it has none.
        List<String> captions = new ArrayList<>();
        // Scrolling to each position before reading makes its holder bound.
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            captions.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_shiping_title)).getText().toString());
        }
        assertEquals(Arrays.asList("三步剪出一段音频", "音频变速", "给音频加上淡入淡出", "为视频换一段背景音乐", "文字转语音"),
                captions);
        final ImageView cover = grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_item_shiping);
        // A BitmapDrawable in the last row's cover means its image has loaded, which the rebinding
        // check below needs as a starting point.
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
        // That row, recycled for the video without a cover, shows the error image, not the old cover.
        ((RecyclerView.Adapter) grid.getAdapter()).onBindViewHolder(grid.findViewHolderForAdapterPosition(4), 2);
        assertEquals(R.drawable.ic_base_error, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void watchPlaysTheStreamAndSwitches() throws Exception {
        IntroductionActivity intro = openGrid();
        ((RecyclerView) intro.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, so the page is built
        // from that intent.
        Intent intent = shadowOf(intro).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        final VideoView player = activity.findViewById(R.id.player);
        final RecyclerView related = activity.findViewById(R.id.rv_tui);
        // The player URL and the three related entries both arrive after loading, so both are
        // awaited together.
        waitFor(() -> player.getUrl() != null && related.getAdapter().getItemCount() == 3);
        assertEquals("剪切音频", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(player.getUrl(), player.getUrl().endsWith("/api/v1/media/v1001.mp4"));
        assertTrue(player.isPlaying());
        // The stream is probed through the local service and must last 2000 ms within 100 ms.
        assertEquals(2000, Ffprobe.durationMs(player.getUrl()), 100);

        related.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        // Tapping the second related entry must switch the player to another media file and keep
        // it playing.
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> player.getUrl().endsWith("/api/v1/media/v1002.mp4"));
        assertTrue(player.isPlaying());
    }

    @Test
    public void serviceDownLeavesTheGridEmpty() throws Exception {
        ServiceServer.stop();
        IntroductionActivity activity = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // The loading dialog must close even though the request fails.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns only once all five entries are in the adapter, so callers can read any row.
     */
    private static IntroductionActivity openGrid() throws Exception {
        IntroductionActivity activity = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.recycler);
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        return activity;
    }
}
