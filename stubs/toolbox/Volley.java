/* Stand-in: Volley's Volley (com.android.volley.toolbox). */
package toolbox;

import android.content.Context;

import volley.RequestQueue;

public class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
