// Stand-in for a Play Billing library class, under the app's short name:
// the purchases query's timeout (kind 12, the only one used), which hands the listener a timeout result
// (-3) and an empty list.
package com.google.common.util.concurrent;

import com.google.android.gms.internal.play_billing.zzbw;

import j0.d_2;
import j0.i_2;
import j0.p_2;

public class M_2 implements Runnable
{
    private final p_2 listener;

    public M_2(int kind, d_2 client, p_2 listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.onQueryPurchasesResponse(new i_2(-3), zzbw.zzk());
    }
}
