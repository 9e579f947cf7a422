/*
 * Each instance plays one role chosen by kind, which the constructors set along with target, the
 * object it forwards to. Interface methods cast target to the type their role expects, so calling
 * a method outside the instance's role fails with ClassCastException. Roles include relaying web
 * messages with their ports, querying a content provider, logging profile install results and
 * wrapping a WebView provider factory. Another is handling OkHttp callbacks for a LauncherActivity
 * or GeorgiaFragment: these read the JSON body off the UI thread and post UI tasks built with this
 * instance. showResults then checks the JSON, caches the draws in preferences and fills the
 * fragment's views, while other roles balance ropes on a Stack or keep objects in a recycle pool.
 */
package app.dispatch2

import B4.o_2
import D4.X_2
import F0.P_2
import F0.Q_2
import F0.p0_2
import S.p_2
import S.w0_2
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.CorruptionException
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.fenmevex.bolitacubana.LauncherActivity
import com.fenmevex.bolitacubana.R
import com.fenmevex.bolitacubana.ui.home.GeorgiaFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody
import app.ui.actions.GeorgiaRefreshClick
import app.ui.actions.GeorgiaSnackbarTask
import app.ui.actions.JsonCallTask
import app.zenbelix.callbacks.JsonResponseTask
import app.zenbelix.callbacks.MessageDialogTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Stack
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

open class MultiHandler : WebMessageListenerBoundaryInterface, o.j, B4.n_2, D0.e_2, E1.j, p0_2, p_2, okhttp3.Callback, P.b_2,
        S.e_2, n_2, b0.a_2 {
    /**
     * Selects the role. The constructors set it, onFailure and onResponse route kind 15 to a
     * LauncherActivity and every other kind to a GeorgiaFragment, and toString adds detail only
     * for kinds 6 and 20.
     */
    @JvmField
    val kind: Int
    /**
     * The object this instance forwards to. Its type depends on kind, and each method casts it
     * without checking.
     */
    @JvmField
    var target: Any? = null

    /**
     * Generic form: the caller chooses the kind and must supply a target whose type matches the
     * methods that kind will receive.
     */
    constructor(obj: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = obj
    }

    // Marks every type from index "firstNullable" on as nullable.
    constructor(typeTable: X_2) : super() {
        this.kind = 9
        var types: List<*> = typeTable.n
        // The list is rewritten only when bit 1 of m is set; otherwise n is stored as given. With
        // o = 2 and four entries, entries 0 and 1 are kept and entries 2 and 3 are rebuilt. Any
        // rebuilt entry that fails isInitialized aborts construction with
        // UninitializedMessageException.
        if ((typeTable.m and 1) == 1) {
            val firstNullable = typeTable.o
            types = types.mapIndexed { index, item ->
                var type = item as D4.Q_2
                if (index >= firstNullable) {
                    val builder = D4.Q_2.p(type)
                    builder.o = builder.o or 2
                    builder.q = true
                    type = builder.e()
                    if (!type.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                }
                type
            }
        }
        this.target = types
    }

    /**
     * Kind 28: the stored function is what a() calls when it receives a CorruptionException.
     */
    constructor(produceNewData: (CorruptionException) -> Any?) : super() {
        this.kind = 28
        this.target = produceNewData
    }

    /**
     * Kind 17: the client may be null when no provider matches the uri. u() then returns null and
     * close() does nothing.
     */
    constructor(context: Context, uri: Uri) : super() {
        this.kind = 17
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(info: ContentInfo) : super() {
        this.kind = 20
        this.target = info
    }

    /**
     * Kind 23: on API 25 and up the three values go to X.f_2, and below that to A.c_2 with an
     * extra argument of 9.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) : super() {
        this.kind = 23
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = X.f_2(contentUri, description, linkUri)
        } else {
            this.target = A.c_2(contentUri, description, linkUri, 9)
        }
    }

    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            // Kind 11 keeps the null that target starts with, and kind 14 sets null explicitly, so
            // any method that casts to a non-null type fails on these kinds.
            11 -> {
            }
            // The Stack that balance pushes rope pieces onto and pops them from.
            12 -> target = Stack<Any>()
            14 -> target = null
            22 -> {
                // The API 26 check picks between T.o_2 and T.n_2. Both receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = T.o_2(this)
                } else {
                    target = T.n_2(this)
                }
            }
            26 -> {
                // Asynchronous main-thread handler; before API 28 the hidden constructor is called reflectively.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = O.f_2.a(mainLooper)
                } else {
                    // The fallback tries Handler(Looper, Callback, boolean) with true and no
                    // callback. If the constructor cannot be found, reached or instantiated, a
                    // warning is logged and a plain Handler on the main looper is used instead.
                    handler = try {
                        Handler::class.java
                                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                                .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor is unwrapped. A
                        // RuntimeException or Error cause is rethrown as is, and any other cause
                        // is wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            else -> {
                val chars: CharArray = L1.m_2.a
                // Every kind not listed above gets an empty ArrayDeque, the pool that recycle
                // offers objects into. It grows as needed.
                target = ArrayDeque<Any>(0)
            }
        }
    }

    /**
     * Passes the exception to the function stored by the kind 28 constructor and returns whatever
     * it produces. On any other kind the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(e: CorruptionException): Any? {
        return (target as (CorruptionException) -> Any?).invoke(e)
    }

    /**
     * This accessor and the three below are valid only on kind 20, where target is a ContentInfo.
     * They return the stored object or read its clip, source and flags.
     */
    override fun i(): ContentInfo {
        return (target as ContentInfo)
    }

    override fun b(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun h(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Kind 16 keeps only the layout. The second argument is not stored.
     */
    constructor(constraintLayout: ConstraintLayout?, recyclerView: RecyclerView?) : super() {
        this.kind = 16
        this.target = constraintLayout
    }

    /**
     * Wraps the raw message, its ports and the reply proxy as boundary interfaces, builds a W0.b_2
     * from them and passes it to the W0.c_2 listener held in target.
     */
    override fun onPostMessage(view: WebView?,
                               message: InvocationHandler?,
                               sourceOrigin: Uri?,
                               isMainFrame: Boolean,
                               replyProxy: InvocationHandler?) {
        val messageBoundaryInterface: WebMessageBoundaryInterface = (T5.b_2.d(
                WebMessageBoundaryInterface::class.java,
                message) as WebMessageBoundaryInterface
                )
        // Each port handler becomes a B4.p_2 created with (19, false) whose m holds the port
        // interface. The port array has the same length and order as the message's ports.
        val portBoundaryInterfaces: Array<InvocationHandler> = messageBoundaryInterface.getPorts()
        val array: Array<B4.p_2?> = arrayOfNulls(portBoundaryInterfaces.size)
        for (i in portBoundaryInterfaces.indices) {
            val port = B4.p_2(19, false)
            port.m = T5.b_2.d(
                    WebMessagePortBoundaryInterface::class.java,
                    portBoundaryInterfaces[i]
            ) as WebMessagePortBoundaryInterface
            array[i] = port
        }
        val webMessage: W0.b_2?
        if (l_2.a.b()) {
            val payloadBoundaryInterface: WebMessagePayloadBoundaryInterface = (T5.b_2.d(
                    WebMessagePayloadBoundaryInterface::class.java,
                    null) as WebMessagePayloadBoundaryInterface
                    )
            val type: Int = payloadBoundaryInterface.getType()
            // Payload type 0 produces a string message and type 1 an array buffer message. Any
            // other type leaves webMessage null.
            webMessage =
                    if (type == 0) W0.b_2(payloadBoundaryInterface.asString, array)
                    else if (type == 1) W0.b_2(payloadBoundaryInterface.asArrayBuffer, array)
                    else null
        } else {
            webMessage = W0.b_2(messageBoundaryInterface.getData(), array)
        }
        // A null message is dropped: the listener in target is not called and no reply peer is
        // created.
        if (webMessage != null) {
            val replyProxyInterface: IsomorphicObjectBoundaryInterface = (T5.b_2.d(
                    JsReplyProxyBoundaryInterface::class.java,
                    replyProxy) as JsReplyProxyBoundaryInterface
                    )
            // The peer comes from getOrCreatePeer, with f_2 wrapping the proxy in case no peer
            // exists yet.
            val peer = replyProxyInterface.getOrCreatePeer(f_2(replyProxyInterface, 0)) as g_2
            (target as W0.c_2).onPostMessage(view, webMessage, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * Returns null when no client was acquired. Otherwise it runs one query with the fixed
     * selection "query = ?", so selectionArgs is expected to carry the single value. A null uri
     * throws at uri!!.
     */
    override fun u(uri: Uri?, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider",
                    "Unable to query the content provider",
                    e)
            null
        }
    }

    /**
     * Releases the client acquired by the kind 17 constructor. When none was acquired the call
     * does nothing.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Converts a profile install result code to its name and logs it, then stores the code on the
     * ProfileInstallReceiver in target. An unknown code logs an empty string but is still stored.
     */
    override fun c(
            resultCode: Int,
            resultData: Serializable?
    ) {
        val whichResultCode: String
        val RESULT_ALREADY_INSTALLED: Int = 2
        val RESULT_BASELINE_PROFILE_NOT_FOUND: Int = 6
        val RESULT_DELETE_SKIP_FILE_SUCCESS: Int = 11
        val RESULT_DESIRED_FORMAT_UNSUPPORTED: Int = 5
        val RESULT_INSTALL_SKIP_FILE_SUCCESS: Int = 10
        val RESULT_INSTALL_SUCCESS: Int = 1
        val RESULT_IO_EXCEPTION: Int = 7
        val RESULT_NOT_WRITABLE: Int = 4
        val RESULT_PARSE_EXCEPTION: Int = 8
        val RESULT_UNSUPPORTED_ART_VERSION: Int = 3
        when (resultCode) {
            RESULT_ALREADY_INSTALLED /*2*/ -> whichResultCode =
                    "RESULT_ALREADY_INSTALLED"
            RESULT_BASELINE_PROFILE_NOT_FOUND /*6*/ -> whichResultCode =
                    "RESULT_BASELINE_PROFILE_NOT_FOUND"
            RESULT_DELETE_SKIP_FILE_SUCCESS /*11*/ -> whichResultCode =
                    "RESULT_DELETE_SKIP_FILE_SUCCESS"
            RESULT_DESIRED_FORMAT_UNSUPPORTED /*5*/ -> whichResultCode =
                    "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            RESULT_INSTALL_SKIP_FILE_SUCCESS /*10*/ -> whichResultCode =
                    "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            RESULT_INSTALL_SUCCESS /*1*/ -> whichResultCode =
                    "RESULT_INSTALL_SUCCESS"
            RESULT_IO_EXCEPTION /*7*/ -> whichResultCode =
                    "RESULT_IO_EXCEPTION"
            RESULT_NOT_WRITABLE /*4*/ -> whichResultCode =
                    "RESULT_NOT_WRITABLE"
            RESULT_PARSE_EXCEPTION /*8*/ -> whichResultCode =
                    "RESULT_PARSE_EXCEPTION"
            RESULT_UNSUPPORTED_ART_VERSION /*3*/ -> whichResultCode =
                    "RESULT_UNSUPPORTED_ART_VERSION"
            else -> whichResultCode =
                    ""
        }
        // Codes 6, 7 and 8 are logged as errors with resultData cast to Throwable, so for them
        // resultData must be a Throwable or null. Code 7, for example, logs "RESULT_IO_EXCEPTION"
        // with its exception, while code 1 only logs a debug line.
        if (resultCode != RESULT_BASELINE_PROFILE_NOT_FOUND /*6*/ && resultCode != RESULT_IO_EXCEPTION /*7*/ && resultCode != RESULT_PARSE_EXCEPTION /*8*/
        ) {
            Log.d("ProfileInstaller", whichResultCode)
        } else {
            Log.e(
                    "ProfileInstaller", whichResultCode,
                    /*throwable:*/(resultData as Throwable?)
            )
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Only writes a diagnostic line. It changes no state.
     */
    override fun e() {
        Log.d("ProfileInstaller",
                "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * Reports a failed request to the UI only while its owner can still show it: the activity must
     * have an alertDialog, or the fragment a rootView.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            // Kind 15 posts MessageDialogTask variant 1 on the activity's UI thread and logs the
            // error message.
            15 -> {
                val activity = target as LauncherActivity
                if (activity.alertDialog != null) {
                    activity.runOnUiThread(MessageDialogTask(this, 1))
                    if (e != null) {
                        Log.e("LauncherActivity", "ERROR: " + e.message)
                    }
                }
            }
            else -> {
                // For every other kind the snackbar task is posted only when the fragment is
                // attached to an activity, but the log line is written in either case.
                val fragment = target as GeorgiaFragment
                if (fragment.rootView != null) {
                    if (fragment.activity != null) {
                        fragment.activity!!.runOnUiThread(GeorgiaSnackbarTask(this, 0))
                    }
                    if (e != null && e.message != null) {
                        Log.e("GeorgiaFragment",
                                "ERROR " + e.message
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on OkHttp's callback thread. Parsing happens here, and the result is passed to a task
     * posted to the UI thread. Each owner's early return means exactly one of the success or
     * failure tasks is posted.
     */
    override fun onResponse(
            call: Call,
            response: Response
    ) {
        when (kind) {
            15 -> {
                val activity = target as LauncherActivity
                if (activity.alertDialog != null) {
                    // The success path needs a 2xx response with a body. A failure at any step
                    // leads to the logging and MessageDialogTask variant 0 below.
                    if (response != null && response.isSuccessful) {
                        val body: ResponseBody? = response.body
                        if (body != null) {
                            // string() reads the whole body, which can be consumed only once.
                            val content = body.string()
                            var parseFailed = false
                            val jsonObject: JsonObject? = try {
                                JsonParser.parseString(content).asJsonObject
                            } catch (e: Exception) {
                                // A body that is not a JSON object lands here. It is reported to
                                // Crashlytics and logged, then sent on as an error with a null
                                // object.
                                activity.firebaseCrashlytics.sendUnsentReports()
                                activity.firebaseCrashlytics.recordException(e)
                                Log.e("LauncherActivity",
                                        "Error al parsear el JSON: " + e.message
                                )
                                parseFailed = true
                                null
                            }
                            val isError: Boolean
                            val msg: String
                            if (parseFailed) {
                                isError = true
                                msg = ""
                            } else if (jsonObject == null) {
                                isError = false
                                msg = ""
                            } else {
                                // isError is false only when "error" is present and false. For
                                // {"error":false,"msg":"ok"} the values are false and "ok". For
                                // {"msg":"x"}, a missing "error" gives true and "x".
                                isError = if (jsonObject.has("error") && !jsonObject.get("error").asBoolean) false else true
                                msg = if (jsonObject.has("msg")) jsonObject.get("msg").asString else ""
                            }
                            // The return skips the failure dialog below, so a parsed response
                            // posts only JsonResponseTask.
                            activity.runOnUiThread(JsonResponseTask(this, isError, jsonObject, msg, 0))
                            return
                        }
                    }
                    if (response != null) {
                        Log.e("LauncherActivity",
                                "Unexpected Response: " + response.message
                        )
                    }
                    // Reached for a non-2xx response or a missing body. The log line is added only
                    // when a response exists.
                    activity.runOnUiThread(MessageDialogTask(this, 0))
                }
            }
            else -> {
                val fragment = target as GeorgiaFragment
                if (fragment.rootView != null) {
                    // The fragment branch needs a 2xx response, a body and an attached activity
                    // before the body is read. Otherwise it takes the snackbar path below.
                    if (response != null && response.isSuccessful) {
                        val body: ResponseBody? = response.body
                        if (body != null && fragment.activity != null) {
                            val content = body.string()
                            // Starts as true and becomes false only when parsing returns an
                            // object. A parse failure therefore posts JsonCallTask with true and
                            // null.
                            var isError = true
                            val jsonObject: JsonObject? = try {
                                val parsed = JsonParser.parseString(content).asJsonObject
                                if (parsed != null) {
                                    isError = false
                                }
                                parsed
                            } catch (e: Exception) {
                                // Uses the shared Crashlytics instance, because this branch has no
                                // activity field to take it from.
                                val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
                                crashlytics.sendUnsentReports()
                                crashlytics.recordException(e)
                                Log.e("GeorgiaFragment", "Error al parsear el JSON: " + e.message)
                                null
                            }
                            fragment.activity!!.runOnUiThread(JsonCallTask(this, isError, jsonObject, 1))
                            return
                        }
                    }
                    // Posts snackbar variant 1 only when an activity is still attached. The
                    // response message is logged whether or not the snackbar is posted.
                    if (fragment.activity != null) {
                        fragment.activity!!.runOnUiThread(GeorgiaSnackbarTask(this, 1))
                    }
                    if (response != null) {
                        Log.e("GeorgiaFragment",
                                "ERROR " + response.message
                        )
                    }
                }
            }
        }
    }

    // Shows the midday, evening and night results and caches them in the preferences.
    fun showResults(
            isError: Boolean,
            json: JsonObject?
    ) {
        val fragment = target as GeorgiaFragment
        // When the view binding is gone, showResults returns before touching preferences or views.
        if (GeorgiaFragment.getBinding(fragment) == null) {
            return
        }
        // Only these exception types end in the generic error below; anything else propagates.
        val failure: Exception = try {
            // With isError false the caller must pass a non-null json. A null throws
            // NullPointerException, which none of the catches below handles.
            if (!isError) {
                val results: JsonObject = json!!
                // A JsonNull or an isError call falls through to the data_unavailable message with
                // action kind 3.
                if (!results.isJsonNull) {
                    // All six arrays are required. If any is missing, the data_unavailable
                    // snackbar is shown with retry kind 2, and nothing is saved or displayed.
                    if (!results.has("mid") || !results.has("night") || !results.has("eve")
                            || !results.has("eve4") || !results.has("mid4") || !results.has("night4")) {
                        if (GeorgiaFragment.getBinding(fragment) != null) {
                            showLoadError(fragment, R.string.data_unavailable, 2)
                        }
                        return
                    }
                    // The raw response is saved before the arrays are read, so it stays stored
                    // even when a later step ends in the generic error.
                    GeorgiaFragment.saveResponse(fragment, results.toString())
                    val midArray: JsonArray = results.get("mid").asJsonArray
                    val eveArray: JsonArray = results.get("eve").asJsonArray
                    val nightArray: JsonArray = results.get("night").asJsonArray
                    val mid4Array: JsonArray = results.get("mid4").asJsonArray
                    val eve4Array: JsonArray = results.get("eve4").asJsonArray
                    val night4Array: JsonArray = results.get("night4").asJsonArray
                    // Only the first entry of each array is used. An empty array makes get(0)
                    // throw IndexOutOfBoundsException, which ends in the generic error below.
                    val mid: JsonObject = midArray.get(0).asJsonObject
                    val eve: JsonObject = eveArray.get(0).asJsonObject
                    val night: JsonObject = nightArray.get(0).asJsonObject
                    val mid4: JsonObject = mid4Array.get(0).asJsonObject
                    val eve4: JsonObject = eve4Array.get(0).asJsonObject
                    val night4: JsonObject = night4Array.get(0).asJsonObject
                    // A second lifecycle check, made after the parsing. Returning here skips the
                    // preference writes because apply() has not run yet.
                    if (fragment.activity == null || GeorgiaFragment.getBinding(fragment) == null) {
                        return
                    }
                    val editor: SharedPreferences.Editor = GeorgiaFragment.getPreferences(fragment).edit()
                    // Dates arrive as yyyy-MM-dd and are shown as dd/MM/yyyy, with the weekday
                    // name in the device's default locale. A date that does not match throws
                    // ParseException, which leads to the generic error.
                    val apiFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val displayFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val weekdayFormat: DateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                    val midDrawDate: Date = apiFormat.parse(mid.get("fecha").asString)
                    val eveDrawDate: Date = apiFormat.parse(eve.get("fecha").asString)
                    val nightElement: JsonElement = night.get("fecha")
                    val nightDrawDate: Date = apiFormat.parse(nightElement.asString)
                    val midWeekday = weekdayFormat.format(midDrawDate)
                    val eveWeekday = weekdayFormat.format(eveDrawDate)
                    val nightWeekday = weekdayFormat.format(nightDrawDate)
                    // The editor is filled with the display date, weekday, number and the two
                    // halves of the four-digit number for each draw. Nothing is stored until
                    // apply().
                    editor.putString("gD", displayFormat.format(midDrawDate))
                    editor.putString("gDS", midWeekday)
                    editor.putString("gF1", mid.get("num").asString)
                    val mid4Number = mid4.get("num").asString
                    // A four-digit value "1234" is stored as "12" and "34". A value shorter than 4
                    // characters throws StringIndexOutOfBoundsException, caught as
                    // IndexOutOfBoundsException, before apply(), so no key from this call is
                    // committed.
                    editor.putString("gCD1", mid4Number.substring(0, 2))
                    editor.putString("gCD2", mid4Number.substring(2, 4))
                    editor.putString("gMD", displayFormat.format(eveDrawDate))
                    editor.putString("gMDS", eveWeekday)
                    editor.putString("gMF1", eve.get("num").asString)
                    val eve4Number = eve4.get("num").asString
                    editor.putString("gMCD1", eve4Number.substring(0, 2))
                    editor.putString("gMCD2", eve4Number.substring(2, 4))
                    editor.putString("gN", displayFormat.format(nightDrawDate))
                    editor.putString("gNS", nightWeekday)
                    editor.putString("gF2", night.get("num").asString)
                    val night4Number = night4.get("num").asString
                    editor.putString("gCN1", night4Number.substring(0, 2))
                    editor.putString("gCN2", night4Number.substring(2, 4))
                    // Applied before any view is updated, so the cache is written even if filling
                    // the views fails.
                    editor.apply()
                    val midNumber = mid.get("num").asString
                    val eveNumber = eve.get("num").asString
                    val nightNumber = night.get("num").asString
                    GeorgiaFragment.getBinding(fragment).midDate.text = displayFormat.format(midDrawDate)
                    val midTitle: TextView = GeorgiaFragment.getBinding(fragment).midTitle
                    midTitle.text = fragment.getString(R.string.georgia_midday)
                    GeorgiaFragment.getBinding(fragment).midDay.text = midWeekday
                    // "123" shows centena "1" and fijo "23". "45" shows fijo "45" and leaves
                    // centena with whatever text it already had.
                    if (midNumber.length >= 3) {
                        try {
                            GeorgiaFragment.getBinding(fragment).midCentena.text = midNumber.substring(0, 1)
                            GeorgiaFragment.getBinding(fragment).midFijo.text = midNumber.substring(1, 3)
                        } catch (e: StringIndexOutOfBoundsException) {
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.sendUnsentReports()
                            crashlytics.recordException(e)
                            val message = e.message
                            if (message != null) {
                                Log.e("GeorgiaFragment", message)
                            }
                            // The wrapping RuntimeException is not one of the types caught at the
                            // end, so it propagates out of showResults.
                            throw RuntimeException(e)
                        }
                    } else {
                        GeorgiaFragment.getBinding(fragment).midFijo.text = midNumber
                    }
                    GeorgiaFragment.getBinding(fragment).midCorrido1.text = mid4Number.substring(0, 2)
                    GeorgiaFragment.getBinding(fragment).midCorrido2.text = mid4Number.substring(2, 4)
                    GeorgiaFragment.getBinding(fragment).eveDate.text = displayFormat.format(eveDrawDate)
                    GeorgiaFragment.getBinding(fragment).eveTitle.text = fragment.getString(R.string.georgia_evening)
                    GeorgiaFragment.getBinding(fragment).eveDay.text = eveWeekday
                    if (eveNumber.length >= 3) {
                        try {
                            GeorgiaFragment.getBinding(fragment).eveCentena.text = eveNumber.substring(0, 1)
                            GeorgiaFragment.getBinding(fragment).eveFijo.text = eveNumber.substring(1, 3)
                        } catch (e: StringIndexOutOfBoundsException) {
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.sendUnsentReports()
                            crashlytics.recordException(e)
                            val message = e.message
                            if (message != null) {
                                Log.e("GeorgiaFragment", message)
                            }
                            throw RuntimeException(e)
                        }
                    } else {
                        GeorgiaFragment.getBinding(fragment).eveFijo.text = eveNumber
                    }
                    GeorgiaFragment.getBinding(fragment).eveCorrido1.text = eve4Number.substring(0, 2)
                    GeorgiaFragment.getBinding(fragment).eveCorrido2.text = eve4Number.substring(2, 4)
                    GeorgiaFragment.getBinding(fragment).nightDate.text = displayFormat.format(nightDrawDate)
                    GeorgiaFragment.getBinding(fragment).nightTitle.text = fragment.getString(R.string.georgia_night)
                    GeorgiaFragment.getBinding(fragment).nightDay.text = nightWeekday
                    if (nightNumber.length >= 3) {
                        try {
                            GeorgiaFragment.getBinding(fragment).nightCentena.text = nightNumber.substring(0, 1)
                            GeorgiaFragment.getBinding(fragment).nightFijo.text = nightNumber.substring(1, 3)
                        } catch (e: StringIndexOutOfBoundsException) {
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.sendUnsentReports()
                            crashlytics.recordException(e)
                            val message = e.message
                            if (message != null) {
                                Log.e("GeorgiaFragment", message)
                            }
                            throw RuntimeException(e)
                        }
                    } else {
                        GeorgiaFragment.getBinding(fragment).nightFijo.text = nightNumber
                    }
                    GeorgiaFragment.getBinding(fragment).nightCorrido1.text = night4Number.substring(0, 2)
                    GeorgiaFragment.getBinding(fragment).nightCorrido2.text = night4Number.substring(2, 4)
                    // On success the refresh button is enabled again and the swipe spinner stops,
                    // as showLoadError does on the error paths.
                    GeorgiaFragment.getBinding(fragment).refreshButton.isEnabled = true
                    fragment.swipeRefreshLayout.isRefreshing = false
                    return
                }
            }
            // Reached when isError is true or the object is JsonNull. Retry kind 3 lets the click
            // handler distinguish this case from kinds 2 and 4.
            if (GeorgiaFragment.getBinding(fragment) != null) {
                showLoadError(fragment, R.string.data_unavailable, 3)
            }
            return
        } catch (e: IllegalStateException) {
            e
        } catch (e: ClassCastException) {
            e
        } catch (e: ParseException) {
            e
        } catch (e: IndexOutOfBoundsException) {
            e
        }
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.sendUnsentReports()
        crashlytics.recordException(failure)
        // The snackbar needs an attached activity and a binding. Without them the failure is still
        // reported and logged.
        if (fragment.activity != null && GeorgiaFragment.getBinding(fragment) != null) {
            showLoadError(fragment, R.string.georgia_read_error, 4)
        }
        val message = failure.message
        if (message != null) {
            Log.e("GeorgiaFragment", message)
        }
    }

    /**
     * Resets the refresh controls, then shows a long snackbar anchored to snackbar_anchor whose
     * retry action passes actionKind to GeorgiaRefreshClick. Needs an attached activity containing
     * that view, otherwise !! throws.
     */
    private fun showLoadError(fragment: GeorgiaFragment, messageId: Int, actionKind: Int) {
        GeorgiaFragment.getBinding(fragment).refreshButton.isEnabled = true
        fragment.swipeRefreshLayout.isRefreshing = false
        val snackbar = Snackbar.make(
                fragment.activity!!.findViewById<View>(R.id.snackbar_anchor)!!,
                fragment.getString(messageId),
                Snackbar.LENGTH_LONG
        )
        snackbar.setAction(fragment.getString(R.string.retry), GeorgiaRefreshClick(this, actionKind))
        // The snackbar is stored on the fragment first, and the color and show() calls read it
        // back through getSnackbar.
        fragment.snackbar = snackbar
        GeorgiaFragment.getSnackbar(fragment).setActionTextColor(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.snackbar_error_action))
        GeorgiaFragment.getSnackbar(fragment).show()
    }

    /**
     * Returns G() of the P_2 in target.
     */
    override fun n(): Int {
        return (target as P_2).G()
    }

    /**
     * Returns o of the P_2 in target minus its D().
     */
    override fun v(): Int {
        val layoutManager = target as P_2
        return layoutManager.o - layoutManager.D()
    }

    /**
     * This and findFocus below always return null, so no node is created and no focus is reported.
     */
    fun createNodeInfo(virtualViewId: Int): T.m_2? {
        return null
    }

    fun findFocus(focus: Int): T.m_2? {
        return null
    }

    /**
     * Returns what u(index) on the P_2 in target gives.
     */
    override fun E(index: Int): View? {
        return (target as P_2).u(index)
    }

    /**
     * Bottom edge plus the extra b.bottom stored in the Q_2 layout params plus the bottom margin.
     * With bottom 100, b.bottom 8 and margin 4 the result is 112. Any other params type throws
     * ClassCastException.
     */
    override fun J(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as Q_2
        return child.bottom + (child.layoutParams as Q_2).b.bottom + layoutParams.bottomMargin
    }

    /**
     * The mirror image at the top. With top 50, b.top 8 and margin 4 the result is 38.
     */
    override fun d(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as Q_2
        return child.top - (child.layoutParams as Q_2).b.top - layoutParams.topMargin
    }

    /**
     * Reads the list built by the X_2 constructor, so only kind 9 instances work. A position past
     * the end throws IndexOutOfBoundsException.
     */
    fun getType(position: Int): D4.Q_2 {
        return ((target as List<*>)[position] as D4.Q_2)
    }

    // Splits unbalanced ropes and pushes balanced pieces, merging smaller trees on the stack.
    @Suppress("UNCHECKED_CAST")
    fun balance(root: J4.e_2) {
        // Only nodes where l() is true are placed on the stack. Any other node is split into its
        // two halves, which are visited in order.
        if (root.l()) {
            val size: Int = root.size()
            val minLengths = J4.z_2.s
            // A miss from binarySearch returns -(insertion point) - 1, and the two steps turn it
            // into insertion point - 1. A size strictly between table[i] and table[i + 1] gives i,
            // and an exact match keeps its own index.
            var depthBin = Arrays.binarySearch(minLengths, size)
            if (depthBin < 0) {
                depthBin++
                depthBin = -depthBin - 1
            }
            // The next table entry bounds the merge. The node is pushed alone unless the stack top
            // is shorter than this bound.
            val maxLength: Int = minLengths[depthBin + 1]
            val stack = target as Stack<J4.e_2>
            if (!stack.isEmpty() && stack.peek().size() < maxLength) {
                val minLength: Int = minLengths[depthBin]

                // Concatenate the subtrees of shorter length
                var newTree: J4.e_2 = stack.pop()
                // Pieces below minLength are popped and joined on the left, so their left-to-right
                // order is kept.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val left: J4.e_2 = stack.pop()
                    newTree = J4.z_2(left, newTree)
                }
                // The node itself is joined last, on the right, since it follows everything
                // already on the stack.
                var rope = J4.z_2(newTree, root)

                // Concatenate all of the subtrees of longer length
                while (!stack.isEmpty()) {
                    val lengths = J4.z_2.s
                    // The same index correction is applied to the rope's length m. Adding one then
                    // selects the next larger table entry.
                    var ropeBin = Arrays.binarySearch(lengths, rope.m)
                    if (ropeBin < 0) {
                        ropeBin++
                        ropeBin = -ropeBin - 1
                    }
                    ropeBin++
                    val nextLength = lengths[ropeBin]
                    // Merging stops at the first stack piece at least that long, which leaves
                    // stack sizes decreasing toward the top.
                    if (stack.peek().size() >= nextLength) {
                        break
                    }
                    val left: J4.e_2 = stack.pop()
                    rope = J4.z_2(left, rope)
                }
                stack.push(rope)
                return
            }
            // With an empty stack, or a top at least maxLength long, the node is pushed unmerged.
            stack.push(root)
        } else {
            // A node where l() is false must be a J4.z_2, the only shape with n and o to split.
            // Any other type throws.
            if (root !is J4.z_2) {
                throw IllegalArgumentException(
                        "Has a new type of ByteString been created? Found " + root.javaClass.toString()
                )
            }
            // Left half before right half, so pieces reach the stack in sequence order.
            balance(root.n)
            balance(root.o)
        }
    }

    /**
     * Always returns false, so no action is ever reported as handled.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Both t and j are empty.
     */
    override fun t(menu: o.l_2?) {
    }

    override fun l(menu: o.l_2?, item: MenuItem?): Boolean {
        // The view's own menu callback answers: true only when its selection listener is set and
        // returns false. With no listener, the result is false.
        return (target as BottomNavigationView).menu.performIdentifierAction(item!!.itemId, 0)
    }

    override fun j() {
    }

    /**
     * Copies inset values a, b and c into the padding holder's m, n and o, then calls e(). The
     * insets are returned unchanged, so they are not consumed.
     */
    override fun f(view: View?, insets: w0_2): w0_2 {
        val left = insets.a()
        val padding = target as H2.i_2
        padding.m = left
        padding.n = insets.b()
        padding.o = insets.c()
        padding.e()
        return insets
    }

    /**
     * Synchronized so that threads can return objects to the shared deque concurrently. Clearing b
     * and c first means pooled objects hold no references. The deque has no size limit.
     */
    @Synchronized
    fun recycle(c: n1.c_2) {
        c.b = null
        c.c = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<n1.c_2>).offer(c)
    }

    /**
     * A class nested in another is resolved by resolving its declaring class first, recursively,
     * and then looking up its name in that class's scope. A top-level class is looked up in the
     * first package fragment for its parent name.
     */
    fun resolveClassDescriptor(javaClass: q4.n_2): k4.e_2? {
        val fqName = javaClass.c()
        val declaringClass: Class<*>? = javaClass.a.declaringClass
        val outerClass: q4.n_2? = if (declaringClass != null) q4.n_2(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor: k4.e_2? = resolveClassDescriptor(outerClass)
            val scope = outerDescriptor?.j0()
            val classifier = scope?.g(javaClass.e(), s4.b_2.FROM_JAVA_LOADER)
            // A classifier of another type, or a failed lookup anywhere in the outer chain, gives
            // null.
            return classifier as? k4.e_2
        }
        // If the package has no fragment, or the first one is not an x4.p_2, the result is null.
        val parent = fqName.e()
        val packageFragment = (target as w4.e_2).b(parent).firstOrNull() as x4.p_2?
        if (packageFragment != null) {
            val resolver = packageFragment.v.d
            return resolver.v(javaClass.e(), javaClass)
        }
        return null
    }

    /**
     * Always returns null, so no nested visitor is created.
     */
    override fun k(classId: I4.b_2?, source: I4.f_2?): B4.n_2? {
        return null
    }

    override fun p(name: I4.f_2?, value: N4.f_2?) {
    }

    /**
     * Only the name "b" gets a C4.d_2 built from this instance with variant 2. Any other name
     * returns null.
     */
    override fun q(name: I4.f_2): o_2? {
        return if ("b" == name.b()) C4.d_2(this, 2) else null
    }

    override fun m(name: I4.f_2?, enumClassId: I4.b_2?, enumEntryName: I4.f_2?) {
    }

    override fun o(name: I4.f_2?, value: Any?) {
    }

    /**
     * Passes on the features reported by the factory in target, unlike getSupportedFeatures below,
     * which returns a fixed list.
     */
    override fun g(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The factory's result is wrapped with T5.b_2.d as a WebViewProviderBoundaryInterface.
     * getStatics wraps its result the same way.
     */
    override fun createWebView(webview: WebView?): WebViewProviderBoundaryInterface {
        return (T5.b_2
                .d(WebViewProviderBoundaryInterface::class.java,
                        (target as WebViewProviderFactoryBoundaryInterface).createWebView(webview)) as WebViewProviderBoundaryInterface
                )
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return (T5.b_2
                .d(StaticsBoundaryInterface::class.java,
                        (target as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface
                )
    }

    /**
     * Fixed: it advertises exactly these two feature names, whatever the target supports.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
                "WEB_MESSAGE_LISTENER",
                "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Kind 6 appends the E1.h_2 fragment, kind 20 wraps the ContentInfo's own text, and any other
     * kind uses the default text.
     */
    override fun toString(): String {
        return (
                when (kind) {
                    6 -> super.toString() + "{fragment=" + (target as E1.h_2) + "}"
                    20 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
                    else -> super.toString()
                }
                )
    }
}
