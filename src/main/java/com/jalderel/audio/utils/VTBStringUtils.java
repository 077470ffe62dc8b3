package com.jalderel.audio.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalderel.audio.entitys.DataBean;
import com.jalderel.audio.entitys.VideoEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * App helpers for paths, media durations and their display texts, the clipboard, video
 * thumbnails and the video catalogue reply.
 */
public class VTBStringUtils {

    /**
     * The app's work folder dirName inside its external files folder, created if missing; the
     * result has no trailing separator, also when dirName ends with one.
     */
    public static String getBaseFilePath(Context context, String dirName) {
        // The external files folder needs no storage permission and is removed with the app.
        File dir = new File(context.getExternalFilesDir(null), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Duration of an audio or video file in ms, read from its metadata; 0 when unreadable.
     */
    public static int getLocalVideoDuration(Context context, String path) {
        return VTBStringBaseUtils.getLocalVideoDuration(path);
    }

    /**
     * ms as "HH:mm:ss", e.g. 185000 gives "00:03:05".
     */
    public static String millisecondsConvertToHMS(long ms) {
        // Negative ms shows as 00:00:00; hours past 99 just get more digits. E.g. 3725000 gives
        // "01:02:05".
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * ms as "mm:ss" (minutes keep counting past 59), e.g. 65000 gives "01:05".
     */
    public static String durationToString(int ms) {
        return VTBStringBaseUtils.formatTime2(ms);
    }

    /**
     * Whole seconds as "mm:ss", e.g. 65 gives "01:05".
     */
    public static String formatTime(int second) {
        // Multiplied as long so large second counts cannot overflow int.
        return VTBStringBaseUtils.formatTime2(second * 1000L);
    }

    /**
     * Extension of the file name with its dot, e.g. ".mp3"; "" when the name has none.
     */
    public static String getFormat(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // A name that starts with its only dot, like ".nomedia", has no extension; "a.tar.gz"
        // gives ".gz".
        return dot <= 0 ? "" : name.substring(dot);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the new clip replaces the current one.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * A frame of the video at path as its thumbnail: the first frame, or the nearest key frame
     * when closest is false; null when the file cannot be read.
     */
    public static Bitmap getBitmap(Context context, String path, boolean closest) {
        // Released in finally on every path; a failing release is ignored so it cannot hide the
        // frame.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Time 0 in microseconds. OPTION_CLOSEST decodes the exact frame, and
            // OPTION_CLOSEST_SYNC takes the nearest key frame, which is quicker.
            return retriever.getFrameAtTime(0, closest ? MediaMetadataRetriever.OPTION_CLOSEST
                    : MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The entries of a catalogue reply, a JSON object whose "data" part has the shape of
     * DataBean; never null, empty when the reply holds no list.
     */
    public static List<VideoEntity> parseVideoResponeJsonData(Object response) {
        List<VideoEntity> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The reply usually arrives as Gson's map form; a JSON text is read as well.
            JsonElement root = response instanceof String
                    ? JsonParser.parseString((String) response) : gson.toJsonTree(response);
            if (root == null || !root.isJsonObject()) {
                return list;
            }
            JsonObject object = root.getAsJsonObject();
            // A missing "data", or one that is not an object such as null or an error text, gives
            // an empty list.
            if (!object.has("data") || !object.get("data").isJsonObject()) {
                return list;
            }
            DataBean data = gson.fromJson(object.get("data"), DataBean.class);
            if (data != null && data.getSearch_lists() != null) {
                for (VideoEntity entity : data.getSearch_lists()) {
                    // Null entries in the reply are dropped.
                    if (entity != null) {
                        list.add(entity);
                    }
                }
            }
        } catch (Exception e) {
            // A reply that cannot be parsed is printed and gives only what was collected, normally
            // an empty list.
            e.printStackTrace();
        }
        return list;
    }
}
