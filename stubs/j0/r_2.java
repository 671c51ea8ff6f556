// Stand-in for a Play Billing library class, under the app's short name:
// a product details query.
package j0;

import com.google.android.gms.internal.play_billing.zzbw;

public class r_2
{
    public zzbw<s> a;
}
