package com.gartaza.radio2.features.trivia;

import android.view.View;

import json.JsonObj;

public final class TriviaActivity extends g.d_2 {
    public static void handleClick(TriviaActivity activity, JsonObj option, View view) {
    }
}
