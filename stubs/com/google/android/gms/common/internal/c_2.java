// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.internal;

import java.util.Map;
import java.util.Set;

/** Client settings; d holds the settings by Api. */
public class c_2 {
    public final Map<?, ?> d;

    public c_2(Object account, Set<?> scopes, Map<?, ?> settingsByApi, int gravity, Object view,
            String packageName, String name, k2.a_2 signInOptions) {
        this.d = settingsByApi;
    }
}
