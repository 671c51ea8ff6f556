// Stand-in for a Play Billing library class, under the app's short name:
// the listener of an acknowledgement.
package j0;

public interface a_2
{
    void onAcknowledgePurchaseResponse(i_2 billingResult);
}
