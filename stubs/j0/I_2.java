// Stand-in for a Play Billing library class, under the app's short name:
// the client that b_2.a() asks for; here it adds nothing to d_2.
package j0;

import android.app.Activity;

public class I_2 extends d_2
{
    public I_2(f0.f pendingPurchases, Activity activity, q_2 listener, b_2 builder)
    {
        super(pendingPurchases, activity, listener, builder);
    }

    public I_2(f0.f pendingPurchases, Activity activity, b_2 builder)
    {
        super(pendingPurchases, activity, builder);
    }
}
