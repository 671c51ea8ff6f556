// Stand-in for a Play Billing library class, under the app's short name:
// the client's builder.
package j0;

import android.app.Activity;

public class b_2
{
    public f0.f a;
    public q_2 c;

    public b_2(Activity activity)
    {
    }

    /** Whether the client I_2 is wanted; the stand-in's store offers nothing beyond d_2. */
    public boolean a()
    {
        return false;
    }
}
