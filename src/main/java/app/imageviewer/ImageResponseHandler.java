/*
 * Handles one downloaded file response for the Adivinanza fragment. It updates the progress text,
 * writes the JSON through the fragment, decodes the base64 payload, formats the file's time in New
 * York time and adds an item. Each failing step logs and stops the rest, and nothing runs while
 * the fragment's binding is null. position indexes fileNames, while totalCount is both the
 * progress number shown and the value passed to addItem.
 */
package app.imageviewer;

import android.util.Base64;
import android.util.Log;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza;
import com.google.gson.JsonObject;

import response.ResponseHost;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ImageResponseHandler implements Runnable {

    public final ResponseHost host;
    public final int position;
    public final ArrayList<String> fileNames;
    /**
     * When true, run only logs "No response" and changes nothing.
     */
    public final boolean noResponse;
    public final JsonObject response;
    public final int totalCount;

    public ImageResponseHandler(ResponseHost host, int position,
                                ArrayList<String> fileNames, boolean noResponse,
                                JsonObject response, int totalCount) {
        this.host = host;
        this.position = position;
        this.fileNames = fileNames;
        this.noResponse = noResponse;
        this.response = response;
        this.totalCount = totalCount;
    }

    @Override
    public void run() {

    Log.d("Adivinanza", "For Response: " + (position + 1) + "/" + fileNames.size());
    final Adivinanza fragment = (Adivinanza) host.fragment;

    if (fragment.binding != null) {
        if (!noResponse) {
            // A JSON null or a body without "type" is rejected before anything is written.
            if (!response.isJsonNull() && response.has("type")) {

                final String fileName = fileNames.get(position);
                if (fragment.binding != null) {
                    // With totalCount 3 and 10 names in fragment.fileNames this shows the header
                    // text followed by "3 / 10".
                    String progress = fragment.getString(R.string.progress_description_header)
                            + " " + totalCount + " / " + fragment.fileNames.size();
                    fragment.binding.statusView.setText(progress);
                }
                final boolean writeResult = fragment.writeFile(response, fileName);

                // An item is added only after writeFile reports success.
                if (writeResult) {
                    Log.d("Adivinanza", "Written File: " + fileName.concat(".json"));

                    final String type = response.get("type").getAsString();

                    byte[] imageBytes = Base64.decode(
                            response.get("base64").getAsString(),
                            Base64.DEFAULT
                    );

                    // fileTimes maps a file name to Unix seconds; without an entry the file stays
                    // written but no item is added.
                    if (fragment.fileTimes != null && fragment.fileTimes.has(fileName)) {
                        long unixSeconds = fragment.fileTimes.get(fileName).getAsLong();
                        // Seconds become milliseconds, so 90 s becomes 90000 ms.
                        Date date = new Date(unixSeconds * 1000L);
                        TimeZone tzInAmerica =
                                TimeZone.getTimeZone("America/New_York");
                        Calendar cal = Calendar.getInstance(tzInAmerica, Locale.getDefault());
                        cal.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        // The formatter needs the zone itself, because getTime returns a zone-free
                        // instant and the Calendar's zone does not carry over.
                        sdf.setTimeZone(tzInAmerica);
                        // This yields a string such as "03:05 PM", the form that ImageAdapter
                        // parses back for coloring.
                        String time = sdf.format(cal.getTime());
                        try {
                            fragment.addItem(totalCount, fileName, type, imageBytes, time);
                        } catch (UnsupportedEncodingException e) {
                            // addItem's checked encoding exception is recorded through crashlytics
                            // rather than rethrown.
                            fragment.crashlytics.recordException(e);
                        }
                    } else {
                        Log.e("Adivinanza", "Error no file name on saveFile to save: " + fileName);
                    }

                } else {
                    Log.e("Adivinanza", "Error writting: " + fileName);
                }
            } else {
                Log.w("Adivinanza", "Invalid JSON response");
            }
        } else {
            Log.i("Adivinanza", "No response");
        }
    }
    }
}
