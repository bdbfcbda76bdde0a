// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package l2;

/** The sign-in client. */
public class a_2 implements com.google.android.gms.common.api.a_2.f_2 {
    @Override
    public boolean i() {
        return false;
    }
}
