/*
 * Receives the OkHttp result of an image request on a background thread and turns it into a
 * Runnable run on the ImageFragment's activity UI thread. A failed call, and an answer that is
 * unsuccessful or has no body, each post an error runnable with its own code. A successful body is
 * parsed to a JsonObject and posted with the image name and a failure flag. post drops the task
 * when the fragment has no activity.
 */
package handlers;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.imageviewer.ImageFragmentErrorRunnable;
import app.zenbelix.callbacks.JsonResponseTask;

import com.fenmevex.bolitacubana.ui.pronostico.ImageFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * ImageFragment's request for one full image ({@code forecast/<name>}). A successful answer goes to
 * JsonResponseTask kind 2 (failed when it is not a JSON object); no answer to
 * ImageFragmentErrorRunnable 1, an unsuccessful one to ImageFragmentErrorRunnable 0.
 */
public final class ResponseHandler implements Callback {
    /**
     * Declared as Object, but the only constructor takes an ImageFragment, so the cast in post
     * always succeeds.
     */
    public final Object target;
    public final String imageName;

    public ResponseHandler(ImageFragment target, String imageName) {
        this.target = target;
        this.imageName = imageName;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        post(new ImageFragmentErrorRunnable(this, 1));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // try-with-resources closes the response, and with it the connection, even when reading or
        // parsing throws.
        try (Response answer = response) {
            if (answer.isSuccessful() && answer.body() != null) {
                boolean failed = false;
                JsonObject json = null;
                // A body that is valid JSON but not an object, such as "[1]", makes
                // getAsJsonObject throw IllegalStateException. Either exception leaves json null
                // with failed true, and the task is still posted.
                try {
                    json = JsonParser.parseString(answer.body().string()).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    failed = true;
                }
                post(new JsonResponseTask(this, failed, json, imageName, 2));
            } else {
                post(new ImageFragmentErrorRunnable(this, 0));
            }
        }
    }

    private void post(Runnable task) {
        // getActivity is null once the fragment is detached, and the result is then dropped
        // without notice.
        final Activity activity = ((ImageFragment) target).getActivity();
        if (activity != null) {
            activity.runOnUiThread(task);
        }
    }
}
