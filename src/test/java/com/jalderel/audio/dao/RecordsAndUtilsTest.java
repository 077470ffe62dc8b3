/*
 * Tests the record store and two helper classes under Robolectric. Records inserted through
 * DatabaseManager's RecordDao come back filtered by type, newest createTime first, and they follow
 * updates and deletes. VTBStringUtils formats durations and pulls out file extensions.
 * FileUtils.reName renames only to a name that is free. TemporaryFolder gives the rename test a
 * fresh directory on every run.
 */
package com.jalderel.audio.dao;

import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.FileUtils;
import com.jalderel.audio.utils.VTBStringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordsAndUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The path points at no real file; the DAO tests compare only stored strings.
     */
    private static RecordEntity record(String name, String type, long createTime) {
        RecordEntity e = new RecordEntity();
        e.setName(name);
        e.setPath("/sdcard/" + name);
        e.setType(type);
        e.setCreateTime(createTime);
        return e;
    }

    @Test
    public void recordsRoundTripByTypeNewestFirst() {
        RecordDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao();
        // The create times 1000, 2000 and 3000 fix the expected order, and the type_video row
        // checks that queryType filters by type.
        dao.insert(record("old.wav", "type_audio", 1000));
        RecordEntity newer = record("new.wav", "type_audio", 2000);
        dao.insert(newer);
        dao.insert(record("clip.mp4", "type_video", 3000));

        List<RecordEntity> audio = dao.queryType("type_audio");
        assertEquals(2, audio.size());
        assertEquals("new.wav", audio.get(0).getName());
        assertEquals("old.wav", audio.get(1).getName());

        // update gets the same object that was passed to insert, while delete gets old.wav as read
        // back by queryType.
        newer.setName("renamed.wav");
        newer.setPath("/sdcard/renamed.wav");
        dao.update(newer);
        dao.delete(audio.get(1));
        audio = dao.queryType("type_audio");
        assertEquals(1, audio.size());
        assertEquals("/sdcard/renamed.wav", audio.get(0).getPath());
        // The type_video row is untouched by the audio update and delete.
        assertEquals(1, dao.queryType("type_video").size());
    }

    @Test
    public void durationFormatsAndExtensions() {
        // 185000 ms is 3 min 5 s, giving "00:03:05". 3725000 ms is 3600 + 120 + 5 s, giving
        // "01:02:05".
        assertEquals("00:03:05", VTBStringUtils.millisecondsConvertToHMS(185000));
        assertEquals("01:02:05", VTBStringUtils.millisecondsConvertToHMS(3725000));
        // durationToString drops the hour field: 65000 ms gives "01:05".
        assertEquals("01:05", VTBStringUtils.durationToString(65000));
        assertEquals("00:00", VTBStringUtils.durationToString(0));
        // The dot in the folder "a.b" is not taken as the extension, so a file name with no dot
        // gives "".
        assertEquals(".mp3", VTBStringUtils.getFormat("/a.b/song.mp3"));
        assertEquals("", VTBStringUtils.getFormat("/a.b/song"));
    }

    @Test
    public void renameToAFreeNameAndToATakenOne() throws Exception {
        File a = folder.newFile("a.wav");
        folder.newFile("b.wav");
        // Renaming onto the existing b.wav returns "" and leaves a.wav in place.
        assertEquals("", FileUtils.reName(a.getPath(), "b.wav"));
        assertTrue(a.exists());
        String renamed = FileUtils.reName(a.getPath(), "c.wav");
        // A successful rename returns the absolute path of the new name in the same folder.
        assertEquals(new File(folder.getRoot(), "c.wav").getAbsolutePath(), renamed);
        assertTrue(new File(renamed).exists());
    }
}
