package com.gartaza.radio2

import kotlinx.coroutines.flow.FlowCollector
import app.ui2.AppSettings

internal class ObserversCollector(private  val service: ExoplayerService): FlowCollector<AppSettings.PlayerState>{
    override suspend fun emit(value: AppSettings.PlayerState) {
        // Only the ready state is acted on; an error, like every other state, leaves collection
        // running (the bound activity shows the error's dialog).
        when (value) {
            is AppSettings.PlayerState.PlayerStateReady -> {
                service.onPlayerReady(value)
            }
            is AppSettings.PlayerState.PlayerStateError -> Unit

            else -> Unit
        }
    }
}
