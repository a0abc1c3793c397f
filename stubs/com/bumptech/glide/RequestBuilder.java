/* Stand-in: Glide's RequestBuilder. */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads a resource id or Bitmap at once and a URL on a background thread (delivered on the main
 * thread), as a Drawable, or as a Bitmap for asBitmap(). Transformations and crossfades are
 * rendering details and are not applied.
 */
public class RequestBuilder<R> extends BaseRequestOptions<RequestBuilder<R>> {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final NoTransition NONE = new NoTransition();
    private final Context context;
    private final boolean asBitmap;
    private Object model;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<R> load(Object model) {
        this.model = model;
        return self();
    }

    /** The options the callers apply hold only transformations, which are not applied. */
    public RequestBuilder<R> apply(BaseRequestOptions<?> options) {
        return self();
    }

    public RequestBuilder<R> transition(TransitionOptions<?, ? super R> options) {
        return self();
    }

    /** Shows the placeholder, then the loaded image, or the error drawable if the load fails. */
    public ImageView into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        start(view);
        return view;
    }

    /** The target gets the loaded image; a failed load leaves it untouched. */
    public void into(Target<? super R> target) {
        start(target);
    }

    /** The load on a background thread; get() blocks and throws if it failed. */
    public Future<R> submit() {
        return POOL.submit(this::decode);
    }

    private void start(Object target) {
        if (model instanceof Integer || model instanceof Bitmap) {
            deliver(target, decodeOrNull());
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            R resource = decodeOrNull();
            main.post(() -> deliver(target, resource));
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object target, R resource) {
        if (target instanceof Target) {
            if (resource != null) {
                ((Target<? super R>) target).onResourceReady(resource, NONE);
            }
            return;
        }
        ImageView view = (ImageView) target;
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else if (resource != null) {
            view.setImageDrawable((Drawable) resource);
        } else if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }

    private R decodeOrNull() {
        try {
            return decode();
        } catch (Exception e) {
            Log.w("Glide", "Load failed for " + model, e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private R decode() throws IOException {
        Resources resources = context.getResources();
        Bitmap bitmap;
        if (model instanceof Integer && !asBitmap) {
            return (R) context.getDrawable((Integer) model);
        } else if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(resources, (Integer) model);
        } else if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else {
            HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(model)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        return (R) (asBitmap ? bitmap : new BitmapDrawable(resources, bitmap));
    }

    /** The one transition handed to every target: crossfades are not drawn. */
    private static final class NoTransition implements Transition<Object> {
    }
}
