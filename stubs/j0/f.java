// Stand-in for a Play Billing library class, under the app's short name:
// a product of the purchase flow, a its details.
package j0;

public class f
{
    public final m_2 a;

    public f(B1.a_2 params)
    {
        a = (m_2) params.h;
    }
}
