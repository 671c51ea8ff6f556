// Stand-in for a Play Billing library class, under the app's short name: the billing
// client, talking to the in-process BillingService. Every listener is called on the main looper.
package j0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

public class d_2 extends c
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = command ->
    {
        if (!handler.post(command))
            throw new RejectedExecutionException();
    };
    private final q_2 purchasesListener;
    private boolean connected;

    public d_2(f0.f pendingPurchases, Activity activity, q_2 listener, b_2 builder)
    {
        purchasesListener = listener;
    }

    public d_2(f0.f pendingPurchases, Activity activity, b_2 builder)
    {
        this(pendingPurchases, activity, null, builder);
    }

    /** Runs task on executor and onTimeout on handler if the task is not done after timeoutMillis;
     *  null when the task could not be scheduled. */
    public static Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler, Executor executor)
    {
        FutureTask<?> future = new FutureTask<>(task);
        try
        {
            executor.execute(future);
        }
        catch (RejectedExecutionException e)
        {
            return null;
        }
        handler.postDelayed(() ->
        {
            if (future.cancel(true))
                onTimeout.run();
        }, timeoutMillis);
        return future;
    }

    public Handler n()
    {
        return handler;
    }

    public Executor f()
    {
        return executor;
    }

    /** The result the client stands at now. */
    public i_2 q()
    {
        return new i_2(connected ? 0 : -1);
    }

    /** Logs a failed call with its reason. */
    public void C(int call, zzjd reason, i_2 result)
    {
        Log.w("BillingClient", "call " + call + " failed: " + reason + ", result " + result.a);
    }

    @Override
    public void a(D0.f params, a_2 listener)
    {
        i_2 result = new i_2(BillingService.acknowledge(params.b) ? 0 : 8);
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public void b(D0.f params, j_2 listener)
    {
        i_2 result = new i_2(BillingService.consume(params.b) ? 0 : 8);
        handler.post(() -> listener.onConsumeResponse(result, params.b));
    }

    @Override
    public void c(Activity activity, g_2 params)
    {
        List<Purchase> made = new ArrayList<>();
        i_2 result = new i_2(BillingService.purchase(params.c.get(0).a.c, made));
        handler.post(() -> purchasesListener.onPurchasesUpdated(result, made.isEmpty() ? null : made));
    }

    @Override
    public void d(r_2 params, n_2 listener)
    {
        t_2 answer = new t_2(BillingService.details(params.a));
        handler.post(() -> listener.onProductDetailsResponse(new i_2(0), answer));
    }

    @Override
    public void e(e_2 listener)
    {
        // Connecting always succeeds at once and is never dropped, so this client never calls
        // onBillingServiceDisconnected, whereas a real billing client does when its service
        // connection is lost.
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(new i_2(0)));
    }
}
