/*
 * Implements ResponseCallback by ignoring both JSON and string results, errors included, so
 * whatever a request delivers is discarded.
 */
package com.gartaza.radio2.features.trivia;

import app.error.ErrorType;
import app.network.ResponseCallback;
import app.ui2.Either;

import json.JsonObj;

public final class EmptyResultCallback implements ResponseCallback {
    @Override
    public void deliverJson(Either<? extends ErrorType, ? extends JsonObj> either) {
    }

    @Override
    public void deliverString(Either<? extends ErrorType, String> either) {
    }

    EmptyResultCallback() {
    }
}
