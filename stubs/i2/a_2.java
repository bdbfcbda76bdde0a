// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package i2;

/** Location services: a the location Api, whose builder makes a client that needs no sign-in. */
public class a_2 {
    public static final com.google.android.gms.common.api.a_2<Object> a =
            new com.google.android.gms.common.api.a_2<Object>(
                    (context, looper, settings, options, connectionCallbacks, failureCallbacks) -> () -> false,
                    new Object(), "LocationServices.API");
}
