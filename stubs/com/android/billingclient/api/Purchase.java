// Stand-in for the Play Billing library's Purchase, under the short names the app was built with.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
    public final JSONObject c;

    /**
     * The library's Purchase takes a JSON string and a signature; this one builds its JSON from
     * four values.
     */
    public Purchase(String productId, int state, String token, boolean acknowledged)
    {
        try
        {
            c = new JSONObject().put("productId", productId).put("purchaseState", state)
                    .put("purchaseToken", token).put("acknowledged", acknowledged);
        }
        catch (JSONException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    /** The purchase's state: 1 purchased, 2 pending. */
    public int a()
    {
        return c.optInt("purchaseState");
    }

    /** The purchase's product ids. */
    public List<String> b()
    {
        return Collections.singletonList(c.optString("productId"));
    }
}
