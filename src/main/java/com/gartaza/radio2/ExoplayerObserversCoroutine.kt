package com.gartaza.radio2

//Observar cambios en el reproductor
    internal suspend fun ExoplayerObserversCoroutine(service: ExoplayerService) {
        val mControl = service.util
        // Suspends here until playerState completes; an exception thrown by the collector ends the
        // collection.
        mControl.playerState.collect (ObserversCollector(service))//Cada cambio del reproductor llega al collector
    }
