package com.jalderel.audio.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Text-to-speech helpers: the installed engines and a TextToSpeech bound to one of them.
 */
public class AudioUtil {

    private static final String TAG = "AudioUtil";

    /**
     * The installed text-to-speech engines (services answering the TTS service action), in the
     * order the package manager reports them.
     */
    public static List<TextToSpeech.EngineInfo> getTtsList(Context context) {
        List<TextToSpeech.EngineInfo> engines = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> services = pm.queryIntentServices(
                new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0);
        if (services == null) {
            return engines;
        }
        for (ResolveInfo resolveInfo : services) {
            ServiceInfo service = resolveInfo.serviceInfo;
            // Entries that carry no service are skipped.
            if (service == null) {
                continue;
            }
            TextToSpeech.EngineInfo engine = new TextToSpeech.EngineInfo();
            // The engine is named by its package, which is what initTTS takes.
            engine.name = service.packageName;
            CharSequence label = service.loadLabel(pm);
            // Falls back to the package name so every entry has text to show.
            engine.label = label == null || label.length() == 0 ? service.packageName : label.toString();
            engine.icon = service.getIconResource();
            engine.priority = resolveInfo.priority;
            // False when the application info is missing.
            engine.system = service.applicationInfo != null
                    && (service.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            engines.add(engine);
        }
        return engines;
    }

    /**
     * A TextToSpeech bound to the engine of the given package; a failed start is logged.
     */
    public static TextToSpeech initTTS(Context context, final String enginePackageName) {
        // Initialisation is asynchronous: the object cannot speak until onInit reports SUCCESS,
        // and a failure only reaches the log.
        return new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    Log.e(TAG, "text-to-speech engine " + enginePackageName + " failed to start: " + status);
                }
            }
        }, enginePackageName);
    }
}
