/*
 * The library's log: debug lines under one tag.
 */
package logger;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "AdMediation";

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }
}
