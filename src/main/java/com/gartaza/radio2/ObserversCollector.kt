package com.gartaza.radio2

import kotlinx.coroutines.flow.FlowCollector
import app.ui2.AppSettings

internal class ObserversCollector(private  val service: ExoplayerService): FlowCollector<AppSettings.PlayerState>{
    override suspend fun emit(value: AppSettings.PlayerState) {
        // Only the ready and error states are acted on, and every other state is ignored. An error
        // escapes emit, so collection stops.
        when (value) {
            is AppSettings.PlayerState.PlayerStateReady -> {
                service.onPlayerReady(value)
            }
            is AppSettings.PlayerState.PlayerStateError -> {
                //El estado de error no se procesa y termina en NullPointerException
                throw NullPointerException()
            }

            else -> Unit
        }
    }
}
