/*
 * Sends the library's log lines to android.util.Log under one tag through a shared instance: log
 * writes at info level, logError at error level, and logWithTags at debug level with the tag list
 * printed before the message.
 */
package L0;

import android.util.Log;

import java.util.List;

/**
 * Writes the library's log lines to android.util.Log. The int code of each call selects nothing
 * here.
 */
public class LoggerManager {

    private static final String TAG = "DeviceId";
    private static final LoggerManager INSTANCE = new LoggerManager();

    public static LoggerManager getInstance() {
        return INSTANCE;
    }

    public void log(int code, Throwable throwable, String format, Object... args) {
        Log.i(TAG, format(format, args), throwable);
    }

    public void logError(int code, Throwable throwable, String format, Object... args) {
        Log.e(TAG, format(format, args), throwable);
    }

    public void logWithTags(int code, List tags, String format, Object... args) {
        Log.d(TAG, tags + " " + format(format, args));
    }

    /**
     * With no arguments the text is logged as given, so a lone percent sign in a plain message
     * cannot make String.format throw.
     */
    private static String format(String format, Object[] args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
