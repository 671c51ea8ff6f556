// Stand-in for a Play Billing library class, under the app's short name:
// a product to query, its id in a.b.
package j0;

public class s
{
    public final D0.f a;

    public s(D0.f a)
    {
        this.a = a;
    }
}
