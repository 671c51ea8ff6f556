// Stand-in for the game's native side: a Robolectric shadow of MyBillingClient's seven native callbacks.
// Each call is printed on a line of its own and kept, in order, in calls.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.MyBillingClient.MyBillingClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MyBillingClient.class, isInAndroidSdk = false)
public class ShadowMyBillingClient
{
    public static final List<String> calls = new ArrayList<>();

    private static void call(String line)
    {
        System.out.println(line);
        calls.add(line);
    }

    @Implementation
    protected static void NativeonProductRequestFailure()
    {
        call("NativeonProductRequestFailure");
    }

    @Implementation
    protected static void NativeonProductRequestSucceed(String NativeProductName, String NativePrice)
    {
        call("NativeonProductRequestSucceed " + NativeProductName + " " + NativePrice);
    }

    @Implementation
    protected static void NativeonPurchaseSucceed(String NativeProductName)
    {
        call("NativeonPurchaseSucceed " + NativeProductName);
    }

    @Implementation
    protected static void NativeonPurchaseFailed()
    {
        call("NativeonPurchaseFailed");
    }

    @Implementation
    protected static void NativeonPurchasePending(String PurchaseName)
    {
        call("NativeonPurchasePending " + PurchaseName);
    }

    @Implementation
    protected static void NativeonRestoreComplete()
    {
        call("NativeonRestoreComplete");
    }

    @Implementation
    protected static void NativeonRestoreFailed()
    {
        call("NativeonRestoreFailed");
    }
}
