/*
 * Checks PermissionActivity's grant flags. They are set from the app's grants when the activity
 * starts, all four permissions are requested under code 100, and the flags are checked again when
 * the result arrives.
 */
package app.ui2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Test
    public void checksOnStartRequestsAllFourAndRechecksOnTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        // setupActivity runs the lifecycle through resume, so the flags already reflect the
        // granted RECORD_AUDIO.
        PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
        assertTrue(activity.getRecordAudioGranted());
        assertFalse(activity.getCameraGranted());
        assertFalse(activity.getWriteStorageGranted());

        activity.requestPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] all = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        assertEquals(100, request.requestCode);
        assertArrayEquals(all, request.requestedPermissions);

        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Grant results use 0 for granted and -1 for denied; after this call the flags match the
        // app's current grants.
        activity.onRequestPermissionsResult(100, all, new int[] {0, 0, 0, -1});
        assertTrue(activity.getCameraGranted());
        assertTrue(activity.getWriteStorageGranted());
    }
}
