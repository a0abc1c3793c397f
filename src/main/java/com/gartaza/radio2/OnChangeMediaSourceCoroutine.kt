/*
 * Calls the activity's onChangeMediaSource after one second; any Exception it throws is swallowed.
 */
package com.gartaza.radio2

import kotlinx.coroutines.delay

    internal suspend fun OnChangeMediaSourceCoroutine(activity: MainActivity){
        delay(1000L)

        try {
            activity .onChangeMediaSource()
        }catch (e: Exception){
            //Los errores se ignoran
        }
    }
