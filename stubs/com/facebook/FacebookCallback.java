/* Stand-in: Facebook SDK's FacebookCallback */
package com.facebook;

public interface FacebookCallback {
    void onSuccess(Object result);

    void onCancel();

    void onError(FacebookException error);
}
