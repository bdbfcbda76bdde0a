// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.signin;

/** Sign-in options and their default. */
public class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
