// Stand-in for a Play Billing library class, under the app's short name:
// the purchases query, which hands the listener the client's result and the buyer's purchases.
package j0;

import java.util.concurrent.Callable;

public class C_2 implements Callable<Void>
{
    private final d_2 client;
    private final p_2 listener;

    public C_2(d_2 client, p_2 listener)
    {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call()
    {
        listener.onQueryPurchasesResponse(client.q(), BillingService.purchases());
        return null;
    }
}
