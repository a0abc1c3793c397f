/*
 * Volley success listener that wraps each response in Either.Right and hands it to a
 * ResponseCallback, choosing the method by kind. Kind must match the request it was built for: 1
 * expects a String and calls deliverString, while 0 and every other value expect a JsonObj and
 * call deliverJson. A response of the other type fails the cast. Failures never reach this class;
 * they travel through VolleyErrorListener.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorType;

import app.ui2.Either;

import json.JsonObj;

import com.android.volley.Response;

public final class JsonResponseListener implements Response.Listener {

    /**
     * TriviaRepository sets this to 0 from fetch, 1 from postJson and 2 from submitTriviaAnswer.
     */
    public final int kind;

    public final ResponseCallback listener;


    public JsonResponseListener(ResponseCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind){
            case 0:  // JSON response of a GET request
            { ResponseCallback $listener = this.listener;
                Intrinsics.checkNotNullParameter($listener, "$listener");

                $listener.deliverJson(new Either.Right<ErrorType,JsonObj>((JsonObj)response));
            }
                return;
            case 1:  // string response of a form POST request
            { ResponseCallback $listener = this.listener;
                Intrinsics.checkNotNullParameter($listener, "$listener");

                $listener.deliverString(new Either.Right<ErrorType,String>((String)response));
            }
                return;

            default: // JSON response of a POST request
            { ResponseCallback $listener = this.listener;
                Intrinsics.checkNotNullParameter($listener, "$listener");

                $listener.deliverJson(new Either.Right<ErrorType,JsonObj>((JsonObj)response));
            }
        }
    }
}
