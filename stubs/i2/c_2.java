// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package i2;

import com.google.android.gms.common.api.Status;

/** A location settings result: its Status a. */
public class c_2 implements t1.e_2 {
    public final Status a;

    public c_2(Status status) {
        this.a = status;
    }
}
