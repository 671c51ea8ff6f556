/*
 * Entry activity: onCreate gives the engine helper this activity, then constructs a
 * MyBillingClient on it without keeping a reference to the client.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.cpp.MyBillingClient.MyBillingClient;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        new MyBillingClient(this);
    }
}
