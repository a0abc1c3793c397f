/*
 * Sends HTTP requests through Volley and reports each outcome to a ResponseCallback. Each request
 * method builds a JsonResponseListener and a VolleyErrorListener with the same kind number. A
 * success then reaches deliverJson or deliverString, and a failure passes through a static
 * deliver*Error helper into mapVolleyError. The static queue must exist before any request method
 * runs, and constructing any instance ensures that.
 */
package app.network;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorType;

import app.ui2.Either;

import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import json.JsonObj;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Every request goes through one RequestQueue, made by the first repository: a queue's dispatcher
 * threads are never stopped. Failures are mapped by mapVolleyError and delivered through deliverJson.
 */
public final class TriviaRepository extends BaseRepository {

    private final Context context;

    private final FirebaseUser user;

    private static RequestQueue queue;

    /**
     * Error entry for fetch (kind 0). The next two helpers serve kinds 1 and 2, and all three
     * forward straight to mapVolleyError.
     */
    public static void deliverFetchError(TriviaRepository repository, ResponseCallback listener, VolleyError it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        repository.mapVolleyError(it, listener);
    }

    public static void deliverPostJsonError(TriviaRepository repository, ResponseCallback listener, VolleyError it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        repository.mapVolleyError(it, listener);
    }

    public static void deliverPostError(TriviaRepository repository, ResponseCallback listener, VolleyError it) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        repository.mapVolleyError(it, listener);
    }

    /**
     * Headers for fetch and submitTriviaAnswer: userId carries the FirebaseUser's uid, and radioId
     * is the fixed string "9".
     */
    public static final Map buildRequestHeaders(TriviaRepository repository) {
        Objects.requireNonNull(repository);
        Map params = new HashMap<>();
        String uid = repository.user.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
        params.put("userId", uid);
        params.put("radioId", "9");
        return params;
    }


    public TriviaRepository(Context context, FirebaseUser user) {
        super(0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.context = context;
        this.user = user;
        // Only the first instance creates the queue. It is built from the application context, so
        // the static queue is tied to the application and not to the context passed in.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    @Override
    public void execute() {

    }

    /**
     * Turns a Volley failure into an Either.Left. No network response gives NETWORK_ERROR_NULL,
     * 404 and 500 get their own types, and any other status, such as 403, becomes
     * UNIMPLEMENTED_NETWORK_ERROR. The stack trace is printed only in the null and unlisted cases.
     */
    private final void mapVolleyError(VolleyError volleyError, ResponseCallback responseCallback) {
        Either.Left<ErrorType, JsonObj> left;
        NetworkResponse response = volleyError.networkResponse;

        if (response == null) {
            volleyError.printStackTrace();
            left = new Either.Left<ErrorType, JsonObj>(ErrorType.NETWORK_ERROR_NULL);
        } else {
            switch (response.statusCode){
                case 404:
                    left = new Either.Left<ErrorType, JsonObj>(ErrorType.SERVER_404);
                    break;
                case 500:
                    left = new Either.Left<ErrorType, JsonObj>(ErrorType.SERVER_500);
                    break;
                default:
                    volleyError.printStackTrace();
                    left = new Either.Left<ErrorType, JsonObj>(ErrorType.UNIMPLEMENTED_NETWORK_ERROR);
            }
        }

        // Errors always go to deliverJson, even for postJson, whose successes use deliverString,
        // so postJson callers must handle failures there.
        responseCallback.deliverJson(left);
    }

    public void fetch(String url,  ResponseCallback listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        JsonResponseListener responseListener = new JsonResponseListener(listener, 0);
        VolleyErrorListener errorListener = new VolleyErrorListener(this, listener, 0);
        // Method 0 is GET with a null body. getHeaders is overridden so the request carries the
        // user headers.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, null, responseListener, errorListener){


            @Override
            public Map<String, String> getHeaders() {
                return buildRequestHeaders(TriviaRepository.this);
            }
        };

        queue.add(jsonObjectRequest);
    }

    public final void postJson(String url, JsonObj json, ResponseCallback listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Kind 1 sends success to deliverString because PollVoteRequest returns the body as text.
        // This request carries no custom headers.
        JsonResponseListener responseListener = new JsonResponseListener(listener, 1);
        VolleyErrorListener errorListener = new VolleyErrorListener(this, listener, 1);
        PollVoteRequest jsonObjReq = new PollVoteRequest(json, url, responseListener, errorListener);
        queue.add(jsonObjReq);
    }

    public void submitTriviaAnswer(String url, JsonObj params, ResponseCallback listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The values go into the query string rather than a body. For example, triviaId 3,
        // optionId 7 and name "A B" give "?triviaId=3&optionId=7&name=A%20B&image=…". Only name
        // and image go through Uri.encode; the ids are ints.
        var triviaId = params.getInt("triviaId");
        var optionId = params.getInt("optionId");
        var name = Uri.encode(params.get("name").toString());
        var image = Uri.encode(params.get("image").toString());
        var stringUrl = url + "?triviaId=" + triviaId + "&optionId=" + optionId + "&name=" + name + "&image=" + image;
        JsonResponseListener responseListener = new JsonResponseListener(listener, 2);
        VolleyErrorListener errorListener = new VolleyErrorListener(this, listener, 2);
        // Method 1 is POST with a null body. Kind 2 makes success fall to the JSON default branch
        // of JsonResponseListener.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(1, stringUrl, null, responseListener, errorListener){
            @Override
            public Map<String, String> getHeaders() {
                return buildRequestHeaders(TriviaRepository.this);
            }
        };

        queue.add(jsonObjReq);

    }


}
