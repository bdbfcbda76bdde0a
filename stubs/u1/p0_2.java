// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package u1;

import com.google.android.gms.common.api.a_2;

/** The callbacks the app hands to each client builder; nothing in it is read. */
public class p0_2 {
    public p0_2(a_2<?> api, boolean hasSettings) {
    }
}
