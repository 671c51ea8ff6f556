// Stand-in for the cocos2d-x engine's helper: only what MyBillingClient and AppActivity call.
// There is no GL thread here, so runOnGLThread runs the runnable at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper
{
    private static Activity sActivity;

    /**
     * Unlike the engine's init, this one only stores the activity.
     */
    public static void init(Activity activity)
    {
        sActivity = activity;
    }

    public static Activity getActivity()
    {
        return sActivity;
    }

    public static void runOnGLThread(Runnable runnable)
    {
        runnable.run();
    }
}
