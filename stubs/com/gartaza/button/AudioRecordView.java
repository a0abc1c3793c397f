/* Stand-in: the com.gartaza.button record button: press starts, release stops, a cancelled touch cancels and resets */
package com.gartaza.button;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class AudioRecordView extends LinearLayout {
    public interface RecordListener {
        void onRecordCancel();

        void onRecordReset();

        void onRecordStart();

        void onRecordStop();
    }

    private RecordListener listener;
    private long startedAt;
    private int recordingSeconds;

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public int getRecordingSeconds() {
        return recordingSeconds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startedAt = SystemClock.elapsedRealtime();
                recordingSeconds = 0;
                if (listener != null) listener.onRecordStart();
                break;
            case MotionEvent.ACTION_UP:
                recordingSeconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
                if (listener != null) listener.onRecordStop();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRecordCancel();
                    listener.onRecordReset();
                }
                break;
        }
        return true;
    }
}
