package com.gartaza.radio2.features.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Spinner;

import com.gartaza.radio2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    @Test
    public void spinnerListsTheDownloadedVideoStreams() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("preferences_gartaza", 0).edit()
                .putString("settings", "{\"videos\":[{\"name\":\"Señal HD\",\"url\":\"http://localhost/hd\"},"
                        + "{\"name\":\"Señal SD\",\"url\":\"http://localhost/sd\"}]}")
                .commit();

        ConfigActivity activity = Robolectric.setupActivity(ConfigActivity.class);

        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Señal HD", spinner.getAdapter().getItem(0));
        assertEquals("Señal SD", spinner.getAdapter().getItem(1));
    }
}
