package com.jalderel.audio.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for the record lists.
 */
public class FileUtils {

    /**
     * Renames the file within its folder to newFileName, used as the whole new name (the callers
     * add the extension). Returns the new absolute path, or "" when a file of that name already
     * exists or the rename fails (a name with a separator is refused).
     */
    public static String reName(String oldPath, String newFileName) {
        // A separator would move the file into another folder, so such names are refused.
        if (newFileName.contains(File.separator)) {
            return "";
        }
        File oldFile = new File(oldPath);
        File newFile = new File(oldFile.getParentFile(), newFileName);
        // Never overwrites an existing file.
        if (newFile.exists() || !oldFile.exists()) {
            return "";
        }
        // renameTo reports failure by returning false rather than throwing.
        if (!oldFile.renameTo(newFile)) {
            return "";
        }
        return newFile.getAbsolutePath();
    }

    /**
     * Deletes the file; true only when it existed and was removed.
     */
    public static boolean delete(Context context, String path) {
        File file = new File(path);
        // Folders and missing paths give false without anything being deleted.
        return file.isFile() && file.delete();
    }

    /**
     * Reads the whole file into memory; the stream is closed even when reading fails.
     */
    public static byte[] readFileByBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The file length as the starting capacity avoids regrowing the buffer; at least 32
            // for an empty file.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(32, file.length()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
