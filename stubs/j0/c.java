// Stand-in for a Play Billing library class, under the app's short name:
// the billing client.
package j0;

import android.app.Activity;

public abstract class c
{
    /** Acknowledges the purchase whose token params holds. */
    public abstract void a(D0.f params, a_2 listener);

    /** Consumes the purchase whose token params holds. */
    public abstract void b(D0.f params, j_2 listener);

    /** Launches the purchase flow; its outcome goes to the client's purchases listener. */
    public abstract void c(Activity activity, g_2 params);

    /** Asks for the details of the products in params. */
    public abstract void d(r_2 params, n_2 listener);

    /** Starts the connection. */
    public abstract void e(e_2 listener);
}
