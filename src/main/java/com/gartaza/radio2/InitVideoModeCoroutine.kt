/*
 * After a 100 ms delay, locks video to sensor landscape when util.orientation() returns
 * "horizontal" and to sensor portrait otherwise; audio leaves requestedOrientation unchanged.
 */
package com.gartaza.radio2

import android.content.pm.ActivityInfo
import kotlinx.coroutines.delay

internal suspend fun InitVideoModeCoroutine(activity: MainActivity) {

        delay(100L)

        if (activity .currentMediaType == MediaType.VIDEO) {
            if (activity .util.orientation() == "horizontal") {
                activity .requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else activity .requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }
