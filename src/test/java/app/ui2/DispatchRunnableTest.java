/*
 * Drives DispatchRunnable through the jobs its constructors select. These are setting a bitmap on
 * an ImageView, finishing a scheduler job, and delivering paired callbacks before the batch. They
 * also include logging SDK initialization once per mask change, and three crash-guarded kinds that
 * CrashShieldHandler skips or records. Each constructor is picked by its argument types, hence the
 * casts on null.
 */
package app.ui2;

import static org.junit.Assert.*;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ImageView;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

import v1.H_2;
import v1.K_2;
import v1.L_2;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetCrashShieldHandler() {
        // crashing and handled are static sets; clearing them keeps one test's flags out of the
        // next.
        CrashShieldHandler.crashing.clear();
        CrashShieldHandler.handled.clear();
    }

    @Test
    public void setsTheBitmapAndFinishesTheJobWithoutRescheduling() {
        ImageView artwork = new ImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The bitmap must arrive wrapped in a BitmapDrawable, or the cast below fails.
        new DispatchRunnable(artwork, bitmap).run();
        assertSame(bitmap, ((BitmapDrawable) artwork.getDrawable()).getBitmap());

        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        // The assertions read only the shadow's finished and reschedule flags.
        new DispatchRunnable(service, (JobParameters) null).run();
        ShadowJobService job = Shadow.extract(service);
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());
    }

    @Test
    public void deliversEachResponseInOrderThenTheBatchCallbacks() {
        List<Object> seen = new ArrayList<>();
        H_2.b_2 callback = seen::add;
        L_2 first = new L_2(), second = new L_2();
        K_2 batch = new K_2();
        batch.k().add(seen::add);
        new DispatchRunnable(new ArrayList<>(List.of(new Pair<>(callback, first), new Pair<>(callback, second))),
                batch).run();
        // Both pairs are delivered in list order before the object added to batch.k() receives
        // batch itself.
        assertEquals(List.of(first, second, batch), seen);
    }

    @Test
    public void logsTheLoadedKitsOnlyWhenTheMaskChanges() {
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        // Presetting -1 makes the first run see a changed mask and log. It stores the new mask, so
        // the second run logs nothing.
        preferences.edit().putInt("kitsBitmask", -1).commit();
        List<String> logged = new ArrayList<>();
        w1.n_2 logger = new w1.n_2() {
            @Override
            public void k(String eventName, Double valueToSum, Bundle parameters) {
                logged.add(eventName);
            }
        };
        new DispatchRunnable(context, logger).run();
        new DispatchRunnable(context, logger).run();
        assertEquals(List.of("fb_sdk_initialize"), logged);
        assertNotEquals(-1, preferences.getInt("kitsBitmask", -1));
    }

    @Test
    public void guardedKindsSkipWhileFlaggedAndReportWhatTheyThrow() {
        Runnable[] guarded = {new DispatchRunnable((w1.a_2) null, (w1.A_2) null),
                new DispatchRunnable((String) null, (Bundle) null),
                new DispatchRunnable((String) null, (w1.d_2) null)};
        // While these three classes are flagged as crashing, the guarded runs do nothing that the
        // handler records.
        CrashShieldHandler.crashing.addAll(List.of(w1.i_2.class, z1.a_2.class, G1.b_2.class));
        for (Runnable runnable : guarded) {
            runnable.run();
        }
        assertTrue(CrashShieldHandler.handled.isEmpty());
        CrashShieldHandler.crashing.clear();
        for (Runnable runnable : guarded) {
            runnable.run();
        }
        // With the flags cleared, each of the three runs adds one entry to handled.
        assertEquals(3, CrashShieldHandler.handled.size());
    }
}
