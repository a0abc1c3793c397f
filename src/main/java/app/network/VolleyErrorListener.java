/*
 * Volley failure listener that routes each error back to the TriviaRepository that made the
 * request. It picks the helper by kind: 0 for fetch, 1 for postJson, and any other value for
 * submitTriviaAnswer's helper. Every path ends in mapVolleyError, which delivers the mapped
 * ErrorType to the stored callback.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {

    public final int kind;

    public final TriviaRepository owner;

    public final ResponseCallback listener;


    public VolleyErrorListener(TriviaRepository triviaRepository, ResponseCallback listener, int kind) {
        this.kind = kind;
        owner = triviaRepository;
        this.listener = listener;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        // kind selects the handler of the request this listener was created for
        switch (kind){
            case 0:
                TriviaRepository.deliverFetchError(owner, listener, error);
                return;
            case 1:
                TriviaRepository.deliverPostJsonError(owner, listener, error);
                return;

            default:
                TriviaRepository.deliverPostError(owner, listener, error);
        }
    }

}
