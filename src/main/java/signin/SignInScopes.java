/*
 * Holds one shared client builder, typed to a sign-in client with no options. Loading the class
 * also constructs profile and email scopes.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import signinclient.SignInClient;

public final class SignInScopes {
    public static final com.google.android.gms.common.api.a_2.a_3<SignInClient, NoOptions> CLIENT_BUILDER = new ClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
