// Stand-in for a Play Billing library class, under the app's short name:
// a parameter holder whose b is a product id (kind 4), a purchase token to consume (3) or to acknowledge (2).
package D0;

public class f
{
    public String b;

    public f(int kind)
    {
    }
}
