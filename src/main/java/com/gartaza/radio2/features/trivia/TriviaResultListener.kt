/*
 * Turns the trivia submission result into UI. Either outcome shows a snackbar on the submit
 * button, shows the extra box again and hides the progress box. Success also stores a flag in the
 * activity's preferences and closes the activity two seconds later. JSON results go through the
 * string path only when they are failures.
 */
package com.gartaza.radio2.features.trivia

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.edit
import com.gartaza.radio2.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import app.ui2.Either
import failure.Failure
import json.JsonObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.ResponseCallback

class TriviaResultListener constructor(private val activity: TriviaResultActivity) : ResponseCallback {
    override fun deliverString(result: Either<Failure, String>) {
        if (result is Either.Left) {
            val reason = result.l
            Snackbar.make(
                activity.findViewById<MaterialButton>(R.id.trivia_submit_btn),
                "No se pudo enviar la información, ha ocurrido un error: $reason",
                Snackbar.LENGTH_LONG
            ).show()
            // Both branches reset the screen the same way.
            activity.findViewById<ScrollView>(R.id.triviaExtraBox).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.progressBox).visibility = View.GONE
        } else {
            val successMessage = activity.getString(R.string.message_trivia_result_sending_success)
            Snackbar.make(
                activity.findViewById<MaterialButton>(R.id.trivia_submit_btn),
                successMessage,
                Snackbar.LENGTH_LONG
            ).show()
            activity.findViewById<ScrollView>(R.id.triviaExtraBox).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.progressBox).visibility = View.GONE
            with(TriviaResultActivity.preferencesOf(activity)) {
                // core-ktx edit applies asynchronously by default; the flag is only ever set to
                // true here.
                edit {
                    putBoolean("KeyNoShowViewResultTrivia", true)
                }
            }
            GlobalScope.launch(Dispatchers.Main) {
                // The Main dispatcher keeps the finish call on the UI thread; the 2000 ms delay
                // leaves the success snackbar visible before the activity closes.
                delay(2000)
                activity.finish()
            }
        }
    }

    // TriviaRepository delivers every failure here, the string request's too: show it as a failed send.
    override fun deliverJson(result: Either<Failure, JsonObj>) {
        // A Right result triggers nothing.
        if (result is Either.Left) deliverString(Either.Left(result.l))
    }
}
