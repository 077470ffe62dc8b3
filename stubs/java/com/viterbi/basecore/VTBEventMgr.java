/* Stand-in for the com.viterbi.basecore library (ads and statistics service): a plain local
 * version. No ads are shown and nothing is reported; statEventCommon lets the guarded action run
 * at once. */
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class VTBEventMgr {

    /** Called when the (here: absent) ad or statistics step is over. */
    public interface EventCallback {
        void eventFinish();
    }

    private static volatile VTBEventMgr instance;

    private VTBEventMgr() {
    }

    public static VTBEventMgr getInstance() {
        if (instance == null) {
            synchronized (VTBEventMgr.class) {
                if (instance == null) {
                    instance = new VTBEventMgr();
                }
            }
        }
        return instance;
    }

    /** Runs the guarded action straight away: there is no interstitial ad to wait for. */
    public void statEventCommon(Activity activity, EventCallback callback) {
        if (callback != null) {
            callback.eventFinish();
        }
    }

    /** Would place a banner ad into the container; the stand-in shows nothing. */
    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    /** Would report a page visit; nothing is reported. */
    public void statEventActivity(Activity activity) {
    }

    /** Would report a tab visit; nothing is reported. */
    public void statEventTab(Activity activity, String tab) {
    }
}
