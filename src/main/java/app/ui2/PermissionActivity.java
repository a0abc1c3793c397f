/*
 * Base activity that records whether four runtime permissions are granted and logs each result.
 * The flags are refreshed on every onStart() and after every permission request result. They
 * reflect only the state at the last check, so subclasses should read the getters after one of
 * those points.
 */
package app.ui2;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity extends AppCompatActivity {
    private boolean recordAudioGranted;
    private boolean cameraGranted;
    private boolean writeStorageGranted;
    private boolean readStorageGranted;


    /**
     * Re-checking on each start picks up permissions the user changed in system settings while the
     * activity was in the background.
     */
    protected void onStart() {
        super.onStart();
        checkPermissions();
    }

    public final void checkPermissions() {
        // A result of 0 equals PackageManager.PERMISSION_GRANTED, and any other value counts as
        // not granted.
        this.recordAudioGranted =
                ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
        this.cameraGranted =
                ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
        this.writeStorageGranted =
                ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        this.readStorageGranted =
                ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        Log.d("Permission", "RECORD_AUDIO " + this.recordAudioGranted);
        Log.d("Permission", "CAMERA " + this.cameraGranted);
        Log.d("Permission", "WRITE_EXTERNAL_STORAGE " + this.writeStorageGranted);
        Log.d("Permission", "READ_EXTERNAL_STORAGE " + this.readStorageGranted);
    }

    public final boolean getRecordAudioGranted() {
        return recordAudioGranted;
    }

    public final boolean getWriteStorageGranted() {
        return writeStorageGranted;
    }

    public final boolean getCameraGranted() {
        return cameraGranted;
    }

    public final void requestPermissions() {
        // All four permissions are requested together with request code 100. Permissions that are
        // already granted are reported back as granted.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 100);
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("Permission", "permission result");
        // The flags are re-read from the system whatever the requestCode or grantResults, so
        // results from other requests refresh them too.
        checkPermissions();
    }
}
