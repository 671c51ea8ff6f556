// Stand-in for a Play Billing library class, under the app's short name.
package com.google.android.gms.internal.play_billing;

import java.util.Objects;

public class zzbj
{
    /** A null check that fails with the given message. */
    public static void zzc(Object value, String message)
    {
        Objects.requireNonNull(value, message);
    }
}
