// Stand-in for a Play Billing library class, under the app's short name:
// the details of a product, c its id.
package j0;

public class m_2
{
    /** A one-time offer: a its formatted price, b its offer token. */
    public static class Offer
    {
        public String a;
        public String b;
    }

    public final String c;
    private final Offer offer = new Offer();

    public m_2(String productId, String price)
    {
        c = productId;
        offer.a = price;
    }

    /** The one-time offer. */
    public Offer a()
    {
        return offer;
    }

    /** Empty for a plain in-app product, the only kind the stand-in's store sells. */
    public String d()
    {
        return "";
    }
}
