// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.SignInClientImpl;

/** Sign-in: its client builder and its Api. */
public class SignIn {
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER =
            (context, looper, settings, options, connectionCallbacks, failureCallbacks) -> new SignInClientImpl();
    public static final Api<SignInOptions> API = new Api<>(CLIENT_BUILDER, new Object(), "SignIn.API");
}
