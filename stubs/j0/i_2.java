// Stand-in for a Play Billing library class, under the app's short name:
// a result, a its code (0 OK, 1 cancelled by the buyer, 7 item already owned, 8 item not owned, -1 disconnected,
// -3 timed out).
package j0;

public class i_2
{
    public int a;

    public i_2(int a)
    {
        this.a = a;
    }
}
