// Stand-in for a Play Billing library class, under the app's short name:
// the purchase flow's parameters, c its products.
package j0;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;

public class g_2
{
    public boolean a;
    public f0.f b;
    public zzbw<f> c;
    public ArrayList<Object> d;
}
