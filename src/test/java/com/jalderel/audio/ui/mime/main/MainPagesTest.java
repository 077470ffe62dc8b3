/*
 * Drives the home screen and its three list pages under Robolectric. The first test clicks every
 * numbered home entry and answers the audio picker or the EasyPhotos video picker wherever one
 * opens first. It then checks which tool screen starts and which extras it carries, and also tries
 * the search box and the con_01 shortcut. The other tests host each list fragment in a bare
 * activity through show and work on one row at a time through action. After rename, delete, clip,
 * share and convert they check the files on disk and the rows in the record table.
 */
package com.jalderel.audio.ui.mime.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.dao.RecordDao;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.mime.clip.AudioClipActivity;
import com.jalderel.audio.ui.mime.establish.EstablishActivity;
import com.jalderel.audio.ui.mime.main.fra.AudioFragment;
import com.jalderel.audio.ui.mime.main.fra.ThreeMainFragment;
import com.jalderel.audio.ui.mime.main.fra.VideoFragment;
import com.jalderel.audio.ui.mime.splicing.SplicingActivity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
import com.jalderel.audio.utils.VTBStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static com.jalderel.audio.ScreenTestSupport.confirm;
import static com.jalderel.audio.ScreenTestSupport.device;
import static com.jalderel.audio.ScreenTestSupport.tone;
import static com.jalderel.audio.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    /**
     * Expected tool for each home entry, relative to com.jalderel.audio.ui.mime. Index i is
     * clicked as view tv_%02d of i + 1, so entry 0 is tv_01 and entry 15 is tv_16. The last three
     * entries all open EstablishActivity and differ only by their extras.
     */
    private static final String[] TOOLS = {"transformation.TransformationActivity", "speed.VariableSpeedActivity",
            "volume.VolumeAdjustActivity", "fadeIn.FadeInActivity", "inverted.InvertedActivity", "stereo.StereoActivity",
            "splicing.SplicingActivity", "clip.AudioClipActivity", "cover.CoverActivity", "blank.BlankActivity",
            "extract.AudioExtractActivity", "audio.VideoAudioSynthesisActivity", "toText.AudioToTextActivity",
            "establish.EstablishActivity", "establish.EstablishActivity", "establish.EstablishActivity"};

    @Test
    public void homeEntriesOpenTheirToolsWithTheirExtras() throws Exception {
        device();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        for (int i = 0; i < TOOLS.length; i++) {
            // Looks up the view id by reflection on R.id, so the field must exist; for example, i
            // = 8 gives tv_09, and a missing field throws NoSuchFieldException and fails the test.
            main.findViewById(R.id.class.getField(String.format("tv_%02d", i + 1)).getInt(null)).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
            Intent opened = pick.intent;
            String expectedPath = null;
            // When the click opens a tool without a picker, this intent is the tool itself and
            // expectedPath stays null.
            String first = pick.intent.getComponent().getClassName();
            if (first.equals(AudioListActivity.class.getName()) || first.equals(EasyPhotosActivity.class.getName())) {
                Intent answer = new Intent();
                if (first.equals(AudioListActivity.class.getName())) {
                    AudioItem audio = new AudioItem();
                    // Id 7 is what the cover entry must pass on, as the string "7", which is
                    // checked below for i == 8.
                    audio.setId(7);
                    audio.setUrl(expectedPath = "/music/a.mp3");
                    answer.putExtra("audio", audio);
                } else {
                    ArrayList<Photo> videos = new ArrayList<>();
                    videos.add(new Photo("v.mp4", null, expectedPath = "/movies/v.mp4"));
                    answer.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, videos);
                }
                // The answer goes through the activity result registry with the request code the
                // launcher registered, so the home screen's callback runs as if the picker had
                // returned RESULT_OK. Idling then lets that callback start the tool.
                main.getActivityResultRegistry().dispatchResult(pick.requestCode, Activity.RESULT_OK, answer);
                ShadowLooper.idleMainLooper();
                opened = shadow.getNextStartedActivity();
            }
            assertEquals(TOOLS[i], "com.jalderel.audio.ui.mime." + TOOLS[i], opened.getComponent().getClassName());
            assertEquals(TOOLS[i], expectedPath, opened.getStringExtra("path"));
            // Only entry 15, the last EstablishActivity, carries type dubbing. Every other entry,
            // including the two other EstablishActivity launches, must have no type extra.
            assertEquals(i == 15 ? "dubbing" : null, opened.getStringExtra("type"));
            if (i == 8) {
                assertEquals("7", opened.getStringExtra("id"));
            }
        }
        ((EditText) main.findViewById(R.id.et_search)).setText("混音");
        // A term that matches a tool opens it at once. The second term matches nothing, so only a
        // toast that quotes the term appears.
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SplicingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        ((EditText) main.findViewById(R.id.et_search)).setText("修图");
        main.findViewById(R.id.iv_search).performClick();
        assertEquals("没有找到\"修图\"相关的功能", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.con_01).performClick();
        assertEquals(AudioListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Hosts a list fragment in a bare AppCompatActivity; commitNow attaches it synchronously, so
     * its view exists on return. The wait ends only when the adapter has rows and every row is
     * laid out as a child. That way getChildAt(n) matches adapter position n for the short lists
     * used here.
     */
    private static RecyclerView show(Fragment fragment) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rows = fragment.getView().findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() == rows.getAdapter().getItemCount());
        return rows;
    }

    /**
     * Opens a row's edit menu, then clicks one of its actions. The row is looked up again after
     * idling because the menu click may rebind or replace the child view. The final idle lets the
     * action's dialog or launch happen before the caller checks the result.
     */
    private static void action(RecyclerView rows, int row, int id) {
        View item = rows.getChildAt(row);
        item.findViewById(R.id.con_edit).performClick();
        ShadowLooper.idleMainLooper();
        rows.getChildAt(row).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void worksPageListsItsTypeRenamesAndDeletes() throws Exception {
        Application app = device();
        RecordDao dao = DatabaseManager.getInstance(app).getRecordDao();
        String dir = VTBStringUtils.getBaseFilePath(app, "dearxy");
        // Two empty audio files, each with a record. A createTime of 2 for one.wav and 1 for
        // two.wav puts one.wav first in the list, as the row 0 check shows.
        for (String name : new String[]{"one.wav", "two.wav"}) {
            File file = new File(dir, name);
            assertTrue(file.createNewFile());
            RecordEntity e = new RecordEntity();
            e.setName(name);
            e.setPath(file.getPath());
            e.setType("type_audio");
            e.setCreateTime(name.equals("one.wav") ? 2 : 1);
            dao.insert(e);
        }
        // A video record in the same table, which the audio page must leave out: the page shows 2
        // rows, not 3.
        RecordEntity video = new RecordEntity();
        video.setName("v.mp4");
        video.setPath(dir + "/v.mp4");
        video.setType("type_video");
        dao.insert(video);

        RecyclerView rows = show(AudioFragment.newInstance());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("one.wav", ((TextView) rows.getChildAt(0).findViewById(R.id.ad_name)).getText().toString());

        // Renaming one.wav to two collides with the existing two.wav, and the page refuses it with
        // a toast.
        action(rows, 0, R.id.tv_edit_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_filename)).setText("two");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals("文件已存在,请更换名字", ShadowToast.getTextOfLatestToast());

        // A free name works: the extension is kept, giving three.wav, and the record's path
        // follows the file.
        action(rows, 0, R.id.tv_edit_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_filename)).setText("three");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(new File(dir, "three.wav").exists());
        assertEquals(dir + "/three.wav", dao.queryType("type_audio").get(0).getPath());

        // Row 1 is two.wav. After the confirm, its file, its record and its row are all gone,
        // leaving one of each.
        action(rows, 1, R.id.tv_delete);
        confirm();
        assertFalse(new File(dir, "two.wav").exists());
        assertEquals(1, dao.queryType("type_audio").size());
        assertEquals(1, rows.getAdapter().getItemCount());

        // Clip hands the renamed path to AudioClipActivity, so the rename must have reached the
        // row's item as well as the table.
        action(rows, 0, R.id.tv_clip);
        Intent clip = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(AudioClipActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals(dir + "/three.wav", clip.getStringExtra("path"));

        action(rows, 0, R.id.tv_share);
        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND. The stream is a content
        // URI under the app's FileProvider authority, not a file path.
        Intent send = shadowOf((Activity) rows.getContext()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.txjjy.ypjjq.fileprovider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/three.wav"));

        // The video list's rename reaches its record as well.
        assertTrue(new File(dir, "v.mp4").createNewFile());
        // VideoFragment lists the type_video record, whose file is now present on disk; renaming
        // it to trip keeps the .mp4 extension in the stored path.
        RecyclerView videos = show(VideoFragment.newInstance());
        action(videos, 0, R.id.tv_edit_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_filename)).setText("trip");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals(dir + "/trip.mp4", dao.queryType("type_video").get(0).getPath());
    }

    @Test
    public void localPageListsTheDevicesAudio() throws Exception {
        device();
        tone(Environment.DIRECTORY_MUSIC, "song.mp3", 2.5);
        tone(Environment.DIRECTORY_MUSIC, "blip.wav", 1);
        // Of the two tones, only the 2.5 s song.mp3 is listed; the 1 s blip.wav stays out, as with
        // the picker's 2 s minimum.
        RecyclerView rows = show(ThreeMainFragment.newInstance());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("song.mp3", ((TextView) rows.getChildAt(0).findViewById(R.id.ad_name)).getText().toString());
        // tv_zh on that row starts TransformationActivity with the file's path.
        action(rows, 0, R.id.tv_zh);
        Intent convert = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertTrue(convert.getComponent().getClassName().endsWith("TransformationActivity"));
        assertTrue(convert.getStringExtra("path").endsWith("song.mp3"));
    }
}
