// Stand-in for a Play Billing library class, under the app's short name:
// the listener of the connection.
package j0;

public interface e_2
{
    void onBillingSetupFinished(i_2 billingResult);

    void onBillingServiceDisconnected();
}
