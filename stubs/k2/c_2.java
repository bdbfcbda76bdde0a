// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package k2;

import com.google.android.gms.common.api.a_2;

/** Sign-in: its client builder a and its Api b. */
public class c_2 {
    public static final a_2.a_3<l2.a_2, k2.a_2> a =
            (context, looper, settings, options, connectionCallbacks, failureCallbacks) -> new l2.a_2();
    public static final a_2<k2.a_2> b = new a_2<>(a, new Object(), "SignIn.API");
}
