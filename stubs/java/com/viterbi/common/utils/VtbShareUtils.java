/* Stand-in for the com.viterbi.common library: shares a file through a FileProvider URI with an
 * ACTION_SEND chooser. The authority must be declared by a FileProvider in the manifest. */
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public final class VtbShareUtils {

    private VtbShareUtils() {
    }

    public static void shareFile(Context context, String authority, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            LogUtil.e("VtbShareUtils", "no FileProvider for " + authority + ": " + e.getMessage());
            ToastUtils.showShort("分享失败");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType(file.getName()));
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "分享");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
