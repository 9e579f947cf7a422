/*
 * Applies a server JSON response to one of three screens, chosen by kind, or forwards a crash
 * report event. Kinds 0 and 1 check the minimum version and store the version, ads and fix flags
 * in shared preferences, then continue startup or show dialogs. Kind 2 decodes a base64 image into
 * the fragment's view, and the four-argument constructor sets kind 3, which hands the fields to
 * the session reporting coordinator. When forced is true the JSON is not read: kinds 0 and 1 show
 * the message in an alert, and kind 2 reports the image as unavailable.
 */
package app.zenbelix.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import alerts.AlertBuilder;
import app.dispatch2.MultiHandler;
import app.render.ImageBinding;
import app.render.MultiPurposeHandler;

import com.fenmevex.bolitacubana.LauncherActivity;
import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.UpdateActivity;
import com.fenmevex.bolitacubana.ui.pronostico.ImageFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.JsonObject;

import handlers.ResponseHandler;
import okhttp3.Callback;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;

public final class JsonResponseTask implements Runnable {
    /**
     * 0 is the LauncherActivity response, 1 the MainActivity response, 2 the image response, and
     * any other value the crash report path; kind also decides which runtime types target and json
     * must have.
     */
    public final int kind;
    public final Object target;
    public final boolean forced;
    public final Object json;
    /**
     * Kind 0 passes it to connectToGameServer, kind 1 shows it as a notice or link, kind 2 uses it
     * as the image name, and the failure paths of kinds 0 and 1 show it as alert text.
     */
    public final String message;

    /**
     * target is stored as a Callback, but run casts it to MultiHandler, MultiPurposeHandler or
     * ResponseHandler according to kind, so a mismatched pairing throws ClassCastException before
     * any try block is reached.
     */
    public JsonResponseTask(Callback task, boolean forced, JsonObject json, String message, int kind) {
        this.kind = kind;
        this.target = task;
        this.forced = forced;
        this.json = json;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                JsonObject gameData = (JsonObject) json;
                MultiHandler requestHandler = (MultiHandler) target;
                LauncherActivity activity = (LauncherActivity) requestHandler.target;
                // A null binding drops the response without touching the UI.
                if (activity.binding != null) {
                    boolean noError = !forced;
                    try {
                        if (noError) {
                            // Gson returns null for a missing member, so an absent key throws
                            // NullPointerException here and the catch below shows the JSON error
                            // snackbar; a non-numeric value throws NumberFormatException with the
                            // same result.
                            int vr = gameData.get("ver-min").getAsInt();
                            // Example: a ver-min of 160 opens the update screen and closes this
                            // one, while 159 or lower continues startup.
                            if (vr > 159) {
                                Intent intentToLaunchNewVersion = new Intent(activity, UpdateActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if an UpdateActivity is already in
                                // the task, the activities above it are finished.
                                intentToLaunchNewVersion.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intentToLaunchNewVersion);
                                activity.closeActivity();
                            } else {
                                int version = gameData.get("version").getAsInt();
                                boolean ads = gameData.get("ads").getAsBoolean();
                                boolean fix = gameData.get("fix").getAsBoolean();
                                // Set before the editor writes it, so the stored inicio flag and
                                // the value passed to connectToGameServer are both true.
                                activity.initialized = true;
                                SharedPreferences.Editor editor = activity.preferences.edit();
                                editor.putInt("version", version);
                                editor.putBoolean("inicio", activity.initialized);
                                editor.putBoolean("fix", fix);
                                editor.putBoolean("ads", ads);
                                // commit writes synchronously and reports success; if it fails,
                                // the progress update, afterUpdate and the server connection are
                                // all skipped and no error is shown.
                                if (editor.commit()) {
                                    activity.progressBar.setProgress(100);
                                    Log.d("LauncherActivity", "UPDATED Launcher");
                                    LauncherActivity.afterUpdate(activity);
                                    activity.connectToGameServer(this.message, activity.initialized);
                                }
                            }
                        } else {
                            // Failure path: the message becomes the alert text, and its close
                            // button, value 0 of DialogButtonListener, calls finishLaunch.
                            AlertBuilder builder = activity.alertBuilder;
                            if (builder != null) {
                                builder.params.message = this.message;
                                builder.setPositiveButton(activity.getString(R.string.cerrar), new DialogButtonListener(requestHandler, 0));
                                activity.alertDialog = activity.alertBuilder.show();
                            }
                        }

                    } catch (Exception e) {
                        // Pending crash reports are sent before this one is recorded; the user
                        // only sees a short red snackbar anchored on the view with id view.
                        activity.crashlytics.sendUnsentReports();
                        activity.crashlytics.recordException(e);
                        Log.e("LauncherActivity", "JSON Error: " + e.getMessage());
                        Context context = activity.getApplicationContext();
                        activity.snackbar = Snackbar.make(activity.findViewById(R.id.view), activity.getString(R.string.error_json), Snackbar.LENGTH_SHORT);
                        activity.snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        activity.snackbar.show();
                    }
                }
            }

            case 1 -> {
                JsonObject gameData = (JsonObject) json;
                // Same check as kind 0, but ads and fix are read before the version test, so a
                // missing ads or fix member fails even when an update is required.
                MultiPurposeHandler requestHandler = (MultiPurposeHandler) target;
                MainActivity activity = (MainActivity)requestHandler.target;
                if (activity.binding != null) {
                    boolean noError = !forced;
                    try {
                        if (noError) {
                            boolean ads = gameData.get("ads").getAsBoolean();
                            boolean fix = gameData.get("fix").getAsBoolean();
                            int version = gameData.get("ver-min").getAsInt();
                            // Example: a ver-min of 160 opens the update screen; a ver-min of 159
                            // with a version of 160 stores the flags and then offers the
                            // newer-version dialog below.
                            int versionPrograma = 159;
                            if (version > versionPrograma) {
                                Intent intent = new Intent(activity, UpdateActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intent);
                                activity.closeActivity();
                            } else {

                                String hiddenMessage;
                                SharedPreferences.Editor prefEditor = activity.hideMessagePrefs.edit();
                                int newVersion = gameData.get("version").getAsInt();
                                prefEditor.putInt("version", newVersion);
                                prefEditor.putBoolean("ads", ads);
                                prefEditor.putBoolean("fix", fix);
                                // apply writes in the background and returns nothing, so, unlike
                                // in kind 0, the dialogs below do not wait for the write.
                                prefEditor.apply();
                                // The newer-version dialog has three buttons: positive and neutral
                                // use RateOrUpdateClickListener values 3 and 4, and negative has
                                // no listener.
                                if (newVersion > versionPrograma) {
                                    if (activity.binding != null && activity.alertBuilder != null) {
                                        Log.e("MainActivity", "Update version: " + newVersion);

                                        activity.alertBuilder.params.title = activity.getString(R.string.nueva_version);
                                        activity.alertBuilder.params.message = activity.getString(R.string.descargar_actualizacion);
                                        activity.alertBuilder.setPositiveButton(activity.getString(R.string.ok), new RateOrUpdateClickListener(requestHandler, 3));
                                        activity.alertBuilder.params.neutralText = activity.getString(R.string.mas_tarde);
                                        activity.alertBuilder.params.neutralListener = new RateOrUpdateClickListener(requestHandler, 4);
                                        activity.alertBuilder.setNegativeButton(activity.getString(R.string.cancelar), null);
                                        activity.alertDialog = activity.alertBuilder.show();
                                    }
                                } else if (!this.message.isEmpty()) {
                                    hiddenMessage = activity.hideMessagePrefs.getString("hideMessage", null);
                                    // A message equal to the string stored under hideMessage is
                                    // not shown again.
                                    if (!this.message.equals(hiddenMessage)) {
                                        if (!this.message.contains("https://")) {
                                            if (activity.alertBuilder != null) {
                                                activity.alertBuilder.params.title = activity.getString(R.string.te_ayuda);
                                                activity.alertBuilder.params.message = this.message;
                                                activity.alertBuilder.params.neutralText = activity.getString(R.string.nunca);
                                                activity.alertBuilder.params.neutralListener = new StringDialogClickListener(requestHandler, this.message, 2);
                                                activity.alertBuilder.setNegativeButton(activity.getString(R.string.cancelar), null);
                                                activity.alertDialog = activity.alertBuilder.show();
                                            }
                                        } else if (activity.alertBuilder != null) {
                                            activity.alertBuilder.params.title = activity.getString(R.string.link_externo);
                                            // The link text is appended to the
                                            // link_externo_message string, so the dialog shows
                                            // both.
                                            activity.alertBuilder.params.message = activity.getString(R.string.link_externo_message) + this.message;
                                            activity.alertBuilder.setPositiveButton(activity.getString(R.string.acceder), new StringDialogClickListener(requestHandler, this.message, 0));
                                            activity.alertBuilder.params.neutralText = activity.getString(R.string.nunca);
                                            activity.alertBuilder.params.neutralListener = new StringDialogClickListener(requestHandler, this.message, 1);
                                            activity.alertBuilder.setNegativeButton(activity.getString(R.string.cancelar), null);
                                            activity.alertDialog = activity.alertBuilder.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            AlertBuilder builder = activity.alertBuilder;
                            if (builder != null) {
                                // The title is cleared because the builder is shared and the
                                // dialogs above set a title on it.
                                builder.params.title = "";
                                builder.params.message = this.message;
                                builder.setPositiveButton(activity.getString(R.string.cerrar), new RateOrUpdateClickListener(requestHandler, 0));
                                activity.alertDialog = activity.alertBuilder.show();
                            }
                        }


                    } catch (Exception e) {
                        // Same reporting and red snackbar as kind 0, stored in errorSnackbar
                        // instead.
                        activity.crashlytics.sendUnsentReports();
                        activity.crashlytics.recordException(e);
                        Log.e("MainActivity", "JSON Error: " + e.getMessage());

                        activity.errorSnackbar = Snackbar.make(activity.findViewById(R.id.view), activity.getString(R.string.error_json), Snackbar.LENGTH_SHORT);
                        activity.errorSnackbar.getView().setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.red));
                        activity.errorSnackbar.show();
                    }
                }
                return;
            }
            case 2 -> {
                JsonObject gameData = (JsonObject) json;
                // For this kind, message carries the image name that is handed to processResponse.
                String imageName = this.message;
                ImageFragment fragment = (ImageFragment) ((ResponseHandler) target).target;
                if (fragment.binding != null) {
                    boolean failed = forced;
                    try {
                        // A failed request shows the image_unavailable toast and hides the
                        // progress bar; a response without a base64 member changes nothing, so the
                        // progress bar stays as it is.
                        if (!failed && !gameData.isJsonNull()) {
                            if (fragment.binding != null && gameData.has("base64")) {
                                // processResponse runs before decoding, so it receives the
                                // response even if the base64 text later fails to decode.
                                ImageFragment.processResponse(fragment, gameData, imageName);
                                fragment.binding.progressBar.setVisibility(View.GONE);
                                byte[] bytes = Base64.decode(gameData.get("base64").getAsString(), Base64.DEFAULT);
                                if (bytes != null) {
                                    fragment.binding.imageView.setVisibility(View.VISIBLE);
                                    // decodeByteArray returns null for bytes that are not an
                                    // image, and setImageBitmap(null) then leaves the view visible
                                    // but empty.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    fragment.binding.imageView.setImageBitmap(bitmap);
                                    fragment.binding.progressBar.setVisibility(View.GONE);
                                }
                            }
                        } else if (fragment.binding != null) {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.image_unavailable), Toast.LENGTH_SHORT).show();
                            fragment.binding.progressBar.setVisibility(View.GONE);
                        }
                    } catch (IllegalStateException | ClassCastException | UnsupportedOperationException
                             | IllegalArgumentException e) {
                        // Gson accessors throw the first three types for values of the wrong kind
                        // (a JSON null), Base64.decode the last for invalid text; the progress bar
                        // is still hidden afterwards.
                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                        crashlytics.sendUnsentReports();
                        crashlytics.recordException(e);
                        // Exceptions without a message are still reported to Crashlytics but are
                        // not logged.
                        if (e.getMessage() != null) {
                            Log.e("ImageFragment", "No response " + e.getMessage());
                        }
                        ImageBinding binding = fragment.binding;
                        if (binding != null) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Kind 3 from the four-argument constructor, and any other unmatched kind, ends here,
            // and the fields are passed on unchanged.
            default -> SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, (CrashlyticsReport.Session.Event) this.json, this.message, this.forced);
        }
    }

    /**
     * Crash report form: target holds the coordinator, json the event, and forced the boolean
     * passed on to the coordinator.
     */
    public JsonResponseTask(SessionReportingCoordinator coordinator, CrashlyticsReport.Session.Event event, String message, boolean forced) {
        this.kind = 3;
        this.target = coordinator;
        this.json = event;
        this.message = message;
        this.forced = forced;
    }
}
