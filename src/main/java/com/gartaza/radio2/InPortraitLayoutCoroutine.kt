/*
 * After waiting delayMillis, switches the activity's portrait layout between video and audio;
 * landscape is left as it is.
 */
package com.gartaza.radio2

import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import kotlinx.coroutines.delay

internal suspend fun InPortraitLayoutCoroutine(delayMillis: Long, activity: MainActivity){
//Cambiar siempre el layout si es video o audio en portrait
        delay(delayMillis)

        if(activity .resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            // Video hides the audio frame with INVISIBLE, which keeps its space, and shows the
            // scroll view; otherwise the frame is shown and the scroll view is GONE, removed from
            // layout.
            if(activity .currentMediaType == MediaType.VIDEO) {
                //Video en portrait
                activity .findViewById<FrameLayout>(R.id.audioFrame).visibility = View.INVISIBLE
                activity .findViewById<HorizontalScrollView>(R.id.horizontalScroll).visibility = View.VISIBLE
            }else{
                //Audio en portrait
                activity .findViewById<FrameLayout>(R.id.audioFrame).visibility = View.VISIBLE
                activity .findViewById<HorizontalScrollView>(R.id.horizontalScroll).visibility = View.GONE
            }
        }
    }
