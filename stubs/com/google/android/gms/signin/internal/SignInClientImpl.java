// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.api.Api;

/** The sign-in client. */
public class SignInClientImpl implements Api.Client {
    @Override
    public boolean requiresSignIn() {
        return false;
    }
}
