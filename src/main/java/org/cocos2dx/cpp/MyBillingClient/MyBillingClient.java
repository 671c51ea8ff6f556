/*
 * Bridges native game code to the Android Play Billing client: native code calls the static
 * jnicall methods, which route through the last constructed instance, and every billing outcome
 * goes back to native code through the Native* methods, each posted onto the GL thread. The
 * expected order is constructor, then jnicall_Init, which builds the purchase-update listener and
 * starts the connection. A successful setup triggers Refresh, which fills a static map of product
 * details, and then Restore. Purchase looks products up in that map, and both purchase updates and
 * restored purchases go through HandlePurchase, which consumes or acknowledges them.
 */
package org.cocos2dx.cpp.MyBillingClient;

import D0.f;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.common.util.concurrent.M_2;

import j0.C_2;
import j0.I_2;
import j0.a_2;
import j0.b_2;
import j0.c;
import j0.d_2;
import j0.e_2;
import j0.g_2;
import j0.i_2;
import j0.j_2;
import j0.m_2;
import j0.n_2;
import j0.p_2;
import j0.q_2;
import j0.r_2;
import j0.s;
import j0.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class MyBillingClient
{
    /**
     * Used only as the activity handed to billingClient.c when a purchase flow is launched.
     */
    private final AppActivity m_appActivity;

    /**
     * Set by every constructor call, so it always refers to the most recent instance; all static
     * entry points and listener callbacks go through it.
     */
    private static MyBillingClient m_pThis;

    /**
     * Maps product.c from the last product query to its details; Purchase reads it and finds
     * nothing until a Refresh response has arrived.
     */
    private static Map<String, m_2> m_skuDetailsMap = new HashMap<>();
    /**
     * While true, Purchase, Refresh, Restore and StartConnection all return immediately without
     * doing anything.
     */
    private static boolean m_StartingConnection;
    /**
     * Set only when billing setup reports response code 0 and cleared on disconnect; it gates
     * every billing request.
     */
    private static boolean m_Ready;

    public MyBillingClient(AppActivity pActivity)
    {
        m_pThis = this;
        m_appActivity = pActivity;
    }

    private static c billingClient;
    private static q_2 purchasesUpdatedListener;

    /**
     * The Java wrappers below post these native calls with Cocos2dxHelper.runOnGLThread, so native
     * code runs on the game's GL thread rather than on whichever thread delivered the billing
     * callback.
     */
    private static native void NativeonProductRequestFailure();
    private static native void NativeonProductRequestSucceed(String NativeProductName,  String NativePrice);
    private static native void NativeonPurchaseSucceed(String NativeProductName);
    private static native void NativeonPurchaseFailed();
    private static native void NativeonPurchasePending(String PurchaseName);
    private static native void NativeonRestoreComplete();
    private static native void NativeonRestoreFailed();

    public void MyonNativeonProductRequestSuccess(final String Name, final String Price)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonProductRequestSucceed(Name, Price);
            }
        });
    }

    public void MyonNativeonProductRequestFailure()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonProductRequestFailure();
            }
        });
    }

    public void MyonNativeonPurchaseSucceed(final String PurchaseName)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonPurchaseSucceed(PurchaseName);
            }
        });
    }

    public void MyonNativeonPurchaseFailed()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonPurchaseFailed();
            }
        });
    }

    public void MyonNativeonPurchasePending(final String PurchaseName)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonPurchasePending(PurchaseName);
            }
        });
    }

    public void MyonNativeonRestoreComplete()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonRestoreComplete();
            }
        });
    }

    public void MyonNativeonRestoreFailed()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                NativeonRestoreFailed();
            }
        });
    }

    private boolean IsReady()
    {
        return m_Ready;
    }

    private void Init()
    {
        // Must exist before StartConnection builds the client, because the builder throws when its
        // listener is null; this is why Init assigns it first.
        purchasesUpdatedListener = new q_2() {
            @Override
            public void onPurchasesUpdated(i_2 billingResult, List<Purchase> purchases)
            {
                int responseCode = billingResult.a;
                // 0: OK
                if (responseCode == 0 && purchases != null)
                {
                    for (Purchase purchase : purchases)
                    {
                        // Each purchase is handled on its own, and a purchase listing two product
                        // ids calls HandlePurchase or the pending callback once per id, while any
                        // other state value sends a single failure for that purchase.
                        if(purchase.a() == 1)
                        {
                            for(String productId : purchase.b())
                                HandlePurchase(purchase, productId);
                        }
                        else if(purchase.a() == 2)
                        {
                            for(String productId : purchase.b())
                                m_pThis.MyonNativeonPurchasePending(productId);
                        }
                        else
                        {
                            m_pThis.MyonNativeonPurchaseFailed();
                        }
                    }
                }
                // 1: user canceled
                else if (responseCode == 1)
                {
                    m_pThis.MyonNativeonPurchaseFailed();
                }
                // 7: item already owned
                else if (responseCode == 7)
                {
                    m_pThis.MyonNativeonPurchaseFailed();
                }
                else
                {
                    m_pThis.MyonNativeonPurchaseFailed();
                }
            }
        };
        m_pThis.StartConnection();
    }

    /**
     * When billing is not ready this only starts a connection and returns, so native code gets no
     * purchase callback for that request and has to call again.
     */
    public void Purchase(String PurchaseName)
    {
        if(m_StartingConnection)
            return;
        if(m_Ready && billingClient != null)
        {
            // An empty map means no Refresh response has been stored yet, or Refresh has just
            // cleared it, so the request fails at once rather than starting a flow.
            if(m_skuDetailsMap.size() == 0)
            {
                m_pThis.MyonNativeonPurchaseFailed();
                return;
            }
            m_2 skuDetails = m_skuDetailsMap.get(PurchaseName);
            if(skuDetails == null)
            {
                m_pThis.MyonNativeonPurchaseFailed();
                return;
            }
            B1.a_2 skuDetailsParams = new B1.a_2(13);
            skuDetailsParams.h = skuDetails;
            // The offer token is copied only when the details object has an a() entry with a
            // non-null token; otherwise the field stays unset.
            if(skuDetails.a() != null)
            {
                String offerToken = skuDetails.a().b;
                if(offerToken != null)
                    skuDetailsParams.i = offerToken;
            }
            zzbj.zzc(skuDetailsParams.h, "ProductDetails is required for constructing ProductDetailsParams.");
            j0.f params = new j0.f(skuDetailsParams);
            List<j0.f> productDetailsParamsList = Collections.singletonList(params);
            g_2 billingFlowParams = null;
            {
                // The list always holds exactly the one params object built above, so the empty
                // and null checks that follow always pass.
                ArrayList<j0.f> productDetailsParamsList2 = new ArrayList<>(productDetailsParamsList);
                boolean this_isEmpty = productDetailsParamsList2.isEmpty();
                if (this_isEmpty)
                    throw new IllegalArgumentException("Details of the products must be provided.");
                for (j0.f productDetailsParams : productDetailsParamsList2)
                {
                    if (productDetailsParams == null)
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }

                // The flag stored in billingFlowParams.a is true when the first entry's a.d() is
                // non-empty.
                boolean this_isRewardedProductOfferToken = !this_isEmpty && !(productDetailsParamsList2.get(0)).a.d().isEmpty();
                // Each of these three checks is passed null, so all three are false and the
                // exception below cannot fire with this code.
                boolean this_hasOldSkuPurchaseToken = !TextUtils.isEmpty(null);
                boolean this_hasOldSkuPurchaseId = !TextUtils.isEmpty(null);
                boolean this_hasExternalTransactionId = !TextUtils.isEmpty(null);
                if ((this_hasOldSkuPurchaseToken || this_hasOldSkuPurchaseId) && this_hasExternalTransactionId)
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");

                billingFlowParams = new g_2();
                billingFlowParams.a = this_isRewardedProductOfferToken;
                billingFlowParams.b = new f0.f(21);
                billingFlowParams.d = new ArrayList<>();
                billingFlowParams.c = zzbw.zzj(productDetailsParamsList2);
            }
            billingClient.c(m_pThis.m_appActivity, billingFlowParams);
        }
        else
        {
            m_pThis.StartConnection();
        }
    }

    /**
     * Clears the product map and asks for details of a fixed list of eleven product ids; the map
     * is refilled only when the response arrives, so a Purchase made in between fails because the
     * map is empty.
     */
    public void Refresh()
    {
        if(m_StartingConnection)
            return;
        if(m_Ready && billingClient != null)
        {
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add("com.bewgames.pirate.diamond200");
            productIds.add("com.bewgames.pirate.fullhealpotion");
            productIds.add("com.bewgames.pirate.enchantweaponarmor");
            productIds.add("com.bewgames.pirate.diamond550");
            productIds.add("com.bewgames.pirate.speedboots");
            productIds.add("com.bewgames.pirate.diamond1000");
            productIds.add("com.bewgames.pirate.diamond_2500");
            productIds.add("com.bewgames.pirate.fishingfly");
            productIds.add("com.bewgames.pirate.explorerbundle");
            productIds.add("com.bewgames.pirate.removeads");
            productIds.add("com.bewgames.pirate.playpass");

            m_skuDetailsMap.clear();

            ArrayList<s> productList = new ArrayList<>();
            // Each id becomes an s built from an f holding that id; the null check cannot trigger
            // because every id in the list is a literal.
            for(String productId : productIds)
            {
                f productBuilder = new f(4);
                productBuilder.b = productId;
                if(productBuilder.b == null)
                    throw new IllegalArgumentException("Product id must be provided.");
                s product = new s(productBuilder);
                productList.add(product);
            }
            r_2 queryProductDetailsParams = new r_2();
            if (productList.isEmpty())
                throw new IllegalArgumentException("Product list cannot be empty.");
            // Every product adds the same "inapp" string, so the set always ends with one entry
            // and the mixed-type check never throws.
            HashSet<String> productTypes = new HashSet<>();
            for(s product : productList)
            {
                Objects.requireNonNull(product);
                productTypes.add("inapp");
            }
            if (productTypes.size() > 1)
                throw new IllegalArgumentException("All products should be of the same product type.");
            queryProductDetailsParams.a = zzbw.zzj(productList);
            if(queryProductDetailsParams.a == null)
                throw new IllegalArgumentException("Product list must be set to a non empty list.");

            billingClient.d(queryProductDetailsParams, new n_2()
            {
                @Override
                public void onProductDetailsResponse(i_2 billingResult, t_2 productDetailsResult)
                {
                    int responseCode = billingResult.a;
                    if (responseCode == 0)
                    {
                        List<m_2> productDetailsList = productDetailsResult.a;
                        // A code 0 with no details still counts as a request failure for native
                        // code.
                        if (productDetailsList == null || productDetailsList.isEmpty())
                        {
                            m_pThis.MyonNativeonProductRequestFailure();
                        }
                        else
                        {
                            // Native code gets one success callback per returned product, carrying
                            // product.c and the string from product.a().a, and the map key is the
                            // same product.c that Purchase looks up.
                            for (m_2 product : productDetailsList)
                            {
                                m_skuDetailsMap.put(product.c, product);
                                String price = product.a().a;
                                m_pThis.MyonNativeonProductRequestSuccess(product.c, price);
                            }
                        }
                    }
                    else
                    {
                        m_pThis.MyonNativeonProductRequestFailure();
                    }
                }
            });
        }
        else
        {
            m_pThis.StartConnection();
        }
    }

    /**
     * Handles owned purchases the same way the purchase-update listener does, but sends a
     * restore-complete callback after the whole list and reports any non-zero result as a restore
     * failure.
     */
    public void Restore()
    {
        if(m_StartingConnection)
            return;
        if(m_Ready && billingClient != null)
        {
            p_2 listener = new p_2() {
                @Override
                public void onQueryPurchasesResponse(i_2 billingResult, List<Purchase> purchases) {
                    if (billingResult.a == 0) {
                        for (Purchase purchase : purchases)
                        {
                            if (purchase.a() == 1)
                            {
                                for(String productId : purchase.b())
                                    HandlePurchase(purchase, productId);
                            }
                            else if(purchase.a() == 2)
                            {
                                for(String productId : purchase.b())
                                    m_pThis.MyonNativeonPurchasePending(productId);
                            }
                            else
                            {
                                m_pThis.MyonNativeonPurchaseFailed();
                            }
                        }
                        // Sent after every purchase has been handled, including when the list is
                        // empty.
                        m_pThis.MyonNativeonRestoreComplete();
                    } else {
                        m_pThis.MyonNativeonRestoreFailed();
                    }
                }
            };
            // The cast assumes billingClient was built as a d_2 by StartConnection.
            d_2 client = (d_2) billingClient;
            // Query owned purchases; if the request could not be scheduled, report the client's current result with an empty list.
            if (d_2.g(new C_2(client, listener), 30000L, new M_2(12, client, listener), client.n(), client.f()) == null)
            {
                // In this fallback the listener receives the client's current result with an empty
                // list, so code 0 gives restore-complete with nothing restored and any other code
                // gives restore-failed.
                i_2 billingResult = client.q();
                client.C(9, zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, billingResult);
                listener.onQueryPurchasesResponse(billingResult, zzbw.zzk());
            }
        }
        else
        {
            m_pThis.StartConnection();
        }
    }

    /**
     * Five fixed ids are consumed, so they can be bought again; every other id is acknowledged
     * only if needed. In both branches success is reported without waiting for the consume or
     * acknowledge result.
     */
    public void HandlePurchase(Purchase purchase, String productId)
    {
        if(productId.equals("com.bewgames.pirate.diamond200") || productId.equals("com.bewgames.pirate.fullhealpotion") || productId.equals("com.bewgames.pirate.diamond550") || productId.equals("com.bewgames.pirate.diamond1000") || productId.equals("com.bewgames.pirate.diamond_2500"))
        {

            //purchase consumeAsync
            {
                JSONObject packageObject = purchase.c;
                // Reads the "token" field and falls back to "purchaseToken" when "token" is
                // absent.
                String pToken = packageObject.optString("token", packageObject.optString("purchaseToken"));
                if(pToken == null){
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                f params = new f(3);
                params.b = pToken;
                {
                    j_2 listener = new j_2() {
                        @Override
                        public void onConsumeResponse(i_2 billingResult, String purchaseToken) {
                            // The consume result is not used.
                        }
                    };
                    // Consumption is started for every purchase of these ids, including ones
                    // restored on startup, and each one also produces a success callback below.
                    billingClient.b(params, listener);
                }
            }
            m_pThis.MyonNativeonPurchaseSucceed(productId);
        }
        else
        {
            // optBoolean defaults to true, so a purchase JSON without an "acknowledged" field is
            // treated as already acknowledged and no acknowledge call is made.
            if(!purchase.c.optBoolean("acknowledged", true))
            {
                JSONObject packageObject = purchase.c;
                String pToken = packageObject.optString("token", packageObject.optString("purchaseToken"));
                if(pToken == null){
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // Same token lookup as the consume path, but the f is built with 2 and passed to
                // billingClient.a instead of billingClient.b.
                f params = new f(2);
                params.b = pToken;

                a_2 listener = new a_2() {
                    @Override
                    public void onAcknowledgePurchaseResponse(i_2 billingResult)
                    {
                        // The acknowledge result is not used.
                    }
                };

                billingClient.a(params, listener);
                m_pThis.MyonNativeonPurchaseSucceed(productId);
            }
            else
            {
               m_pThis.MyonNativeonPurchaseSucceed(productId);
            }
        }
    }

    /**
     * The client is built only on the first call and reused afterwards; later calls only run the
     * setup request again with a new callback.
     */
    public void StartConnection()
    {
        if(m_StartingConnection)
            return;
        if(billingClient == null)
        {
            Activity activity = Cocos2dxHelper.getActivity();
            b_2 builder = new b_2(activity);
            builder.c = purchasesUpdatedListener;

            // The checks below throw when there is no activity or when Init has not yet created
            // purchasesUpdatedListener.
            builder.a = new f0.f(22);

            if (activity == null)
                throw new IllegalArgumentException("Please provide a valid Context.");
            if (builder.c == null)
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (builder.a == null)
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");

            if (builder.c != null)
            {
                f0.f pendingPurchasesParam = builder.a;
                q_2 listener = builder.c;
                // builder.a() decides whether the client is an I_2 or a d_2; Restore works only
                // with a d_2.
                if (builder.a())
                    billingClient = new I_2(pendingPurchasesParam, activity, listener, builder);
                else
                    billingClient = new d_2(pendingPurchasesParam, activity, listener, builder);
            }
            else
            {
                f0.f pendingPurchasesParam = builder.a;
                if (builder.a())
                    billingClient = new I_2(pendingPurchasesParam, activity, builder);
                else
                    billingClient = new d_2(pendingPurchasesParam, activity, builder);
            }
        }

        billingClient.e(new e_2()
        {
            @Override
            public void onBillingSetupFinished(i_2 billingResult)
            {
                int responseCode = billingResult.a;
                // Cleared for both success and failure; a non-zero result leaves m_Ready as it was
                // and sends nothing to native code.
                m_StartingConnection = false;
                if (responseCode == 0)
                {
                    m_Ready = true;
                    // Refresh runs first so the product map starts filling, then Restore delivers
                    // any purchases already owned.
                    m_pThis.Refresh();
                    m_pThis.Restore();
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                // Clearing m_Ready means the next Purchase, Refresh or Restore call reconnects
                // instead of using the client.
                m_StartingConnection = false;
                m_Ready = false;
            }
        });
    }

    public static void jnicall_Init()
    {
        // Must run after an instance has been constructed, because it uses m_pThis with no null
        // check.
        m_pThis.Init();
    }

    public static boolean jnicall_IsReady()
    {
        // Returns false before any instance exists, so native code can poll this safely early.
        if(m_pThis == null)
            return false;
        return m_pThis.IsReady();
    }

    public static void jnicall_Purchase(String PurchaseName)
    {
        // Calls made before construction are dropped silently, with no failure callback.
        if(m_pThis == null)
            return;
        m_pThis.Purchase(PurchaseName);
    }

    public static void jnicall_Refresh()
    {
        if(m_pThis == null)
            return;
        m_pThis.Refresh();
    }

    public static void jnicall_Restore()
    {
        if(m_pThis == null)
            return;
        m_pThis.Restore();
    }
}
