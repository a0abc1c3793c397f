package com.gartaza.radio2.features.trivia;

import app.errors.ApiError;
import app.json.JsonObj;
import app.network.ResponseCallback;
import app.ui2.Either;

/**
 * Callback for requests whose outcome is not needed. Both success and error results are discarded.
 */
public final class EmptyResultCallback implements ResponseCallback {
    @Override
    public void deliverJson(Either<? extends ApiError, ? extends JsonObj> either) {
    }

    @Override
    public void deliverString(Either<? extends ApiError, String> either) {
    }

    EmptyResultCallback() {
    }
}
