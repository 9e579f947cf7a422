/*
 * Handles one download of a batch started by Adivinanza. All callbacks of a batch share one
 * AtomicInteger, and each one bumps it exactly once when its download ends, whatever the outcome.
 * A failed call, an unsuccessful or bodiless answer and a body that is not a JSON object all end
 * as noResponse true with null json. A parsed object ends as noResponse false. The result goes to
 * the activity's UI thread with the position and the shared name list.
 */
package response;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.imageviewer.ImageResponseHandler;

import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The download of fileNames[position] for Adivinanza. Its answer, or noResponse when there is no
 * usable one, goes to ImageResponseHandler on the UI thread, with totalCount = how many downloads
 * of the batch have ended, this one included.
 */
public final class ResponseHost implements Callback {
    public final Object fragment;
    public final int position;
    public final ArrayList<String> fileNames;
    /**
     * Shared by the whole batch. incrementAndGet is atomic, so downloads finishing on different
     * OkHttp threads each get their own count; with three downloads, the counts are 1, 2 and 3 in
     * the order they end.
     */
    public final AtomicInteger finished;

    public ResponseHost(Adivinanza fragment, int position, ArrayList<String> fileNames, AtomicInteger finished) {
        this.fragment = fragment;
        this.position = position;
        this.fileNames = fileNames;
        this.finished = finished;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        post(true, null);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        JsonObject json = null;
        try (Response answer = response) {
            if (answer.isSuccessful() && answer.body() != null) {
                // The catch sits outside the try-with-resources, so the response is already closed
                // when a parse error is handled.
                json = JsonParser.parseString(answer.body().string()).getAsJsonObject();
            }
        } catch (JsonParseException | IllegalStateException e) {
            // Not a JSON object: json stays null, which counts as no response.
        }
        post(json == null, json);
    }

    private void post(boolean noResponse, JsonObject json) {
        // Counted before the activity check, so a download still counts as ended when its result
        // is dropped because the fragment has no activity.
        final int totalCount = finished.incrementAndGet();
        final Activity activity = ((Adivinanza) fragment).getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ImageResponseHandler(this, position, fileNames, noResponse, json, totalCount));
        }
    }
}
