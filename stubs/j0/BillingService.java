// Stand-in for the billing service (the store), in the process. It sells the products of catalogue.properties
// (product id = formatted price) and keeps the buyer's purchases in memory as long as the process lives.
// The buyer does not pay: the purchase flow ends cancelled, or pending where the system property
// billing.pending is true. Test code alone sets paid.
package j0;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public final class BillingService
{
    /** Set by test code alone: the buyer pays. */
    public static boolean paid;

    private static final Properties catalogue = new Properties();
    private static final List<Purchase> owned = new ArrayList<>();

    static
    {
        try (InputStream in = BillingService.class.getResourceAsStream("catalogue.properties"))
        {
            catalogue.load(in);
        }
        catch (IOException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The details of the products asked for that the catalogue holds. */
    static List<m_2> details(List<s> products)
    {
        List<m_2> known = new ArrayList<>();
        for (s product : products)
        {
            String price = catalogue.getProperty(product.a.b);
            if (price != null)
                known.add(new m_2(product.a.b, price));
        }
        return known;
    }

    /** The purchase flow for one product: returns the result code, and adds the purchase made, if any, to made. */
    static synchronized int purchase(String productId, List<Purchase> made)
    {
        for (Purchase purchase : owned)
            if (purchase.b().contains(productId))
                return 7;
        if (!paid && !Boolean.getBoolean("billing.pending"))
            return 1;
        Purchase purchase = new Purchase(productId, paid ? 1 : 2, UUID.randomUUID().toString(), false);
        owned.add(purchase);
        made.add(purchase);
        return 0;
    }

    static synchronized boolean consume(String token)
    {
        return owned.removeIf(purchase -> token.equals(purchase.c.optString("purchaseToken")));
    }

    static synchronized boolean acknowledge(String token)
    {
        for (int i = 0; i < owned.size(); i++)
        {
            Purchase purchase = owned.get(i);
            if (token.equals(purchase.c.optString("purchaseToken")))
            {
                owned.set(i, new Purchase(purchase.b().get(0), purchase.a(), token, true));
                return true;
            }
        }
        return false;
    }

    static synchronized List<Purchase> purchases()
    {
        return new ArrayList<>(owned);
    }
}
