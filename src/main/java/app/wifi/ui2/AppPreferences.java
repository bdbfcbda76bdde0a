/*
 * Wraps the private "wifi_manager" preferences file and exposes a public, replaceable editor
 * field. The constructor opens the file and creates one editor up front, and callers such as the
 * terms listener may swap in a new editor before writing.
 */
package app.wifi.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Objects;

public final class AppPreferences {

    public SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("wifi_manager", Context.MODE_PRIVATE);
        Objects.requireNonNull(sharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
        SharedPreferences.Editor editor = this.preferences.edit();
        Objects.requireNonNull(editor, "sharedPreferences.edit()");
        this.editor = editor;
    }
}
