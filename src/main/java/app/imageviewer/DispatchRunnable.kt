/*
 * Carries three untyped arguments and a kind number, and on run picks one task by that number and
 * casts the arguments to the types that task needs. Kind 0 reconciles a server listing of files
 * with the listing saved by an Adivinanza screen, then either downloads what changed or shows the
 * data. Kind 1 reports a finished WorkRunner to its WorkProcessor's listeners. Kinds 2 and 3 work
 * with view and fragment transition objects, and kinds 4 to 8 forward the arguments to Firebase
 * Performance and Remote Config helpers. Every other value starts EmojiCompat font loading on a
 * given executor, and each instance does only its own kind's task per run call.
 */
package app.imageviewer

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.D0_2
import androidx.fragment.app.I_2
import androidx.fragment.app.K0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.o_2
import androidx.fragment.app.y0_2
import androidx.work.r_2
import app.render.MultiPurposeHandler
import com.fenmevex.bolitacubana.R
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.gson.JsonObject
import emojiconfig.EmojiConfig
import emojiinit.BackgroundEmojiLoader
import emojimetadata.ExecutorLoaderCallback
import emojimetadata.FontMetadataLoader
import emojisupport.DefaultEmojiConfig
import emojisupport.EmojiLoaderCallback
import futures.ResultFuture
import futures.SettableResultFuture
import work.ExecutedListener
import work.WorkProcessor
import work.WorkRunner
import workspec.WorkId
import workspec.WorkSpecIds

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The type and meaning of first, second and third depend on kind, as decoded in run; a value of
 * the wrong type is not caught here but makes a cast throw ClassCastException when run is called.
 */
public class DispatchRunnable(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val kind: Int,
) : Runnable {

    /**
     * Serves kind 1, with first the WorkProcessor, second the runner's result future and third the
     * WorkRunner that finished.
     */
    private fun notifyWorkExecuted() {
        val processor = first as WorkProcessor
        val future: ResultFuture<*> = second as SettableResultFuture<*>
        val runner = third as WorkRunner
        // A failed or interrupted run keeps the default of being rescheduled.
        var reschedule = true
        try {
            // Blocks until the future completes; the Boolean it holds replaces the default only
            // when get returns normally, and that flag is what every listener receives.
            reschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        // Holding the processor lock makes the runner lookup, its removal and the listener calls
        // one step for any other code that locks the same object.
        synchronized(processor.lock) {
            val workId: WorkId = WorkSpecIds.generationalId(runner.workSpec)
            val workSpecId: String = workId.workSpecId
            // Identity check: the entry is removed only if it is still this very runner, so a
            // different runner registered under the same workSpecId stays in place.
            if (processor.getRunner(workSpecId) === runner) {
                processor.cleanUpRunner(workSpecId)
            }
            r_2.d().a(
                WorkProcessor.TAG,
                "${WorkProcessor::class.java.simpleName} $workSpecId executed; reschedule = $reschedule",
            )
            // Listeners run in list order while the lock is still held, each getting the
            // generational id and the same reschedule flag.
            for (listener in processor.executedListeners as ArrayList<ExecutedListener>) {
                listener.onExecuted(workId, reschedule)
            }
        }
    }

    /**
     * Each branch returns after its task; kinds 0 to 8 are matched exactly, and any other value,
     * including negatives, falls through to the emoji loading branch.
     */
    public override fun run() {
        when (kind) {
            0 -> {
                // first is a handler whose target must be an Adivinanza; if that screen has no
                // activity or no binding, this branch does nothing at all.
                val adivinanza = (first as MultiPurposeHandler).target as Adivinanza
                if (adivinanza.activity != null && adivinanza.binding != null) {
                    // second is a shared failure flag; if it is already set, or the response in
                    // third is null or has no keys, reconciliation is skipped and displayData
                    // below is called directly.
                    val failed = second as AtomicBoolean
                    if (!failed.get()) {
                        val response = third as JsonObject?
                        if (response != null && !response.keySet().isEmpty()) {
                            // Collect files that are new or changed on the server.
                            try {
                                // Each response key names a file and maps to a long value; this
                                // loop only queues names into pendingDownloads and never deletes
                                // anything, and it stops early if the binding is cleared
                                // meanwhile.
                                for (key in response.keySet()) {
                                    if (adivinanza.binding == null) {
                                        break
                                    }
                                    // An "error" key sets `failed`, which skips deleting and
                                    // saving below. This path ends at the log and return without
                                    // calling displayData.
                                    if (key == "error") {
                                        failed.set(true)
                                        Toast.makeText(
                                            adivinanza.activity,
                                            adivinanza.getString(R.string.service_unavailable),
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                        adivinanza.swipeRefresh.setRefreshing(false)
                                        adivinanza.binding.statusView.visibility = View.GONE
                                        break
                                    }
                                    val savedFiles = adivinanza.savedFiles
                                    if (savedFiles != null) {
                                        if (savedFiles.has(key)) {
                                            // A file already in the saved listing is queued only
                                            // when isOutdated returns true for the server's value;
                                            // a name missing from the listing is always queued.
                                            if (Adivinanza.isOutdated(adivinanza, key, response.get(key).asLong)) {
                                                adivinanza.pendingDownloads.add(key)
                                                Log.i("Adivinanza", "File Updated: $key")
                                            }
                                            continue
                                        }
                                        Log.i("Adivinanza", "File Added: $key")
                                        adivinanza.pendingDownloads.add(key)
                                        continue
                                    }
                                    // With no saved listing at all, every key in the response is
                                    // queued for download.
                                    Log.i("Adivinanza", "No savegame, File Added: $key")
                                    adivinanza.pendingDownloads.add(key)
                                }
                            } catch (e: NullPointerException) {
                                adivinanza.crashlytics.sendUnsentReports()
                                adivinanza.crashlytics.recordException(e)
                                if (e.message != null) {
                                    Log.e("Adivinanza", "IndexOutOfBoundsException: ${e.message}")
                                }
                            } catch (e: IndexOutOfBoundsException) {
                                adivinanza.crashlytics.sendUnsentReports()
                                adivinanza.crashlytics.recordException(e)
                                if (e.message != null) {
                                    Log.e("Adivinanza", "IndexOutOfBoundsException: ${e.message}")
                                }
                            }
                            // Example: saved {a:100, b:200} and response {a:150, c:300}: b is
                            // absent and a's value differs, so both are deleted and added to
                            // deletedFiles, while c needs no deletion; filesChanged is set for
                            // each such key.
                            if (!failed.get()) {
                                // Delete saved files that were removed or changed on the server.
                                val savedFiles = adivinanza.savedFiles
                                if (savedFiles != null) {
                                    for (key in savedFiles.keySet()) {
                                        if (adivinanza.binding == null) {
                                            break
                                        }
                                        if (!response.has(key)) {
                                            adivinanza.filesChanged.set(true)
                                            try {
                                                // A false result or a caught error leaves the key
                                                // out of deletedFiles and moves on, but filesChanged
                                                // stays set for it.
                                                if (!adivinanza.deleteStoredFile(key)) {
                                                    continue
                                                }
                                            } catch (e: RuntimeException) {
                                                adivinanza.crashlytics.recordException(e)
                                                Log.e("Adivinanza", "Error deleting File")
                                                continue
                                            } catch (e: IOException) {
                                                adivinanza.crashlytics.recordException(e)
                                                Log.e("Adivinanza", "Error deleting File")
                                                continue
                                            }
                                            adivinanza.deletedFiles.add(key)
                                            continue
                                        }
                                        if (response.get(key).asLong != adivinanza.savedFiles.get(key).asLong) {
                                            adivinanza.filesChanged.set(true)
                                            try {
                                                if (!adivinanza.deleteStoredFile(key)) {
                                                    continue
                                                }
                                            } catch (e: RuntimeException) {
                                                adivinanza.crashlytics.recordException(e)
                                                Log.e("Adivinanza", "Error deleting File for timestamp")
                                                continue
                                            } catch (e: IOException) {
                                                adivinanza.crashlytics.recordException(e)
                                                Log.e("Adivinanza", "Error deleting File for timestamp")
                                                continue
                                            }
                                            adivinanza.deletedFiles.add(key)
                                        }
                                    }
                                } else {
                                    Log.w("Adivinanza", "SAVE ERROR: filenames NULL")
                                }
                                // The response becomes the new in-memory listing only if saveJson
                                // reports success under the name resources; otherwise the old
                                // listing is kept and later comparisons use it.
                                if (adivinanza.saveJson(response, "resources")) {
                                    adivinanza.savedFiles = response
                                    Log.d("Adivinanza", "SAVE SUCCESS: ${adivinanza.savedFiles}")
                                }
                                // An empty queue means nothing needs fetching, so the data is
                                // shown now; a non-empty queue goes to downloadFiles and
                                // displayData is not called from this branch.
                                val pendingDownloads = adivinanza.pendingDownloads
                                if (pendingDownloads != null) {
                                    if (pendingDownloads.isEmpty()) {
                                        try {
                                            Adivinanza.displayData(adivinanza)
                                        } catch (e: UnsupportedEncodingException) {
                                            adivinanza.crashlytics.sendUnsentReports()
                                            adivinanza.crashlytics.recordException(e)
                                            // An encoding failure is recorded and rethrown
                                            // unchecked, so it propagates out of run to whatever
                                            // thread runs this task; the two displayData calls
                                            // below do the same.
                                            throw RuntimeException(e)
                                        }
                                    } else {
                                        Log.d("Adivinanza", "Descarga nueva")
                                        try {
                                            Adivinanza.downloadFiles(adivinanza, adivinanza.pendingDownloads)
                                        } catch (e: NullPointerException) {
                                            adivinanza.crashlytics.sendUnsentReports()
                                            adivinanza.crashlytics.recordException(e)
                                            if (e.message != null) {
                                                Log.e("Adivinanza", "IndexOutOfBoundsException: ${e.message}")
                                            }
                                        } catch (e: IndexOutOfBoundsException) {
                                            adivinanza.crashlytics.sendUnsentReports()
                                            adivinanza.crashlytics.recordException(e)
                                            if (e.message != null) {
                                                Log.e("Adivinanza", "IndexOutOfBoundsException: ${e.message}")
                                            }
                                        }
                                    }
                                } else {
                                    Log.d("Adivinanza", "Nada nuevo que descargar")
                                    try {
                                        Adivinanza.displayData(adivinanza)
                                    } catch (e: UnsupportedEncodingException) {
                                        adivinanza.crashlytics.sendUnsentReports()
                                        adivinanza.crashlytics.recordException(e)
                                        throw RuntimeException(e)
                                    }
                                }
                            }
                            // Every non-empty response returns here, so the displayData call below
                            // runs only for an already set flag or a null or empty response.
                            Log.d("Adivinanza", "Response is: $response")
                            return
                        }
                    }
                    try {
                        Adivinanza.displayData(adivinanza)
                    } catch (e: UnsupportedEncodingException) {
                        adivinanza.crashlytics.sendUnsentReports()
                        adivinanza.crashlytics.recordException(e)
                        throw RuntimeException(e)
                    }
                }
                return
            }
            1 -> {
                notifyWorkExecuted()
                return
            }
            2 -> {
                // first is the parent container and second the child; endViewTransition ends the
                // transition the container kept open for that child with startViewTransition,
                // before the effect in third is passed on.
                val container = first as ViewGroup
                val effect = third as e_2
                container.endViewTransition(second as View?)
                effect.c.a_3.c(effect)
                return
            }
            3 -> {
                val effect = third as o_2
                val inFragment: I_2 = (first as K0_2).c
                val outFragment: I_2 = (second as K0_2).c
                val transitionImpl: D0_2 = y0_2.a
                // The effect's flag picks whose enter transition callback is read: the second
                // fragment's when set, the first's otherwise.
                if (effect.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                return
            }
            4 -> {
                // Kinds 4 to 8 each cast the three fields to nullable types and pass them to one
                // static helper, so nulls pass the casts while a wrong type throws
                // ClassCastException.
                SessionManager.a(first as SessionManager?, second as Context?, third as PerfSession?)
                return
            }
            5 -> {
                TransportManager.f(first as TransportManager?, second as GaugeMetric?, third as ApplicationProcessState?)
                return
            }
            6 -> {
                TransportManager.c(first as TransportManager?, second as TraceMetric?, third as ApplicationProcessState?)
                return
            }
            7 -> {
                TransportManager.d(
                    first as TransportManager?,
                    second as NetworkRequestMetric?,
                    third as ApplicationProcessState?,
                )
                return
            }
            8 -> {
                ConfigGetParameterHandler.a(
                    first as BiConsumer<String, ConfigContainer>?,
                    second as String?,
                    third as ConfigContainer?,
                )
                return
            }
            else -> {
                // Any kind value not matched above lands here, with first the loader, second the
                // callback and third the thread pool.
                val loader = first as BackgroundEmojiLoader
                val callback = second as EmojiLoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    val config: EmojiConfig? = DefaultEmojiConfig.create(loader.context)
                    // A missing config is turned into an exception so that it takes the same
                    // failure path as every other error in this block.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is stored under the loader's own lock, and before load is
                    // called.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    // The wrapper pairs the callback with the executor; any error thrown here or
                    // earlier in the try, including a loader of another type, reaches the catch.
                    config.metadataLoader.load(ExecutorLoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    // On failure the callback is told and the pool is shut down, letting queued
                    // tasks finish but accepting no new ones.
                    callback.onFailed(e)
                    executor.shutdown()
                }
                return
            }
        }
    }
}
