// Stand-in for a Play Billing library class, under the app's short name:
// the builder of a product of the purchase flow, h its product details (j0.m_2), i its offer token.
package B1;

public class a_2
{
    public Object h;
    public String i;

    public a_2(int kind)
    {
    }
}
