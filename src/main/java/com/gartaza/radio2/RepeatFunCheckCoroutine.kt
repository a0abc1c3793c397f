/*
 * Runs one program check: it refreshes program state, decides whether mediaData differs from the
 * shared currentMediaData, and if so switches media and posts another check. Any Exception ends
 * the pass silently.
 */
package com.gartaza.radio2

import android.util.Log

    internal suspend fun RepeatFunCheckCoroutine(service: ExoplayerService) {
        try {
            service.postCheckCurrentProgram()

            service.programmHelper.checkCurrentProgram()

            var isChanged = false

            // Compares names unless currentMediaData is null while mediaData is not, which always
            // counts as a change; both null means no change.
            if (ExoplayerService.currentMediaData != null || service.mediaData == null) {
                if (service.mediaData?.name != ExoplayerService.currentMediaData?.name) {
                    isChanged = true
                    ExoplayerService.onLastMediaDataChanged(service.mediaData)
                }
            } else {
                isChanged = true
                ExoplayerService.onLastMediaDataChanged(service.mediaData)
            }

            // Once isFirstLaunch is set here, this block is skipped; it forces a switch when
            // currentMediaData is non-null.
            if (!MainActivity.isFirstLaunch) {
                Log.e("TAG", "firstLaunch: ${ExoplayerService.currentMediaData?.name} ==> ${service.mediaData?.name}")
                if (ExoplayerService.currentMediaData != null) {
                    isChanged = true
                }
                MainActivity.isFirstLaunch = true
            }

            if (isChanged) {
                service.changeMedia(ExoplayerService.currentMediaData)
                service.postCheckCurrentProgram()
            } else {
                Log.e("TAG", "No es necesario realizar cambios....")
            }
        } catch (e: Exception) {
            //No hacer nada por el momento
        }
    }
