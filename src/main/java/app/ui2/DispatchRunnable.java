/*
 * Packs one deferred call into a Runnable: each constructor fixes kind from its parameter types
 * and stores its two arguments in first and second, and run() switches on kind, casts both slots
 * back and performs that call. Kinds 0 to 26 each come from exactly one constructor, and kind 26
 * is handled by the default branch. Most kinds forward to a static method elsewhere; kind 0 sets
 * an image, kind 5 delivers batched responses, kind 9 records bundled libraries, and kinds 8, 11
 * and 15 run under a crash guard.
 */
package app.ui2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.facebook.login.widget.LoginButton;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.TimerTask;

import v1.E_2;
import v1.H_2;
import v1.K_2;
import v1.L_2;
import v1.T_2;

import w1.A_2;

import x1.e_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Set only by the constructors, so it always matches the types held in first and second; run()
     * depends on that pairing for its casts.
     */
    public final int kind;
    /**
     * Untyped slots; their real types follow from kind, as listed in the matching constructor.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Runs as the end action of ArtworkAnimationRunnable mode 1, placing the bitmap on
                // the view once that animation completes.
                ImageView artwork = (ImageView) this.first;
                Bitmap resource = (Bitmap) this.second;
                Intrinsics.checkNotNullParameter(artwork, "$artwork");
                Intrinsics.checkNotNullParameter(resource, "$resource");
                artwork.setImageBitmap(resource);
                return;
            }
            // Kinds 1 to 4, 6, 7, 10, 12 to 14, 17 to 19 and 21 to 26 carry no logic here: each
            // casts both slots to its constructor's parameter types and passes them to one static
            // method, so the behaviour lives in the called class.
            case 1:
                i1.k_2.f((i1.k_2) this.first, (i6.s_2) this.second);
                return;
            case 2:
                i1.k_2.j((i1.k_2) this.first, (N6.c_2) this.second);
                return;
            case 3:
                v1.f_2.a((v1.f_2) this.first, (v1.a_2.a_3) this.second);
                return;
            case 4:
                E_2.b((Context) this.first, (String) this.second);
                return;
            case 5: {
                ArrayList callbacks = (ArrayList) this.first;
                K_2 requests = (K_2) this.second;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(requests, "$requests");
                // Each pair holds a per-request callback and its response, and these callbacks all
                // run before any batch callback below; a null response makes
                // checkNotNullExpressionValue throw, which stops the remaining callbacks.
                for (Pair pair : (ArrayList<Pair>) callbacks) {
                    // pair.first is cast without a check, so each list entry must be a Pair of an
                    // H_2.b_2 callback and an L_2 response.
                    H_2.b_2 callback = (H_2.b_2) pair.first;
                    Object response = pair.second;
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    callback.b((L_2) response);
                }
                // Then every callback returned by requests.k() receives the whole requests object;
                // with an empty callbacks list only this loop does anything.
                for (K_2.a_2 batchCallback : requests.k()) {
                    batchCallback.b(requests);
                }
                return;
            }
            case 6:
                T_2.g((K_2.a_2) this.first, (T_2) this.second);
                return;
            case 7:
                w1.i_2.c((w1.a_2) this.first, (w1.d_2) this.second);
                return;
            // Kinds 8, 11 and 15 run only when CrashShieldHandler.isObjectCrashing returns false for the
            // named class. Any Throwable is passed to CrashShieldHandler.handleThrowable instead of
            // escaping run().
            case 8: {
                w1.a_2 accessTokenAppId = (w1.a_2) this.first;
                A_2 appEvents = (A_2) this.second;
                if (!CrashShieldHandler.isObjectCrashing(w1.i_2.class)) {
                    try {
                        // These checks sit inside the try, so a null argument goes to
                        // handleThrowable instead of propagating.
                        Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                        w1.j_2.a(accessTokenAppId, appEvents);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, w1.i_2.class);
                    }
                }
                return;
            }
            case 9: {
                Context context = (Context) this.first;
                // Unlike kinds 8, 11 and 15, this work has no crash guard, so an exception from
                // the preferences or the logger leaves run().
                w1.n_2 logger = (w1.n_2) this.second;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(logger, "$logger");
                // Records which SDK kits are on the classpath and logs when that set changes.
                Bundle bundle = new Bundle();
                // classNames and keys are parallel: position i names a class and the key set to 1
                // when it loads, and i is also the bit set in bitmask, so an entry must move in
                // both arrays together or the stored mask will no longer match.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                // Eleven entries use bits 0 to 10, well inside an int; if only the Core and Login
                // classes load, bitmask is 1 | 2 = 3 and the bundle holds core_lib_included and
                // login_lib_included.
                int bitmask = 0;
                for (int index = 0; index < classNames.length; index++) {
                    try {
                        // Class.forName loads and initialises the class; a ClassNotFoundException
                        // leaves its key out of the bundle and its bit clear.
                        Class.forName(classNames[index]);
                        bundle.putInt(keys[index], 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException e) {
                        // kit not bundled
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // A missing value reads as 0, so a first run where no listed class loads matches
                // and logs nothing; any difference stores the new mask and logs fb_sdk_initialize
                // with the bundle once.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply() writes asynchronously, so the event is logged without waiting for
                    // the write to reach disk.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.k("fb_sdk_initialize", null, bundle);
                }
                return;
            }
            case 10:
                e_2.a((View) this.first, (e_2) this.second);
                return;
            case 11: {
                String eventName = (String) this.first;
                Bundle parameters = (Bundle) this.second;
                if (!CrashShieldHandler.isObjectCrashing(z1.a_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventName, "$eventName");
                        Intrinsics.checkNotNullParameter(parameters, "$parameters");
                        // The context comes from E_2.d() rather than from a slot, since this kind
                        // stores only the event name and parameters.
                        Context context = E_2.d();
                        Intrinsics.checkNotNullParameter(context, "context");
                        // A fresh w1.k_2 is built on each run with only the context given; its
                        // three other arguments are null.
                        new w1.k_2(context, null, null, null).c(eventName, parameters);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, z1.a_2.class);
                    }
                }
                return;
            }
            case 12:
                z1.g_2.b((z1.g_2) this.first, (TimerTask) this.second);
                return;
            case 13:
                z1.g_2.a((String) this.first, (z1.g_2) this.second);
                return;
            case 14:
                C1.i_2.a((C1.i_2) this.first, (Runnable) this.second);
                return;
            case 15: {
                String applicationId = (String) this.first;
                w1.d_2 event = (w1.d_2) this.second;
                if (!CrashShieldHandler.isObjectCrashing(G1.b_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        // The single event is wrapped in a one-element list for this call.
                        G1.d_2.c(applicationId, CollectionsKt.listOf(event));
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, G1.b_2.class);
                    }
                }
                return;
            }
            // Unlike the forwarding kinds, this one calls a method on the callback object itself
            // with the result.
            case 16: {
                K1.o_2.b_2 callback = (K1.o_2.b_2) this.first;
                K1.n_2 result = (K1.n_2) this.second;
                callback.a(result);
                return;
            }
            case 17:
                T1.u_2.a((T1.u_2) this.first, (Bundle) this.second);
                return;
            case 18:
                LoginButton.k((String) this.first, (LoginButton) this.second);
                return;
            case 19:
                LoginButton.l((LoginButton) this.first, (K1.n_2) this.second);
                return;
            case 20: {
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false tells JobScheduler the job finished and should not be rescheduled.
                service.jobFinished(jobParameters, false);
                return;
            }
            case 21:
                w2.l_2.a_2.g((w2.l_2.a_2) this.first, (String) this.second);
                return;
            case 22:
                p3.u_2.a((p3.u_2) this.first, (p3.u_2.b_2) this.second);
                return;
            case 23:
                q3.p_2.a_2.h((q3.p_2.a_2) this.first, (q3.q_2) this.second);
                return;
            case 24:
                q3.p_2.a_2.b((q3.p_2.a_2) this.first, (String) this.second);
                return;
            case 25:
                q3.p_2.a_2.c((q3.p_2.a_2) this.first, (Exception) this.second);
                return;
            // Reached only by kind 26 from the r3.j_2 constructor, since every other constructor
            // sets a value from 0 to 25.
            default:
                r3.j_2.a((r3.j_2) this.first, (SurfaceTexture) this.second);
                return;
        }
    }

    /**
     * Each overload sets a fixed kind; overloads sharing a first type, such as the two taking
     * Context or the four taking String, differ only by the second type, so a caller passing a
     * null literal there must cast it to choose the kind.
     */
    public DispatchRunnable(C1.i_2 target, Runnable runnable) {
        this.kind = 14;
        this.first = target;
        this.second = runnable;
    }

    public DispatchRunnable(K1.o_2.b_2 callback, K1.n_2 result) {
        this.kind = 16;
        this.first = callback;
        this.second = result;
    }

    public DispatchRunnable(T1.u_2 target, Bundle bundle) {
        this.kind = 17;
        this.first = target;
        this.second = bundle;
    }

    public DispatchRunnable(Context context, String value) {
        this.kind = 4;
        this.first = context;
        this.second = value;
    }

    public DispatchRunnable(Context context, w1.n_2 logger) {
        this.kind = 9;
        this.first = context;
        this.second = logger;
    }

    public DispatchRunnable(View view, e_2 target) {
        this.kind = 10;
        this.first = view;
        this.second = target;
    }

    public DispatchRunnable(ImageView imageView, Bitmap bitmap) {
        this.kind = 0;
        this.first = imageView;
        this.second = bitmap;
    }

    public DispatchRunnable(LoginButton loginButton, K1.n_2 result) {
        this.kind = 19;
        this.first = loginButton;
        this.second = result;
    }

    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.kind = 20;
        this.first = jobInfoSchedulerService;
        this.second = jobParameters;
    }

    public DispatchRunnable(i1.k_2 target, N6.c_2 value) {
        this.kind = 2;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(i1.k_2 target, i6.s_2 value) {
        this.kind = 1;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(String eventName, Bundle parameters) {
        this.kind = 11;
        this.first = eventName;
        this.second = parameters;
    }

    public DispatchRunnable(String value, LoginButton loginButton) {
        this.kind = 18;
        this.first = value;
        this.second = loginButton;
    }

    public DispatchRunnable(String applicationId, w1.d_2 event) {
        this.kind = 15;
        this.first = applicationId;
        this.second = event;
    }

    public DispatchRunnable(String key, z1.g_2 target) {
        this.kind = 13;
        this.first = key;
        this.second = target;
    }

    public DispatchRunnable(ArrayList callbacks, K_2 requests) {
        this.kind = 5;
        this.first = callbacks;
        this.second = requests;
    }

    public DispatchRunnable(p3.u_2 target, p3.u_2.b_2 value) {
        this.kind = 22;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(q3.p_2.a_2 target, Exception exception) {
        this.kind = 25;
        this.first = target;
        this.second = exception;
    }

    public DispatchRunnable(q3.p_2.a_2 target, String value) {
        this.kind = 24;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(q3.p_2.a_2 target, q3.q_2 value) {
        this.kind = 23;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(r3.j_2 target, SurfaceTexture surfaceTexture) {
        this.kind = 26;
        this.first = target;
        this.second = surfaceTexture;
    }

    public DispatchRunnable(K_2.a_2 callback, T_2 value) {
        this.kind = 6;
        this.first = callback;
        this.second = value;
    }

    public DispatchRunnable(v1.f_2 target, v1.a_2.a_3 value) {
        this.kind = 3;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(w1.a_2 accessTokenAppId, A_2 appEvents) {
        this.kind = 8;
        this.first = accessTokenAppId;
        this.second = appEvents;
    }

    public DispatchRunnable(w1.a_2 accessTokenAppId, w1.d_2 event) {
        this.kind = 7;
        this.first = accessTokenAppId;
        this.second = event;
    }

    public DispatchRunnable(w2.l_2.a_2 target, String value) {
        this.kind = 21;
        this.first = target;
        this.second = value;
    }

    public DispatchRunnable(z1.g_2 target, TimerTask timerTask) {
        this.kind = 12;
        this.first = target;
        this.second = timerTask;
    }
}
