/*
 * Forwards record-button events to static MainActivity helpers: start begins recording, reset
 * stops it, cancel does nothing, and stop either discards a clip shorter than two seconds or sends
 * it.
 */
package com.gartaza.radio2;

import android.content.Context;
import android.widget.Toast;

import com.gartaza.button.AudioRecordView;

public final class AudioRecordListener implements AudioRecordView.RecordListener
{
    final MainActivity activity;

    @Override
    public void onRecordCancel() {
    }
    
    @Override
    public void onRecordReset() {
        MainActivity.stopRecording(this.activity);
    }
    
    @Override
    public void onRecordStart() {
        MainActivity.startRecording(this.activity);
    }
    
    @Override
    public void onRecordStop() {
        // Recording is stopped in both branches before anything else, so a short clip ends with a
        // toast and is never sent.
        if (((AudioRecordView)this.activity.findViewById(R.id.recordView)).getRecordingSeconds() < 2) {
            MainActivity.stopRecording(this.activity);
            Toast.makeText((Context)this.activity, (CharSequence)"Minimo 2 segundos de audio", 0).show();
            return;
        }
        MainActivity.stopRecording(this.activity);
        // When sending is not allowed, the stopped recording is left unsent.
        if (!this.activity.canSendMessage()) {
            return;
        }
        final MainActivity activity = this.activity;
        MainActivity.sendMessage(activity, MainActivity.getRecordedAudio(activity), 2);
    }
    
    AudioRecordListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }
}
