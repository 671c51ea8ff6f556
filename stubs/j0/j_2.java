// Stand-in for a Play Billing library class, under the app's short name:
// the listener of a consumption.
package j0;

public interface j_2
{
    void onConsumeResponse(i_2 billingResult, String purchaseToken);
}
