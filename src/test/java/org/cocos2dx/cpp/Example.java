/*
 * A runner driven by hand rather than a test with assertions: it maps each name in the jnicalls
 * property onto one static jnicall_ entry of MyBillingClient. Its only output is the lines printed
 * by the ready case and by the shadowed native callbacks.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.MyBillingClient.MyBillingClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, for a try (the plain test command leaves it out): starts AppActivity, then makes the jnicall_
 * calls that the system property jnicalls names, comma-separated and in order (init, ready, refresh, purchase:ID,
 * restore), letting the main looper run after each. The native side's stand-in prints every callback.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void run()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        // With the property unset the default "" splits into one empty name, which reaches default
        // and throws, so at least one call must be named.
        for (String call : System.getProperty("jnicalls", "").split(","))
        {
            // The limit of 2 keeps any further colons inside the id, so "purchase:a:b" buys "a:b".
            // A bare "purchase" with no ":ID" leaves parts[1] missing and throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = call.trim().split(":", 2);
            switch (parts[0])
            {
                case "init": MyBillingClient.jnicall_Init(); break;
                case "ready": System.out.println("jnicall_IsReady " + MyBillingClient.jnicall_IsReady()); break;
                case "refresh": MyBillingClient.jnicall_Refresh(); break;
                case "purchase": MyBillingClient.jnicall_Purchase(parts[1]); break;
                case "restore": MyBillingClient.jnicall_Restore(); break;
                default: throw new IllegalArgumentException("Unknown call: " + call);
            }
            // The stubbed billing client posts its listeners to the main looper, so this idle
            // delivers each call's callbacks before the next call starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
