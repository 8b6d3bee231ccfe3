package util.logging;

import timber.log.Timber;

/**
 * One place for the app's debug log lines; they go to whatever Timber tree is planted.
 */
public class AppLogger {

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }
}
