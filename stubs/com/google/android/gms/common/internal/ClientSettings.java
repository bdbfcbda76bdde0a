// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.internal;

import com.google.android.gms.signin.SignInOptions;

import java.util.Map;
import java.util.Set;

/** Client settings, with the optional settings by Api. */
public class ClientSettings {
    public final Map<?, ?> optionalApiSettings;

    public ClientSettings(Object account, Set<?> scopes, Map<?, ?> optionalApiSettings, int gravity, Object view,
            String packageName, String name, SignInOptions signInOptions) {
        this.optionalApiSettings = optionalApiSettings;
    }
}
