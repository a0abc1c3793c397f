package com.gartaza.radio2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

    //Comprobar el estado de la radio actual
    internal suspend fun RepeatFunCoroutine(service: ExoplayerService) {
        //Comprobar programación cada 2 segs
        while (true) {
            // Launched without being awaited, so a check that runs longer than two seconds
            // overlaps the next one.
            GlobalScope.launch(Dispatchers.Main) {
                RepeatFunCheckCoroutine(service)
            }
            delay(2000L)
        }
    }
