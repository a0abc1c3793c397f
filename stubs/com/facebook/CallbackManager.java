/* Stand-in: Facebook SDK's CallbackManager */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
