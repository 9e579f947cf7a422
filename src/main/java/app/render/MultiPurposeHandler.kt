package app.render

import F0.P_2
import F0.Q_2
import F0.p0_2
import K3.w_2
import S.w0_2
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase
import c3.b0_2
import c4.u_2
import com.fenmevex.bolitacubana.MainActivity
import com.fenmevex.bolitacubana.R
import com.fenmevex.bolitacubana.ui.home.FloridaFragment
import com.fenmevex.bolitacubana.ui.home.NewYorkFragment
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import okhttp3.Call
import okhttp3.Response
import app.imageviewer.DispatchRunnable
import app.imageviewer.SnackbarRunnable
import app.ui.actions.FloridaRefreshClick
import app.ui.actions.FloridaSnackbarTask
import app.ui.actions.JsonCallTask
import app.ui.actions.NewYorkRefreshClick
import app.ui.actions.NewYorkSnackbarTask
import app.zenbelix.callbacks.DialogTextRunnable
import app.zenbelix.callbacks.JsonResponseTask
import d3.N0_2
import d3.U0_2
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Lock
import k4.E_2
import k4.I_2
import k4.M_2
import k4.O_2
import k4.S_2
import k4.y_2
import n4.A_2
import n4.B_2
import n4.D_2
import n4.H_2
import n4.J_2
import n4.K_2
import n4.L_2
import n4.T_2
import n4.v_2

/**
 * Each method casts target to the type it expects, so calling a method on an instance built with a
 * different target throws ClassCastException. kind chooses the branch in onResponse, onFailure and
 * toString.
 */
class MultiPurposeHandler : O_2, S.p_2, E1.j, p0_2, k4.m_2<Any?, Any?>, okhttp3.Callback, P.b_2, S.c_2,
    V4.e_2, Y4.n_2, k4.t_2, U0_2 {
    /**
     * Fixed at construction. onResponse and onFailure treat 11 as MainActivity, 13 as
     * FloridaFragment, 14 as NewYorkFragment, and every other value as Adivinanza.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * z is not used, and target stays null until assigned.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Synchronized on this instance. target must be the LinkedHashSet that the kind-8 constructor
     * creates.
     */
    @Synchronized
    fun removeRoute(route: D5.B_2) {
        val routes = target as LinkedHashSet<D5.B_2>
        routes.remove(route)
    }

    override fun A(descriptor: n4.k_2, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = target as K4.g_2
        renderer.y(builder, descriptor, null)
        val options = renderer.a_3
        val properties = K4.k_2.X
        val visibilityRendered: Boolean
        // Visibility is skipped only when option 13 is off and the owner's modality is SEALED.
        if (options.o.a(properties[13], options) as Boolean || descriptor.s().e() != y_2.SEALED) {
            visibilityRendered = renderer.g0(descriptor.visibility, builder)
        } else {
            visibilityRendered = false
        }
        renderer.I(builder, descriptor)
        val renderConstructorKeyword = options.P.a(properties[40], options) as Boolean
        val isPrimary = descriptor.P
        // The "constructor" keyword is written when option 40 is on, for any non-primary
        // constructor, or when a visibility was written before it.
        val keywordRendered = renderConstructorKeyword || !isPrimary || visibilityRendered
        if (keywordRendered) {
            builder.append(renderer.H("constructor"))
        }
        val container = descriptor.h()
        if (options.A.a(properties[25], options) as Boolean) {
            // The space follows the keyword only, so output without the keyword does not start
            // with a blank.
            if (keywordRendered) {
                builder.append(" ")
            }
            renderer.O(container, builder, true)
            renderer.c0(descriptor.typeParameters, builder, false)
        }
        renderer.f0(descriptor.N(), descriptor.w(), builder)
        // For a secondary constructor, appends " : this(...)" listing the primary parameters for
        // which G0() is false and v is null, joined with ", ". When none qualify, or there is no
        // primary constructor, nothing is appended.
        if (options.q.a(properties[15], options) as Boolean && !isPrimary) {
            val primaryConstructor = container.F()
            if (primaryConstructor != null) {
                val parameters = (primaryConstructor as v_2).N()
                val parametersWithoutDefaults = ArrayList<Any?>()
                for (parameter in parameters) {
                    val valueParameter = parameter as T_2
                    if (!valueParameter.G0() && valueParameter.v == null) {
                        parametersWithoutDefaults.add(parameter)
                    }
                }
                if (!parametersWithoutDefaults.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.H("this"))
                    builder.append(L3.l_2.d0(parametersWithoutDefaults, ", ", "(", ")", K4.d_2.x, 24))
                }
            }
        }
        // This reads the same option 25 as the name block above, so the name, the type parameters
        // and the trailing h0 part appear or vanish together.
        if (options.A.a(K4.k_2.X[25], options) as Boolean) {
            renderer.h0(builder, descriptor.typeParameters)
        }
        return w_2.a
    }

    /**
     * These builder methods ignore their argument and return this, so chained calls leave the
     * result unchanged; build_2 returns target.
     */
    override fun B(type: Z4.y_2): k4.t_2 {
        return this
    }

    override fun C(): k4.t_2 {
        return this
    }

    override fun D(visibility: k4.o_2): k4.t_2 {
        return this
    }

    override fun E(index: Int): View {
        return (target as P_2).u(index)
    }

    override fun F(getter: K_2, data: Any?): Any? {
        renderAccessor(getter, data as StringBuilder, "getter")
        return w_2.a
    }

    override fun G(setter: L_2, data: Any?): Any? {
        renderAccessor(setter, data as StringBuilder, "setter")
        return w_2.a
    }

    override fun H(descriptor: n4.y_2, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = target as K4.g_2
        renderer.S(descriptor.p, "package", builder)
        if (renderer.a_3.n()) {
            val contextBuilder = builder.append(" in context of ")
            renderer.O(descriptor.o, contextBuilder, false)
        }
        return w_2.a
    }

    override fun I(name: I4.f_2): k4.t_2 {
        return this
    }

    /**
     * Right edge plus the b.right inset plus the right margin, e.g. 100 + 4 + 8 = 112. lp and the
     * repeated cast refer to the same params object.
     */
    override fun J(v: View): Int {
        val lp = v.getLayoutParams() as Q_2
        return v.getRight() + (v.getLayoutParams() as Q_2).b.right + lp.rightMargin
    }

    override fun K(descriptor: B_2, data: Any?): Any? {
        (target as K4.g_2).O(descriptor, data as StringBuilder, true)
        return w_2.a
    }

    override fun L(descriptor: T_2, data: Any?): Any? {
        (target as K4.g_2).e0(descriptor, true, data as StringBuilder, true)
        return w_2.a
    }

    override fun M(): k4.t_2 {
        return this
    }

    /**
     * failed true means the request failed. The method returns at once when the binding is gone.
     * With failed false, a null jsonResponse throws NullPointerException, which the catch clauses
     * below do not cover.
     */
    fun handleFloridaResult(failed: Boolean, jsonResponse: JsonObject?) {
        val fragment = target as FloridaFragment
        if (FloridaFragment.getBinding(fragment) == null) {
            return
        }
        try {
            if (!failed && !jsonResponse!!.isJsonNull) {
                // All four keys must be present. Otherwise the retry snackbar is shown and nothing
                // is saved.
                if (jsonResponse.has("mid") && jsonResponse.has("night") && jsonResponse.has(
                        "mid4"
                    ) && jsonResponse.has("night4")
                ) {
                    // The raw response is stored before any field is read, so a payload that later
                    // fails in parsing, splitting or date handling is still saved.
                    FloridaFragment.saveResult(fragment, jsonResponse.toString())

                    val midArray = jsonResponse.get("mid").getAsJsonArray()
                    val nightArray = jsonResponse.get("night").getAsJsonArray()
                    val mid4Array = jsonResponse.get("mid4").getAsJsonArray()
                    val night4Array = jsonResponse.get("night4").getAsJsonArray()
                    // Only element 0 of each array is read. An empty array throws
                    // IndexOutOfBoundsException, which ends in the failure handler below.
                    val mid = midArray.get(0).getAsJsonObject()
                    val night = nightArray.get(0).getAsJsonObject()
                    val mid4 = mid4Array.get(0).getAsJsonObject()
                    val night4 = night4Array.get(0).getAsJsonObject()
                    // Checked again after saving, so if the fragment has detached by now, nothing
                    // is stored in preferences or shown.
                    if (fragment.activity != null && FloridaFragment.getBinding(fragment) != null) {
                        val editor = FloridaFragment.getPreferences(fragment).edit()
                        // Input dates are parsed as year-month-day and displayed as
                        // day/month/year. EEEE gives the full weekday name in the default locale.
                        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                        val midDrawDate = apiFormat.parse(mid.get("fecha").getAsString())!!
                        val nightDrawDate =
                            apiFormat.parse(night.get("fecha").getAsString())!!
                        val midWeekday = weekdayFormat.format(midDrawDate)
                        val nightWeekday = weekdayFormat.format(nightDrawDate)
                        editor.putString("D", displayFormat.format(midDrawDate))
                        editor.putString("DS", midWeekday)
                        editor.putString("F1", mid.get("num").getAsString())
                        // Pick-4 numbers split two and two, e.g. "4821" gives "48" and "21". A
                        // string shorter than four characters throws
                        // StringIndexOutOfBoundsException, which ends in the failure handler below,
                        // and the pending edit is then never applied.
                        val mid4Number = mid4.get("num").getAsString()
                        editor.putString("CD1", mid4Number.substring(0, 2))
                        editor.putString("CD2", mid4Number.substring(2, 4))
                        editor.putString("N", displayFormat.format(nightDrawDate))
                        editor.putString("NS", nightWeekday)
                        editor.putString("F2", night.get("num").getAsString())
                        val night4Number = night4.get("num").getAsString()
                        editor.putString("CN1", night4Number.substring(0, 2))
                        editor.putString("CN2", night4Number.substring(2, 4))
                        // apply() runs only after every key is set, so the day and night values
                        // are written together or not at all.
                        editor.apply()
                        val midNumber = mid.get("num").getAsString()
                        val nightNumber = night.get("num").getAsString()
                        FloridaFragment.getBinding(fragment).midDateText.setText(
                            displayFormat.format(
                                midDrawDate
                            )
                        )
                        FloridaFragment.getBinding(fragment).midTitleText.setText(fragment.getString(R.string.DoM))
                        FloridaFragment.getBinding(fragment).midDayText.setText(midWeekday)
                        // A pick-3 number shorter than three characters goes whole into the last
                        // field, and the first field keeps its old text. Otherwise "739" shows as
                        // "7" and "39".
                        if (midNumber.length < 3) {
                            FloridaFragment.getBinding(fragment).midPick3LastText.setText(midNumber)
                        } else {
                            try {
                                FloridaFragment.getBinding(fragment).midPick3FirstText.setText(
                                    midNumber.substring(
                                        0,
                                        1
                                    )
                                )
                                FloridaFragment.getBinding(fragment).midPick3LastText.setText(
                                    midNumber.substring(
                                        1,
                                        3
                                    )
                                )
                            } catch (e: StringIndexOutOfBoundsException) {
                                val crashlytics: FirebaseCrashlytics =
                                    FirebaseCrashlytics.getInstance()
                                crashlytics.sendUnsentReports()
                                crashlytics.recordException(e)
                                if (e.message != null) {
                                    Log.e("FloridaFragment", e.message!!)
                                }
                                throw RuntimeException(e)
                            }
                        }
                        FloridaFragment.getBinding(fragment).midPick4FirstText.setText(
                            mid4Number.substring(
                                0,
                                2
                            )
                        )
                        FloridaFragment.getBinding(fragment).midPick4LastText.setText(
                            mid4Number.substring(
                                2,
                                4
                            )
                        )
                        FloridaFragment.getBinding(fragment).nightDateText.setText(
                            displayFormat.format(
                                nightDrawDate
                            )
                        )
                        FloridaFragment.getBinding(fragment).nightTitleText.setText(fragment.getString(R.string.tomorrow))
                        FloridaFragment.getBinding(fragment).nightDayText.setText(nightWeekday)
                        if (nightNumber.length < 3) {
                            FloridaFragment.getBinding(fragment).nightPick3LastText.setText(nightNumber)
                        } else {
                            try {
                                FloridaFragment.getBinding(fragment).nightPick3FirstText.setText(
                                    nightNumber.substring(
                                        0,
                                        1
                                    )
                                )
                                FloridaFragment.getBinding(fragment).nightPick3LastText.setText(
                                    nightNumber.substring(
                                        1,
                                        3
                                    )
                                )
                            } catch (e: StringIndexOutOfBoundsException) {
                                val crashlytics: FirebaseCrashlytics =
                                    FirebaseCrashlytics.getInstance()
                                crashlytics.sendUnsentReports()
                                crashlytics.recordException(e)
                                if (e.message != null) {
                                    Log.e("FloridaFragment", e.message!!)
                                }
                                throw RuntimeException(e)
                            }
                        }
                        FloridaFragment.getBinding(fragment).nightPick4FirstText.setText(
                            night4Number.substring(
                                0,
                                2
                            )
                        )
                        FloridaFragment.getBinding(fragment).nightPick4LastText.setText(
                            night4Number.substring(
                                2,
                                4
                            )
                        )
                        FloridaFragment.getBinding(fragment).refreshButton.setEnabled(true)
                        fragment.swipeRefresh.setRefreshing(false)
                    }
                } else if (FloridaFragment.getBinding(fragment) != null) {
                    FloridaFragment.getBinding(fragment).refreshButton.setEnabled(true)
                    fragment.swipeRefresh.setRefreshing(false)
                    val snackbar =
                        Snackbar.make(
                            fragment.activity!!.findViewById<View?>(
                                R.id.view_id_florida
                            )!!, fragment.getString(R.string.nytxt_no_internet), Snackbar.LENGTH_LONG
                        )
                    snackbar.setAction(
                        fragment.getString(R.string.SnackbarBtn),
                        FloridaRefreshClick(
                            this, 1
                        )
                    )
                    // The snackbar is stored on the fragment first, so getSnackbar below returns
                    // this instance for colouring and showing.
                    fragment.snackbar = snackbar
                    FloridaFragment.getSnackbar(fragment).setActionTextColor(
                        ContextCompat.getColor(
                            fragment.activity!!.getApplicationContext(), R.color.colorSnakBarError
                        )
                    )
                    FloridaFragment.getSnackbar(fragment).show()
                }
            } else if (FloridaFragment.getBinding(fragment) != null) {
                FloridaFragment.getBinding(fragment).refreshButton.setEnabled(true)
                fragment.swipeRefresh.setRefreshing(false)
                val snackbar =
                    Snackbar.make(
                        fragment.activity!!.findViewById<View?>(
                            R.id.view_id_florida
                        )!!, fragment.getString(R.string.nytxt_no_internet), Snackbar.LENGTH_LONG
                    )
                // The retry action differs between the snackbar paths only by the int tag given to
                // FloridaRefreshClick: 2 here, 1 for missing keys, 3 on failure.
                snackbar.setAction(
                    fragment.getString(R.string.SnackbarBtn),
                    FloridaRefreshClick(
                        this, 2
                    )
                )
                fragment.snackbar = snackbar
                FloridaFragment.getSnackbar(fragment).setActionTextColor(
                    ContextCompat.getColor(
                        fragment.activity!!.getApplicationContext(), R.color.colorSnakBarError
                    )
                )
                FloridaFragment.getSnackbar(fragment).show()
            }
        } catch (illegalStateException: IllegalStateException) {
            handleFloridaFailure(fragment, illegalStateException)
        } catch (classCastException: ClassCastException) {
            handleFloridaFailure(fragment, classCastException)
        } catch (parseException: ParseException) {
            handleFloridaFailure(fragment, parseException)
        } catch (indexException: IndexOutOfBoundsException) {
            handleFloridaFailure(fragment, indexException)
        }
    }

    /**
     * The exception is recorded before the UI check, so it is reported even when the fragment is
     * detached. The UI is touched only while both the activity and the binding exist.
     */
    private fun handleFloridaFailure(fragment: FloridaFragment, exception: Exception) {
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.sendUnsentReports()
        crashlytics.recordException(exception)
        if (fragment.activity != null) {
            if (FloridaFragment.getBinding(fragment) != null) {
                FloridaFragment.getBinding(fragment).refreshButton.setEnabled(true)
                fragment.swipeRefresh.setRefreshing(false)
                val snackbar =
                    Snackbar.make(
                        fragment.activity!!.findViewById<View?>(
                            R.id.view_id_florida
                        )!!, fragment.getString(R.string.FloTxt), Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    fragment.getString(R.string.SnackbarBtn),
                    FloridaRefreshClick(
                        this, 3
                    )
                )
                fragment.snackbar = snackbar
                FloridaFragment.getSnackbar(fragment).setActionTextColor(
                    ContextCompat.getColor(
                        fragment.activity!!.getApplicationContext(), R.color.colorSnakBarError
                    )
                )
                FloridaFragment.getSnackbar(fragment).show()
            }
        }
        if (exception.message != null) {
            Log.e("FloridaFragment", exception.message!!)
        }
    }

    /**
     * Same flow as the Florida handler, with preference keys prefixed "ny" and retry actions built
     * by NewYorkRefreshClick.
     */
    fun handleNewYorkResult(failed: Boolean, jsonResponse: JsonObject?) {
        val fragment = target as NewYorkFragment
        if (NewYorkFragment.getBinding(fragment) == null) {
            return
        }
        try {
            if (!failed && !jsonResponse!!.isJsonNull) {
                if (jsonResponse.has("mid") && jsonResponse.has("night") && jsonResponse.has("mid4") && jsonResponse.has(
                        "night4"
                    )
                ) {
                    NewYorkFragment.saveResult(fragment, jsonResponse.toString())

                    val midArray = jsonResponse.get("mid").getAsJsonArray()
                    val nightArray = jsonResponse.get("night").getAsJsonArray()
                    val mid4Array = jsonResponse.get("mid4").getAsJsonArray()
                    val night4Array = jsonResponse.get("night4").getAsJsonArray()
                    val mid = midArray.get(0).getAsJsonObject()
                    val night = nightArray.get(0).getAsJsonObject()
                    val mid4 = mid4Array.get(0).getAsJsonObject()
                    val night4 = night4Array.get(0).getAsJsonObject()
                    if (fragment.activity != null && NewYorkFragment.getBinding(fragment) != null) {
                        val editor = NewYorkFragment.getPreferences(fragment).edit()
                        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                        val midDrawDate = apiFormat.parse(mid.get("fecha").getAsString())!!
                        val nightDrawDate =
                            apiFormat.parse(night.get("fecha").getAsString())!!
                        val midWeekday = weekdayFormat.format(midDrawDate)
                        val nightWeekday = weekdayFormat.format(nightDrawDate)
                        // The "ny" prefix keeps these keys distinct from the Florida ones.
                        editor.putString("nyD", displayFormat.format(midDrawDate))
                        editor.putString("nyDS", midWeekday)
                        editor.putString("nyF1", mid.get("num").getAsString())
                        val mid4Number = mid4.get("num").getAsString()
                        editor.putString("nyCD1", mid4Number.substring(0, 2))
                        editor.putString("nyCD2", mid4Number.substring(2, 4))
                        editor.putString("nyN", displayFormat.format(nightDrawDate))
                        editor.putString("nyNS", nightWeekday)
                        editor.putString("nyF2", night.get("num").getAsString())
                        val night4Number = night4.get("num").getAsString()
                        editor.putString("nyCN1", night4Number.substring(0, 2))
                        editor.putString("nyCN2", night4Number.substring(2, 4))
                        editor.apply()
                        val midNumber = mid.get("num").getAsString()
                        val nightNumber = night.get("num").getAsString()
                        NewYorkFragment.getBinding(fragment).midDateText.setText(displayFormat.format(midDrawDate))
                        NewYorkFragment.getBinding(fragment).midTitleText.setText(fragment.getString(R.string.DoM))
                        NewYorkFragment.getBinding(fragment).midDayText.setText(midWeekday)
                        if (midNumber.length < 3) {
                            NewYorkFragment.getBinding(fragment).midPick3LastText.setText(midNumber)
                        } else {
                            try {
                                NewYorkFragment.getBinding(fragment).midPick3FirstText.setText(
                                    midNumber.substring(
                                        0,
                                        1
                                    )
                                )
                                NewYorkFragment.getBinding(fragment).midPick3LastText.setText(
                                    midNumber.substring(
                                        1,
                                        3
                                    )
                                )
                            } catch (e: StringIndexOutOfBoundsException) {
                                val crashlytics: FirebaseCrashlytics =
                                    FirebaseCrashlytics.getInstance()
                                crashlytics.sendUnsentReports()
                                crashlytics.recordException(e)
                                if (e.message != null) {
                                    Log.e("NewYorkFragment", e.message!!)
                                }
                                throw RuntimeException(e)
                            }
                        }
                        NewYorkFragment.getBinding(fragment).midPick4FirstText.setText(
                            mid4Number.substring(
                                0,
                                2
                            )
                        )
                        NewYorkFragment.getBinding(fragment).midPick4LastText.setText(
                            mid4Number.substring(
                                2,
                                4
                            )
                        )
                        NewYorkFragment.getBinding(fragment).nightDateText.setText(
                            displayFormat.format(
                                nightDrawDate
                            )
                        )
                        NewYorkFragment.getBinding(fragment).nightTitleText.setText(fragment.getString(R.string.tomorrow))
                        NewYorkFragment.getBinding(fragment).nightDayText.setText(nightWeekday)
                        if (nightNumber.length < 3) {
                            NewYorkFragment.getBinding(fragment).nightPick3LastText.setText(nightNumber)
                        } else {
                            try {
                                NewYorkFragment.getBinding(fragment).nightPick3FirstText.setText(
                                    nightNumber.substring(
                                        0,
                                        1
                                    )
                                )
                                NewYorkFragment.getBinding(fragment).nightPick3LastText.setText(
                                    nightNumber.substring(
                                        1,
                                        3
                                    )
                                )
                            } catch (e: StringIndexOutOfBoundsException) {
                                val crashlytics: FirebaseCrashlytics =
                                    FirebaseCrashlytics.getInstance()
                                crashlytics.sendUnsentReports()
                                crashlytics.recordException(e)
                                if (e.message != null) {
                                    Log.e("NewYorkFragment", e.message!!)
                                }
                                throw RuntimeException(e)
                            }
                        }
                        NewYorkFragment.getBinding(fragment).nightPick4FirstText.setText(
                            night4Number.substring(
                                0,
                                2
                            )
                        )
                        NewYorkFragment.getBinding(fragment).nightPick4LastText.setText(
                            night4Number.substring(
                                2,
                                4
                            )
                        )
                        NewYorkFragment.getBinding(fragment).refreshButton.setEnabled(true)
                        fragment.swipeRefresh.setRefreshing(false)
                    }
                } else if (NewYorkFragment.getBinding(fragment) != null) {
                    NewYorkFragment.getBinding(fragment).refreshButton.setEnabled(true)
                    fragment.swipeRefresh.setRefreshing(false)
                    val snackbar =
                        Snackbar.make(
                            fragment.activity!!.findViewById<View?>(
                                R.id.view_id_florida
                            )!!, fragment.getString(R.string.nytxt_no_internet), Snackbar.LENGTH_LONG
                        )
                    snackbar.setAction(
                        fragment.getString(R.string.SnackbarBtn),
                        NewYorkRefreshClick(
                            this, 0
                        )
                    )
                    fragment.snackbar = snackbar
                    NewYorkFragment.getSnackbar(fragment).setActionTextColor(
                        ContextCompat.getColor(
                            fragment.activity!!.getApplicationContext(), R.color.colorSnakBarError
                        )
                    )
                    NewYorkFragment.getSnackbar(fragment).show()
                }
            } else if (NewYorkFragment.getBinding(fragment) != null) {
                NewYorkFragment.getBinding(fragment).refreshButton.setEnabled(true)
                fragment.swipeRefresh.setRefreshing(false)
                val snackbar =
                    Snackbar.make(
                        fragment.activity!!.findViewById<View?>(
                            R.id.view_id_florida
                        )!!, fragment.getString(R.string.nytxt_no_internet), Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    fragment.getString(R.string.SnackbarBtn),
                    NewYorkRefreshClick(
                        this, 1
                    )
                )
                fragment.snackbar = snackbar
                NewYorkFragment.getSnackbar(fragment).setActionTextColor(
                    ContextCompat.getColor(
                        fragment.activity!!.getApplicationContext(), R.color.colorSnakBarError
                    )
                )
                NewYorkFragment.getSnackbar(fragment).show()
            }
        } catch (illegalStateException: IllegalStateException) {
            handleNewYorkFailure(fragment, illegalStateException)
        } catch (classCastException: ClassCastException) {
            handleNewYorkFailure(fragment, classCastException)
        } catch (parseException: ParseException) {
            handleNewYorkFailure(fragment, parseException)
        } catch (indexException: IndexOutOfBoundsException) {
            handleNewYorkFailure(fragment, indexException)
        }
    }

    private fun handleNewYorkFailure(fragment: NewYorkFragment, exception: Exception) {
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.sendUnsentReports()
        crashlytics.recordException(exception)
        if (fragment.activity != null) {
            if (NewYorkFragment.getBinding(fragment) != null) {
                NewYorkFragment.getBinding(fragment).refreshButton.setEnabled(true)
                fragment.swipeRefresh.setRefreshing(false)
                val snackbar =
                    Snackbar.make(
                        fragment.activity!!.findViewById<View?>(
                            R.id.view_id_florida
                        )!!, fragment.getString(R.string.FloTxt), Snackbar.LENGTH_LONG
                    )
                snackbar.setAction(
                    fragment.getString(R.string.SnackbarBtn),
                    NewYorkRefreshClick(
                        this, 2
                    )
                )
                fragment.snackbar = snackbar
                NewYorkFragment.getSnackbar(fragment).setActionTextColor(
                    ContextCompat.getColor(
                        fragment.activity!!.getApplicationContext(), R.color.colorSnakBarError
                    )
                )
                NewYorkFragment.getSnackbar(fragment).show()
            }
        }
        if (exception.message != null) {
            Log.e("NewYorkFragment", exception.message!!)
        }
    }

    /**
     * The view is hidden only when attached to a parent; a(0) is called either way.
     */
    fun hideView(v: View) {
        if (v.getParent() != null) v.setVisibility(View.GONE)
        (target as H2.i_2).a(0)
    }

    fun updateState(hasAtLeastOneVisibleItem: Boolean) {
        (target as N0_2).Y.B0(
            (target as N0_2).E, hasAtLeastOneVisibleItem
        )
    }

    fun renderFunction(function: k4.u_2, builder: StringBuilder) {
        val renderer = target as K4.g_2
        val options = renderer.a_3
        // When renderer.r() is true, annotations, modifiers, "fun" and the type parameters are all
        // skipped, and output starts at renderer.O below.
        if (!renderer.r()) {
            val properties = K4.k_2.X
            // Option 5 drops the annotations and modifiers only; "fun" and the type parameters are
            // still written.
            if (!(options.g.a(properties[5], options) as Boolean)) {
                renderer.y(builder, function, null)
                renderer.B(builder, function.c0())
                renderer.g0(function.visibility, builder)
                renderer.L(builder, function)
                if (options.S.a(properties[43], options) as Boolean) {
                    renderer.J(function, builder)
                }
                renderer.R(builder, function)
                // With option 43 on, the modifiers come in the order tailrec, suspend, inline,
                // infix, operator. With it off, only suspend is written.
                if (options.S.a(properties[43], options) as Boolean) {
                    // The modifier is shown unless an overridden function already carries it
                    val operator = function.isOperator && (function.i()
                        .none { obj -> (obj as k4.u_2).isOperator } || options.O.a(K4.k_2.X[39], options) as Boolean)
                    val infix = function.isInfix && (function.i()
                        .none { obj -> (obj as k4.u_2).isInfix } || options.O.a(K4.k_2.X[39], options) as Boolean)
                    renderer.M(builder, function.E(), "tailrec")
                    renderer.M(builder, function.isSuspend, "suspend")
                    renderer.M(builder, function.isInline, "inline")
                    renderer.M(builder, infix, "infix")
                    renderer.M(builder, operator, "operator")
                } else {
                    renderer.M(builder, function.isSuspend, "suspend")
                }
                renderer.I(builder, function)
                // These markers are written only when renderer.u() is true.
                if (renderer.u()) {
                    if (function.g0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (function.m0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(renderer.H("fun"))
            builder.append(" ")
            renderer.c0(function.typeParameters, builder, true)
            renderer.U(builder, function)
        }
        renderer.O(function, builder, true)
        renderer.f0(function.N(), function.w(), builder)
        renderer.V(builder, function)
        val returnType = function.returnType
        val properties = K4.k_2.X
        // With option 10 on, no return type is written. With option 9 off, a type for which
        // h4.h_2.D(returnType, h4.m_2.d) holds is left out. A null return type skips that test and
        // is written as "[NULL]".
        if (!(options.l.a(properties[10], options) as Boolean)) {
            if (!(options.k.a(properties[9], options) as Boolean) && returnType != null) {
                if (!h4.h_2.D(returnType, h4.m_2.d)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else renderer.X(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.X(returnType))
            }
        }
        renderer.h0(builder, function.typeParameters)
    }

    fun renderAccessor(descriptor: k4.L_2, builder: StringBuilder, prefix: String) {
        val renderer = target as K4.g_2
        val options = renderer.a_3
        // Ordinal 0 renders "getter/setter for <property>", ordinal 1 renders a full function
        val ordinal = (options.H.a(K4.k_2.X[32], options) as K4.p_2).ordinal
        // Any ordinal other than 0 or 1 appends nothing.
        if (ordinal != 0) {
            if (ordinal == 1) {
                renderFunction(descriptor, builder)
            }
        } else {
            renderer.J(descriptor, builder)
            builder.append(prefix + " for ")
            val property: M_2 = (descriptor as H_2).F0()
            K4.g_2.n(renderer, property, builder)
        }
    }

    /**
     * l3.b_2.c() runs before anything else. With bs present, the path becomes "/" + stream.u.b +
     * "?" + the encoding of bs, and stream.B is set. With bs null, the path has no query.
     */
    fun sendRequestBody(headers: b0_2, bs: ByteArray?) {
        l3.b_2.c()
        val stream = target as e3.j
        var urlTemp = "/" + stream.u.b
        if (bs != null) {
            stream.B = true
            urlTemp = urlTemp + "?" + O2.d_2.d.c(bs)
        }
        // The call runs while holding the monitor of stream.y.w, so other code locking that object
        // cannot interleave with it.
        synchronized(stream.y.w) {
            e3.i_2.k(stream.y, headers, urlTemp)
        }
    }

    override fun a(list: List<*>): k4.t_2 {
        return this
    }

    override fun b(additionalAnnotations: l4.h_2): k4.t_2 {
        return this
    }

    override fun build_2(): k4.u_2 {
        return target as b5.c_2
    }

    override fun c(kind: Int): k4.t_2 {
        return this
    }

    /**
     * target is null when no provider matched the URI at construction; release is then skipped.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * Left edge minus the b.left inset minus the left margin, e.g. 20 - 4 - 8 = 8.
     */
    override fun d(v: View): Int {
        val lp = v.getLayoutParams() as Q_2
        return v.getLeft() - (v.getLayoutParams() as Q_2).b.left - lp.leftMargin
    }

    override fun e(typeAlias: n4.f_2, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = target as K4.g_2
        renderer.y(builder, typeAlias, null)
        renderer.g0(typeAlias.r, builder)
        renderer.J(typeAlias, builder)
        builder.append(renderer.H("typealias"))
        builder.append(" ")
        renderer.O(typeAlias, builder, true)
        renderer.c0(typeAlias.l(), builder, false)
        renderer.z(typeAlias, builder)
        builder.append(" = ").append(renderer.X((typeAlias as X4.u_2).H0()))
        return w_2.a
    }

    override fun f(v: View, insets: w0_2): w0_2 {
        val coordinatorLayout = target as CoordinatorLayout
        // Objects.equals also covers a null previous value. Unchanged insets return without a
        // relayout.
        if (!Objects.equals(coordinatorLayout.tag, insets)) {
            coordinatorLayout.tag = insets
            // A top inset keeps the view drawing even without a background. With neither,
            // willNotDraw is set.
            val hadTopInset: Boolean = insets.d() > 0
            coordinatorLayout.setWillNotDraw(!hadTopInset && coordinatorLayout.background == null)
            val insetsImpl = insets.a
            if (!insetsImpl.m()) {
                for (i in 0 until coordinatorLayout.childCount) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as E.e_2).a != null && insetsImpl.m()) {
                        break
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    override fun g(descriptor: A_2, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = target as K4.g_2
        // Enum entries skip the visibility and, further down, the type parameters, the primary
        // constructor and the supertypes.
        val isEnumEntry = descriptor.d() == k4.f_2.ENUM_ENTRY
        if (!renderer.r()) {
            renderer.y(builder, descriptor, null)
            renderer.B(builder, descriptor.q0())
            if (!isEnumEntry) {
                renderer.g0(descriptor.visibility, builder)
            }
            // Modality is omitted for an ABSTRACT interface and for a FINAL descriptor whose kind
            // has d().a() true.
            if ((descriptor.d() != k4.f_2.INTERFACE || descriptor.e() != y_2.ABSTRACT) && (!descriptor.d().a() || descriptor.e() != y_2.FINAL)) {
                val modality = descriptor.e()
                renderer.K(modality, builder, K4.g_2.v(descriptor))
            }
            renderer.J(descriptor, builder)
            renderer.M(builder, renderer.q().contains(K4.h_2.INNER) && descriptor.A(), "inner")
            renderer.M(builder, renderer.q().contains(K4.h_2.DATA) && descriptor.s0(), "data")
            renderer.M(
                builder,
                renderer.q().contains(K4.h_2.INLINE) && descriptor.isInline,
                "inline"
            )
            renderer.M(builder, renderer.q().contains(K4.h_2.VALUE) && descriptor.y(), "value")
            renderer.M(builder, renderer.q().contains(K4.h_2.FUN) && descriptor.t(), "fun")
            val keyword =
                if (descriptor is S_2) "typealias" else if (descriptor.o()) "companion object" else {
                    // Mapped by ordinal; an ordinal above 5 throws NoWhenBranchMatchedException.
                    when (descriptor.d().ordinal) {
                        0 -> "class"
                        1 -> "interface"
                        2 -> "enum class"
                        3 -> "enum entry"
                        4 -> "annotation class"
                        5 -> "object"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            builder.append(renderer.H(keyword))
        }
        val isCompanionObject = L4.e_2.l(descriptor)
        val options = renderer.a_3
        if (!isCompanionObject) {
            if (!renderer.r()) {
                K4.g_2.W(builder)
            }
            renderer.O(descriptor, builder, true)
        } else {
            if (options.G.a(K4.k_2.X[31], options) as Boolean) {
                if (renderer.r()) {
                    builder.append("companion object")
                }
                K4.g_2.W(builder)
                val containingClass: k4.k_2? = descriptor.h_4()
                if (containingClass != null) {
                    builder.append("of ")
                    builder.append(renderer.N(containingClass.name, false))
                }
            }
            // A companion object's name is written only when renderer.u() is true or the name
            // differs from I4.h_2.b.
            if (renderer.u() || descriptor.name != I4.h_2.b) {
                if (!renderer.r()) {
                    K4.g_2.W(builder)
                }
                builder.append(renderer.N(descriptor.name, true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = descriptor.l()
            renderer.c0(typeParameters, builder, false)
            renderer.z(descriptor, builder)
            // The primary constructor is shown only when option 7 is on and the kind has d().a()
            // false.
            if (!descriptor.d().a()) {
                if (options.i.a(K4.k_2.X[7], options) as Boolean) {
                    val primaryConstructor: k4.b_2? = descriptor.F()
                    if (primaryConstructor != null) {
                        builder.append(" ")
                        renderer.y(builder, primaryConstructor, null)
                        val constructor = primaryConstructor as v_2
                        renderer.g0(constructor.visibility, builder)
                        builder.append(renderer.H("constructor"))
                        renderer.f0(constructor.N(), primaryConstructor.w(), builder)
                    }
                }
            }
            if (!(options.x.a(K4.k_2.X[22], options) as Boolean) && !h4.h_2.E(descriptor.k())) {
                val superTypes = descriptor.n().h()
                // No supertype list is written when there are none, or when the only one satisfies
                // h4.h_2.x.
                if (!superTypes.isEmpty() && (superTypes.size != 1 || !h4.h_2.x(superTypes.iterator().next() as Z4.y_2))) {
                    K4.g_2.W(builder)
                    builder.append(": ")
                    L3.l_2.c0(
                        superTypes, builder, ", ", null, null, K4.f_2(renderer, 1), 60
                    )
                }
            }
            renderer.h0(builder, typeParameters)
        }
        return w_2.a
    }

    override fun h(descriptor: n4.w_2, data: Any?): Any? {
        val builder = data as StringBuilder
        builder.append(descriptor.getName())
        return w_2.a
    }

    override fun i(descriptor: J_2, data: Any?): Any? {
        K4.g_2.n(target as K4.g_2, descriptor, data as StringBuilder)
        return w_2.a
    }

    override fun j(modality: y_2): k4.t_2 {
        return this
    }

    override fun k(): k4.t_2 {
        return this
    }

    override fun l(uri: Uri) {
        C2.f_2.x(target as ContentInfo.Builder, uri)
    }

    override fun lock() {
        (target as Lock).lock()
    }

    override fun m(function: k4.u_2, data: Any?): Any? {
        renderFunction(function, data as StringBuilder)
        return w_2.a
    }

    override fun n(): Int {
        return (target as P_2).E()
    }

    override fun o(descriptor: n4.w_2): k4.t_2 {
        return this
    }

    /**
     * Runs only while the binding exists, and the message is logged only then.
     */
    private fun handleFailure(exception: IOException?) {
        val activity = target as MainActivity
        if (activity.binding != null) {
            activity.runOnUiThread(
                DialogTextRunnable(
                    this, 0
                )
            )
            if (exception != null) {
                Log.e("MainActivity", "ERROR: " + exception.message)
            }
        }
    }

    /**
     * Any kind other than 11, 13 or 14 must hold an Adivinanza. The Florida and New York branches
     * log only while rootView is set; the Adivinanza branch logs even when detached.
     */
    override fun onFailure(d_: Call, exception: IOException) {
        when (kind) {
            11 -> handleFailure(exception)
            13 -> {
                val fragment = target as FloridaFragment
                if (fragment.rootView != null) {
                    if (fragment.activity != null) {
                        fragment.activity!!.runOnUiThread(FloridaSnackbarTask(this, 1))
                    }
                    if (exception != null && exception.message != null) {
                        Log.e("FloridaFragment", "ERROR " + exception.message)
                    }
                }
            }

            14 -> {
                val fragment2 = target as NewYorkFragment
                if (fragment2.rootView != null) {
                    if (fragment2.activity != null) {
                        fragment2.activity!!.runOnUiThread(NewYorkSnackbarTask(this, 0))
                    }
                    if (exception != null && exception.message != null) {
                        Log.e("NewYorkFragment", "ERROR " + exception.message)
                    }
                }
            }

            else -> {
                val fragment3 = target as Adivinanza
                if (fragment3.activity != null && fragment3.rootView != null) {
                    fragment3.activity!!.runOnUiThread(SnackbarRunnable(this, 1))
                }
                if (exception != null && exception.message != null) {
                    Log.e("Adivinanza", "ERROR " + exception.message)
                }
            }
        }
    }

    override fun onResponse(d_: Call, z_: Response) {
        when (kind) {
            11 -> {
                val activity = target as MainActivity
                if (activity.binding != null) {
                    if (z_ != null && z_.isSuccessful) {
                        val responseBody = z_.body
                        if (responseBody != null) {
                            val responseBodyString = responseBody.string()
                            var enError = true
                            var errorMessage = ""
                            var fetchRequest: JsonObject? = null
                            try {
                                // Valid JSON that is not an object makes getAsJsonObject throw
                                // IllegalStateException. That lands in the catch below with
                                // enError true.
                                fetchRequest = JsonParser.parseString(responseBodyString).getAsJsonObject()
                                if (fetchRequest == null) {
                                    errorMessage = ""
                                    enError = false
                                } else {
                                    // enError is false only when "error" is present and false. For
                                    // example, {"error":false,"msg":"ok"} gives false and "ok",
                                    // while {"msg":"x"} or {"error":true} gives true.
                                    enError = !(fetchRequest.has("error") && !fetchRequest.get("error").asBoolean)
                                    errorMessage = if (fetchRequest.has("msg")) fetchRequest.get("msg").asString else ""
                                }
                            } catch (e: Exception) {
                                activity.crashlytics.sendUnsentReports()
                                activity.crashlytics.recordException(e)
                                Log.e("MainActivity", "Error al parsear el JSON: " + e.message)
                                errorMessage = ""
                                fetchRequest = null
                                enError = true
                            }
                            // Returning after posting keeps the generic failure runnable below
                            // from also running for the same response.
                            activity.runOnUiThread(JsonResponseTask(
                                this, enError, fetchRequest, errorMessage, 1
                            ))
                            return
                        }
                    }
                    if (z_ != null) {
                        Log.e("MainActivity", "Unexpected Response: " + z_.message)
                    }
                    activity.runOnUiThread(DialogTextRunnable(
                        this, 1
                    ))
                }
            }

            13 -> {
                val fragment2 = target as FloridaFragment
                if (fragment2.rootView != null) {
                    if (z_ != null && z_.isSuccessful) {
                        val body = z_.body
                        // A successful body is read only while the activity is attached. Otherwise
                        // control falls to the error path, whose own activity check then posts
                        // nothing, and only the log runs.
                        if (body != null && fragment2.activity != null) {
                            val responseBody = body.string()
                            var failure = false
                            var json: JsonObject? = null
                            try {
                                val parseString = JsonParser.parseString(responseBody)
                                json = parseString.asJsonObject
                                if (json == null) {
                                    failure = true
                                }
                            } catch (e2: Exception) {
                                val crashlytics = FirebaseCrashlytics.getInstance()
                                crashlytics.sendUnsentReports()
                                crashlytics.recordException(e2)
                                failure = true
                                json = null
                                Log.e("FloridaFragment", "Error al parsear el JSON: " + e2.message)
                            }
                            fragment2.activity!!.runOnUiThread(JsonCallTask(
                                this, failure, json, 0
                            ))
                            return
                        }
                    }
                    if (fragment2.activity != null) {
                        fragment2.activity!!.runOnUiThread(FloridaSnackbarTask(this, 0))
                    }
                    if (z_ != null) {
                        Log.e("FloridaFragment", "ERROR " + z_.message)
                    }
                }
            }

            14 -> {
                val fragment3 = target as NewYorkFragment
                if (fragment3.rootView != null) {
                    if (z_ != null && z_.isSuccessful) {
                        val body2 = z_.body
                        if (body2 != null && fragment3.activity != null) {
                            val responseBody2 = body2.string()
                            var failure2 = false
                            var json2: JsonObject? = null
                            try {
                                val parseString2 = JsonParser.parseString(responseBody2)
                                json2 = parseString2.asJsonObject
                                if (json2 == null) {
                                    failure2 = true
                                }
                            } catch (e3: Exception) {
                                val crashlytics3 = FirebaseCrashlytics.getInstance()
                                crashlytics3.sendUnsentReports()
                                crashlytics3.recordException(e3)
                                failure2 = true
                                json2 = null
                                Log.e("NewYorkFragment", "Error al parsear el JSON: " + e3.message)
                            }
                            fragment3.activity!!.runOnUiThread(JsonCallTask(
                                this, failure2, json2, 2
                            ))
                            return
                        }
                    }
                    if (fragment3.activity != null) {
                        fragment3.activity!!.runOnUiThread(NewYorkSnackbarTask(this, 1))
                    }
                    if (z_ != null) {
                        Log.e("NewYorkFragment", "ERROR " + z_.message)
                    }
                }
            }

            else -> {
                val fragment4 = target as Adivinanza
                if (fragment4.rootView != null) {
                    if (z_ != null && z_.isSuccessful) {
                        val body3 = z_.body
                        if (body3 != null && fragment4.activity != null) {
                            val responseBody3 = body3.string()
                            // The runnable receives this same AtomicBoolean instance, so it reads
                            // whatever value was set here.
                            val failure4 = AtomicBoolean(false)
                            var json4: JsonObject? = null
                            try {
                                json4 = JsonParser.parseString(responseBody3).asJsonObject
                                if (json4 == null) {
                                    failure4.set(true)
                                }
                            } catch (e4: Exception) {
                                fragment4.crashlytics.sendUnsentReports()
                                fragment4.crashlytics.recordException(e4)
                                failure4.set(true)
                                Log.e("Adivinanza", "Error al parsear el JSON: " + e4.message)
                                json4 = null
                            }
                            fragment4.activity!!.runOnUiThread(DispatchRunnable(this, failure4, json4, 0))
                            return
                        }
                    }
                    if (z_ != null) {
                        Log.e("Adivinanza", "Unexpected Response: " + z_.message)
                    }
                    if (fragment4.activity != null) {
                        fragment4.activity!!.runOnUiThread(SnackbarRunnable(this, 0))
                    }
                }
            }
        }
    }

    override fun p(): k4.t_2 {
        return this
    }

    override fun q(): k4.t_2 {
        return this
    }

    override fun r(flags: Int) {
        C2.f_2.w(target as ContentInfo.Builder, flags)
    }

    override fun s(): k4.t_2 {
        return this
    }

    override fun setExtras(bundle: Bundle?) {
        C2.f_2.y(target as ContentInfo.Builder, bundle)
    }

    override fun t(owner: k4.e_2): k4.t_2 {
        return this
    }

    /**
     * Kind 0 lists the keys of the map returned by Q2.n_2.C. Kind 3 appends the E1.l_2 target.
     * Other kinds use the default.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val packageFragment = target as x4.p_2
                return packageFragment.toString() + ": " + (Q2.n_2.C(packageFragment.u, x4.p_2.y[0]) as Map<*, *>).keys
            }

            3 -> return super.toString() + "{fragment=" + (target as E1.l_2) + "}"
            else -> return super.toString()
        }
    }

    /**
     * queryArgs fill the "?" of the "query = ?" selection. A missing client or a RemoteException
     * gives null; other exceptions reach the caller.
     */
    override fun u(uri: Uri, projection: Array<String>?, queryArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient?
        if (client == null) return null
        return try {
            client.query(
                uri, projection, "query = ?", queryArgs, null, null
            )
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun unlock() {
        (target as Lock).unlock()
    }

    /**
     * The result is P_2.n minus P_2.F().
     */
    override fun v(): Int {
        return (target as P_2).n - (target as P_2).F()
    }

    /**
     * Returns the first class found in a W4.d_2 fragment of the package. Other fragment types are
     * skipped, and null means no match.
     */
    override fun w(classId: I4.b_2): V4.d_2? {
        val packageFqName = classId.g()
        for (packageFragment in k4.w_2.i(target as I_2, packageFqName) as ArrayList<E_2>) {
            if (packageFragment is W4.d_2) {
                val classDescriptor = packageFragment.u.w(classId)
                if (classDescriptor != null) {
                    return classDescriptor
                }
            }
        }
        return null
    }

    override fun x(descriptor: D_2, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = target as K4.g_2
        renderer.S(descriptor.q, "package-fragment", builder)
        if (renderer.a_3.n()) {
            val inBuilder = builder.append(" in ")
            renderer.O(descriptor.h_4(), inBuilder, false)
        }
        return w_2.a
    }

    override fun y(): k4.t_2 {
        return this
    }

    override fun z(descriptor: n4.j, data: Any?): Any? {
        (target as K4.g_2).a0(descriptor, data as StringBuilder, true)
        return w_2.a
    }

    override fun build(): S.f_2 {
        return S.f_2(X0.i_2((target as ContentInfo.Builder).build()))
    }

    /**
     * Kind 0, which toString uses to list the map keys.
     */
    constructor(packageFragment: x4.p_2) {
        kind = 0
        target = packageFragment
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 28
        target = workDatabase
    }

    /**
     * Kind 20. lock and unlock delegate to this Lock, so calls must be paired.
     */
    constructor(lock: Lock) {
        kind = 20
        target = lock
    }

    /**
     * Kind 8 gives the LinkedHashSet used by removeRoute, 23 an AtomicLong, and 29 a HashSet. Any
     * other kind gets an H5.m_2 with minute units.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> target = LinkedHashSet<Any?>()
            23 -> target = AtomicLong()
            29 -> target = HashSet<Any?>()
            else -> target = H5.m_2(G5.d_2.i, TimeUnit.MINUTES)
        }
    }

    /**
     * Kind 12. With an unstable client, a provider crash does not take this process down. The
     * client may be null, which close and u both handle.
     */
    constructor(context: Context, uri: Uri) {
        kind = 12
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(threadFactory: E5.b_2) {
        kind = 6
        // No core threads, no bound on the thread count and a SynchronousQueue: each task goes
        // straight to an idle thread or a new one, nothing waits in a queue, and a thread idle for
        // 60 seconds ends.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * Kind 15. l, r, setExtras and build all act on this ContentInfo.Builder.
     */
    constructor(data: ClipData, flags: Int) {
        kind = 15
        target = C2.f_2.l(data, flags)
    }
}
