/*
 * Writes an intent's action and then each of its extras to the debug log under a tag the caller
 * gives, one line per entry; an intent without extras logs only its action.
 */
package app.wifi.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class IntentLogger {

    /**
     * Logs the intent's action, then each extra as key=value, under the tag.
     */
    public static void logIntent(String tag, Intent intent) {
        Log.d(tag, "action " + intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Log.d(tag, key + "=" + extras.get(key));
            }
        }
    }
}
