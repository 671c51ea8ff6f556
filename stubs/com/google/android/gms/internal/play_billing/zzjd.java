// Stand-in for a Play Billing library class, under the app's short name:
// the reasons a failed call is logged with.
package com.google.android.gms.internal.play_billing;

public enum zzjd
{
    MISSING_RESULT_FROM_EXECUTE_ASYNC
}
