/*
 * Receiver for request outcomes, with an ErrorType on the left or the parsed body on the right.
 */
package app.network;

import app.error.ErrorType;

import app.ui2.Either;

import json.JsonObj;

public interface ResponseCallback {


    void deliverJson(Either<? extends ErrorType, ? extends JsonObj> result);

    void deliverString(Either<? extends ErrorType, String> result);
}
