/*
 * A sign-in options interface extending f_2 and declaring no members of its own.
 */
package signin;

public interface SignInOptions extends com.google.android.gms.common.api.a_2.f_2 {
}
