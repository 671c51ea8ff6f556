// Stand-in for a Play Billing library class, under the app's short name:
// the listener of a purchases query.
package j0;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface p_2
{
    void onQueryPurchasesResponse(i_2 billingResult, List<Purchase> purchases);
}
