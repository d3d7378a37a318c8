/*
 * A shared, empty options value for sign-in clients, used in place of real options. Equality and
 * hash code are fixed, so every NoOptions instance hashes alike.
 */
package signin;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

import objects.ObjectUtils;

public final class NoOptions implements com.google.android.gms.common.api.a_2.d_2 {
  @RecentlyNonNull
  public static final NoOptions INSTANCE = new NoOptions();

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoOptions)) {
      return false;
    }
    // every optional value is unset, so each pair compared is null with null
    return ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null)
        && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // A constant nine-slot array of FALSE and null values, so the hash is the same on every call.
    Object[] values = new Object[9];
    Boolean unset = Boolean.FALSE;
    values[0] = unset;
    values[1] = unset;
    values[2] = null;
    values[3] = unset;
    values[4] = unset;
    values[5] = null;
    values[6] = null;
    values[7] = null;
    values[8] = null;
    return Arrays.hashCode(values);
  }
}
