/*
 * Routes callbacks from navigation menus, swipe-to-refresh, fragment results, Firebase task
 * chains, in-app messaging streams, SQLite helper creation and input-method content to one bound
 * target object. The class keeps no state of its own beyond its two immutable fields, so any state
 * it touches lives on the target, such as a fragment's refresh timestamp or an event store's
 * database. Most methods only cast the target and forward it with their argument. onRefresh,
 * onFragmentResult, runDatabaseTask, postRequest and commitContent hold real logic: refresh
 * throttling, result restoring, transactional table updates, a gzip HTTP upload and building a
 * content payload.
 */
package app.dispatch

import actionbar.SupportBar
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.sqlite.db.SupportSQLiteOpenHelper
import callbacks.TransitionCallback
import campaigns.CampaignContent
import cct.EncodeResult
import cct.HttpRequest
import cct.UploadBackend
import com.fenmevex.bolitacubana.MainActivity
import com.fenmevex.bolitacubana.R
import com.fenmevex.bolitacubana.ui.home.FloridaFragment
import com.fenmevex.bolitacubana.ui.home.GeorgiaFragment
import com.fenmevex.bolitacubana.ui.home.NewYorkFragment
import com.fenmevex.bolitacubana.ui.home.sevendays.SevenDaysFragment
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza
import com.fenmevex.bolitacubana.ui.pronostico.ImageFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.gson.JsonParser
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import contentinfo.ContentInfoImpl
import emitter.BufferedEmitter
import eventtransport.EventTransport
import fetch.CampaignsResponse
import framework.PlatformOpenHelper
import functions.ValueConsumer
import functions.ValuePredicate
import guard.GuardedSection
import holder.ContentValuesHolder
import app.dispatch2.MultiHandler
import logging.TransportLog
import metrics.EventDropped
import persistence.SqlEventStore
import platform.PlatformContentInfoBuilder
import response.UploadResponse
import stream.EventSink
import stream.SourceSubscriber
import transform.PayloadTransformer
import uploader.DbHolder
import viewsupport.ContentInfoBuilder
import viewsupport.LegacyContentInfoBuilder
import viewsupport.ViewSupport
import widget.ContentEditText
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.ParseException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch

/**
 * One class stands in for many callback interfaces. `target` is the object each callback forwards
 * to, and `kind` picks the branch in methods that switch on it: 1–3 and others for
 * onRefresh, 4 and others for onFragmentResult, 14–15 and others for handle, 16–19 and others for
 * then(task), 20–21 and others for accept, 28 and others for runDatabaseTask. Methods that do not
 * switch ignore `kind`, so a mismatched kind and target fails with a ClassCastException at the
 * cast.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    NavigationBarView.OnItemSelectedListener, FragmentResultListener, SourceSubscriber, ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface, SupportSQLiteOpenHelper.Factory, SwipeRefreshLayout.OnRefreshListener,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, ValueConsumer, ValuePredicate,
    SuccessContinuation<Any?, Any?>, PayloadTransformer, GuardedSection {

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // NavigationUI returns true only when the menu item matched a destination that the
        // controller could navigate to, and the bar uses this to decide whether to show the item
        // as selected.
        return NavigationUI.onNavDestinationSelected(menuItem, target as NavController);
    }

    override fun accept(value: Any?) {
        // The value's runtime type must match the branch: a triggered message for kind 20 and a
        // campaigns response for 21 and any other kind.
        when (kind) {
            20 -> FirebaseInAppMessaging.a(target as FirebaseInAppMessaging, value as TriggeredInAppMessage?)
            21 -> (target as AnalyticsEventsManager).updateContextualTriggers(value as CampaignsResponse?)
            else -> (target as TestDeviceHelper).processCampaignFetch(value as CampaignsResponse?)
        }
    }

    override fun apply(event: Any?): Any? {
        // Ignores kind, so the target must be an EventGDTLogger and every event must be a
        // SessionEvent, or the cast throws.
        return EventGDTLogger.a(target as EventGDTLogger, event as SessionEvent)
    }

    override fun onRefresh() {
        // The four branches share one throttle: a pull within 5000 ms of the last accepted refresh
        // only stops the spinner. For example, with the last refresh at 10,000 ms elapsed, a pull
        // at 13,000 gives 3,000 and is dropped, while a pull at 15,500 gives 5,500 and reloads.
        when (kind) {
            1 -> {
                val fragment = target as FloridaFragment
                // A null binding means the fragment's view is gone, so the pull is ignored
                // entirely and the spinner is left as it is.
                if (fragment.binding != null) {
                    // elapsedRealtime is monotonic since boot, so changing the wall clock cannot
                    // skip or force the throttle.
                    if (SystemClock.elapsedRealtime() - fragment.lastRefreshTime < 5000L) {
                        fragment.swipeRefresh.isRefreshing = false
                    } else {
                        // The timestamp is stamped before updateData runs, so a second pull during
                        // a slow load is throttled too.
                        fragment.lastRefreshTime = SystemClock.elapsedRealtime()
                        // Binding is checked again because the snackbar needs the activity's
                        // nav_view as its anchor; if there is no activity, the reload still runs
                        // without the hint.
                        if (fragment.getActivity() != null && fragment.binding != null) {
                            fragment.snackbar = Snackbar.make(fragment.requireActivity().findViewById<View>(R.id.nav_view)!!, fragment.getString(
                                R.string.update_list_btn_hint), Snackbar.LENGTH_SHORT)
                            fragment.snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireActivity().getApplicationContext(), R.color.colorAccent))
                            fragment.snackbar.show()
                        }

                        Log.d("FloridaFragment", "UPDATE btn")
                        fragment.updateData()
                    }
                }
            }

            2 -> {
                val fragment = target as GeorgiaFragment
                // Same throttle and snackbar flow as the Florida branch, using this fragment's own
                // timestamp and refresh layout.
                if (fragment.binding != null) {
                    if (SystemClock.elapsedRealtime() - fragment.lastRefreshTime < 5000L) {
                        fragment.swipeRefreshLayout.isRefreshing = false
                    } else {
                        fragment.lastRefreshTime = SystemClock.elapsedRealtime()
                        if (fragment.getActivity() != null && fragment.binding != null) {
                            fragment.snackbar = Snackbar.make(fragment.requireActivity().findViewById<View>(R.id.nav_view)!!, fragment.getString(
                                R.string.update_list_btn_hint), Snackbar.LENGTH_SHORT)
                            fragment.snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireActivity().getApplicationContext(), R.color.colorAccent))
                            fragment.snackbar.show()
                        }

                        Log.d("GeorgiaFragment", "UPDATE btn")
                        fragment.updateData()
                    }
                }
            }

            3 -> {
                val fragment = target as NewYorkFragment
                // Same throttle and snackbar flow as the Florida branch, using this fragment's own
                // timestamp and refresh layout.
                if (fragment.binding != null) {
                    if (SystemClock.elapsedRealtime() - fragment.lastRefreshTime < 5000L) {
                        fragment.swipeRefresh.isRefreshing = false
                    } else {
                        fragment.lastRefreshTime = SystemClock.elapsedRealtime()
                        if (fragment.getActivity() != null && fragment.binding != null) {
                            fragment.snackbar = Snackbar.make(fragment.requireActivity().findViewById<View>(R.id.nav_view)!!, fragment.getString(
                                R.string.update_list_btn_hint), Snackbar.LENGTH_SHORT)
                            fragment.snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireActivity().getApplicationContext(), R.color.colorAccent))
                            fragment.snackbar.show()
                        }

                        Log.d("NewYorkFragment", "UPDATE btn")
                        fragment.updateData()
                    }
                }
            }

            else -> {
                // Any kind other than 1–3 lands here, so the target must be an Adivinanza; this
                // branch shows no snackbar and adds error handling instead.
                val fragment = target as Adivinanza
                if (fragment.binding != null) {
                    if (SystemClock.elapsedRealtime() - fragment.lastRefreshTime < 5000L) {
                        fragment.swipeRefresh.isRefreshing = false
                    } else {
                        fragment.lastRefreshTime = SystemClock.elapsedRealtime()
                        // The manual flag is set before loading, so updateData can tell a
                        // pull-to-refresh from other loads.
                        fragment.manualRefresh = true

                        try {
                            fragment.updateData()
                        } catch (e: Exception) {
                            // Pending crash reports are flushed first, then this exception is
                            // recorded, and the spinner is stopped only while the view still
                            // exists.
                            fragment.crashlytics.sendUnsentReports()
                            fragment.crashlytics.recordException(e)
                            if (fragment.binding != null) {
                                fragment.swipeRefresh.isRefreshing = false
                            }

                            if (e.message != null) {
                                Log.e("Adivinanza", e.message!!)
                            }

                            // The exception is rethrown wrapped, so a failed refresh still ends in
                            // a crash after it has been reported.
                            throw RuntimeException(e)
                        }
                    }
                }
            }
        }
    }

    override fun runDatabaseTask(): Any? {
        val source = target
        when (kind) {
            // Clears every dropped-event row and stamps the last metrics upload time inside one
            // transaction, so both changes apply or neither does. This branch falls through and
            // returns null.
            28 -> {
                val store = (source as DbHolder).eventStore as SqlEventStore
                val db = store.getDatabase()
                db.beginTransaction()

                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The clock value is written straight into the SQL text; the clock is expected
                    // to supply a number.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.getTime()}")
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction in finally rolls back when either statement threw, because
                    // setTransactionSuccessful was never reached.
                    db.endTransaction()
                }
            }

            else -> {
                // For any kind other than 28, the target must be the SqlEventStore itself and not
                // a DbHolder.
                source as SqlEventStore
                val defaultCount = EventDropped.defaultCount
                val data = ContentValuesHolder(7)
                data.window = null
                data.entries = ArrayList<Any>()
                data.totals = null
                data.namespace = ""
                val hashMap = HashMap<Any, Any>()
                val database = source.getDatabase()
                database.beginTransaction()

                return try {
                    // TransitionCallback walks the cursor of (log_source, reason, count) rows,
                    // filling hashMap and the holder, and its result becomes the EventDropped
                    // returned here.
                    val result = SqlEventStore.tryWithCursor(
                        database
                            .rawQuery(
                                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                arrayOfNulls<String>(0) as Array<String>?
                            ), TransitionCallback(source, hashMap, data, 8)
                    ) as EventDropped
                    // The transaction is marked successful only after the cursor callback finishes
                    // without throwing.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
        }
        return null
    }

    /**
     * The request key in string is not read; kind alone picks the receiving fragment.
     */
    override fun onFragmentResult(string: String, bundle: Bundle) {
        when (kind) {
            4 -> {
                val fragment = target as SevenDaysFragment

                // These two steps run before the name check, so the fragment counts as built and
                // keeps the bundle even when the result carries no name.
                fragment.viewBuilt.set(true)
                fragment.savedState = bundle
                var cachedJson: String? = null
                val name = bundle.getString("name", null as String?)
                Log.d("SevenDaysFragment", "setFragmentResultListener")
                if (name != null) {
                    fragment.savedFileName = name
                    if (fragment.getActivity() != null) {
                        // The name is persisted under nameJsonSeven, so the chosen file survives
                        // beyond this fragment instance.
                        PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity().applicationContext)
                            .edit().putString("nameJsonSeven", name).apply()
                        if ((fragment.getActivity() as MainActivity).getSupportBar() != null) {
                            val supportActionBar: SupportBar = (fragment.getActivity() as MainActivity).getSupportBar()
                            val title = fragment.buildTitle()
                            val toolbarWrapper = supportActionBar.toolbarWrapper
                            // The wrapper always records the new title, but the toolbar is updated
                            // only when DISPLAY_SHOW_TITLE is set in its display options.
                            toolbarWrapper.titleSet = true
                            toolbarWrapper.title = title
                            if ((toolbarWrapper.displayOptions and ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                                val toolbar: Toolbar = toolbarWrapper.toolbar
                                toolbar.setTitle(title)
                                // titleSet was set to true just above, so this check always
                                // passes, and accessibility services then get the same title.
                                if (toolbarWrapper.titleSet) {
                                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title)
                                }
                            }
                        }

                        try {
                            // An IOException while reading leaves cachedJson null, and the cached
                            // content is then silently skipped.
                            cachedJson = fragment.readCachedJson(fragment.savedFileName)
                        } catch (e: IOException) {
                        }

                        if (cachedJson != null) {
                            // asJsonObject throws if the cached text parses to something other
                            // than a JSON object; only ParseException from populateFromJson is
                            // swallowed below.
                            val json = JsonParser.parseString(cachedJson).asJsonObject
                            Log.d("SevenDaysFragment", json.toString())
                            if (!json.isJsonNull) {
                                try {
                                    fragment.populateFromJson(json)
                                } catch (e: ParseException) {
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Any kind other than 4 expects an ImageFragment; encoding failures are reported
                // to Crashlytics and then rethrown, so they still crash.
                val fragment = target as ImageFragment
                try {
                    fragment.loadFromResult(bundle)
                } catch (e: UnsupportedEncodingException) {
                    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                    firebaseCrashlytics.sendUnsentReports()
                    firebaseCrashlytics.recordException(e as Throwable)
                    throw RuntimeException(e as Throwable)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun postRequest(input: Any?): EncodeResult {
        val request = input as HttpRequest
        val backend = target as UploadBackend
        val url: URL = request.url
        var tag = TransportLog.getTag("CctTransportBackend")
        // Level 4 is Log.INFO, so the URL is logged only when info logging is on for this tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        // Redirects are not followed automatically, so 301, 302 and 307 reach the caller as
        // results together with their Location.
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.doOutput = true
        connection.requestMethod = "POST"
        // The body is sent gzip-compressed as JSON, and the headers must match what the writer
        // below produces.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey: String? = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The use blocks close the gzip stream before the output stream, which writes the gzip
            // trailer before the response is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    backend.dataEncoder.encode(
                        request.requestBody, BufferedWriter(
                            OutputStreamWriter(gzipStream)
                        )
                    )
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the IOException clause, or they would be reported as 400.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return EncodeResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return EncodeResult(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return EncodeResult(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return EncodeResult(400, null, 0L)
        }

        val responseCode = connection.responseCode
        tag = TransportLog.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", responseCode))
        }

        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any code other than 200 or these three redirects returns with no URL and zero wait time,
        // and its body is not read.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return EncodeResult(responseCode, null, 0L)
            } else {
                val inputStream = connection.inputStream
                return inputStream.use {
                    // The response is decompressed only when the server labels it exactly gzip;
                    // otherwise the raw stream is parsed.
                    val responseStream: InputStream = if (
                        "gzip" == connection.getHeaderField("Content-Encoding")
                    ) GZIPInputStream(inputStream) else inputStream
                    responseStream.use {
                        // Only the wait time is kept from the parsed response body.
                        val waitMillis = UploadResponse.parse(
                            BufferedReader(
                                InputStreamReader(responseStream)
                            )
                        ).waitMillis
                        EncodeResult(responseCode, null, waitMillis)
                    }
                }
            }
        } else {
            val location = connection.getHeaderField("Location")
            // For a redirect, the Location header becomes the URL to retry against.
            return EncodeResult(responseCode, URL(location), 0L)
        }
    }

    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = config.callback
        val name = config.name
        // A null or empty name is rejected before any helper is built, so the database cannot be
        // unnamed.
        if (name != null && name.length != 0) {
            return PlatformOpenHelper(context, name, callback, true, true)
        } else {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
    }

    /**
     * Delivers content committed by an input method to the target, which must be a
     * ContentEditText. It returns true only when performReceiveContent returns null, and false
     * when the permission request fails.
     */
    fun commitContent(inputContentInfoCompat: MultiHandler, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var result = false
        var extras: Bundle? = opts
        // On API 25 and up, when bit 1 of flags is set, read permission is requested first; if
        // that throws, the content is dropped and false is returned.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfoCompat.target as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return result
            }

            val parcelable = (inputContentInfoCompat.target as ContentInfoImpl).getInputContentInfo() as Parcelable?
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val description = (inputContentInfoCompat.target as ContentInfoImpl).getDescription()
        val contentInfo = inputContentInfoCompat.target as ContentInfoImpl
        val data = ClipData(description, ClipData.Item(contentInfo.getContentUri()))
        val builder: ContentInfoBuilder
        // Both builders get the same clip and source 2, so the payload has the same content on
        // every API level; only the builder class differs.
        if (sdkInt >= 31) {
            builder = PlatformContentInfoBuilder(data, 2)
        } else {
            val legacyBuilder = LegacyContentInfoBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = data
            legacyBuilder.source = 2
        }
        builder.setLinkUri(contentInfo.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // The target is cast to ContentEditText here, so this dispatcher must have been built with
        // that view as its target.
        if (ViewSupport.performReceiveContent(target as ContentEditText, payload) == null) {
            result = true
        }
        return result
    }

    override fun handle(provider: Provider<Any?>) {
        // The provider is passed through unchanged: the proxy for kind 14, the listener for 15,
        // and an analytics connector for any other kind.
        when (kind) {
            14 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, uncheckedCast(provider))
            15 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, uncheckedCast(provider))
            else -> ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, uncheckedCast(provider))
        }
    }

    override fun logEvent(bytes: ByteArray) {
        // Ignores kind, so the target must be an EventTransport; the bytes are forwarded as they
        // are.
        TransportClientModule.a(target as EventTransport, bytes)
    }

    override fun onEventTrigger(s: String?) {
        // The trigger string, which may be null, goes to the sink held as target.
        ProgrammaticContextualTriggerFlowableModule.a(target as EventSink, s)
    }

    override fun subscribe(emitter: EventSink) {
        // The subscribe call relies on the emitter being a BufferedEmitter, and the cast throws
        // for any other sink.
        ProgrammaticContextualTriggerFlowableModule.b(target as ProgrammaticContextualTriggerFlowableModule, emitter as BufferedEmitter)
    }

    override fun test(value: Any?): Boolean {
        // Here the target is a String passed along with each campaign, so this predicate instance
        // is bound to that one value.
        return InAppMessageStreamManager.j(target as String, value as CampaignContent?)
    }

    override fun then(result: Any?): Task<Any?> {
        // This success continuation ignores kind; the target is the fetch response and the result
        // must be a ConfigContainer.
        return uncheckedCast(ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse?, result as ConfigContainer?))
    }

    /**
     * Picks the forwarding call by kind: 16–19 for the listed targets, and any other kind treats
     * the target as a Task.
     */
    override fun then(task: Task<Any?>): Any? {
        val result: Any?
        when (kind) {
            16 -> {
                result = SessionReportingCoordinator.b(target as SessionReportingCoordinator, uncheckedCast(task))
            }

            17 -> {
                result = Utils.a(target as CountDownLatch, uncheckedCast(task))
            }

            18 -> {
                result = CrashlyticsWorker.d(target as Runnable, uncheckedCast(task))
            }

            19 -> {
                result = CrashlyticsWorker.e(uncheckedCast(target as SuccessContinuation<*, *>), uncheckedCast(task))
            }

            else -> {
                // Unlike the other branches, here the target itself is a Task, and it is passed
                // alongside the completed one.
                result = FirebaseRemoteConfig.d(uncheckedCast(target as Task<*>), uncheckedCast(task))
            }
        }

        return result
    }

    // Bridges the raw generic types that the callbacks are handed
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T

}
