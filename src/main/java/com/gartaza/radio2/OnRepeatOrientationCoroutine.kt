package com.gartaza.radio2

import android.content.pm.ActivityInfo
import android.provider.Settings
import kotlinx.coroutines.delay

/**
 * Configurar automaticamente la orientación de la pantalla a retráto o paisaje con base
 * en sacudidas/giros del dispositivo. Según sea audio o video.
 */
internal suspend fun MainActivity.onRepeatOrientationCoroutine() {
    // Waits one second before the first check, then re-checks every second for as long as the
    // calling coroutine runs.
    delay(1_000)
    while (true) {
        val oriAutoRotate = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        // Orientation is forced only while the system auto-rotate switch is on. When it is off or
        // cannot be read (default 0), the current orientation is left untouched.
        if (oriAutoRotate == 1) {
            if (mediaType == MediaType.AUDIO) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                updateVideoOrientation(false)
            }
        }
        delay(1_000)
    }
}
