// Stand-in for a Play Billing library class, under the app's short name:
// the listener of the purchase flow's outcome.
package j0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface q_2
{
    void onPurchasesUpdated(i_2 billingResult, List<Purchase> purchases);
}
