// Stand-in for a Play Billing library class, under the app's short name:
// an option of the client, pending purchases (kind 22) or subscription updates (21); the stand-in keeps none.
package f0;

public class f
{
    public f(int kind)
    {
    }
}
