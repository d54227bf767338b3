/*
 * Runs one of several unrelated callbacks, chosen by id, with first and second as that callback's
 * untyped arguments. ids 0 to 5 cast the two arguments and hand them on. Every other id downloads
 * the account avatar. That path fills the panel's login info and sets a context on the download
 * provider through reflection when it has none. It then builds a download task and adds it to a
 * dispatcher under that dispatcher's lock.
 */
package app.dispatch

import android.app.job.JobParameters
import android.net.Uri
import androidx.fragment.app.strictmode.Violation
import app.account.AvatarDownloadListener
import app.account.LoginInfo
import app.orientation.OrientationSetting
import app.panel.WhatsWebView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.util.Assertions
import com.liulishuo.okdownload.OkDownloadProvider
import com.ixletra.whatsappweb.App
import i2.n0_2
import i2.r0_2
import i2.t_2
import i2.w_2
import i2.z0_2
import app.webchat.n_2
import java.io.File
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import v5.b_2
import v5.d_2
import x3.p_2

/**
 * run casts first and second to the types the chosen id needs, so a wrong type fails with
 * ClassCastException when the task runs, not when it is built.
 */
class DispatchTask(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    constructor(second: Any?, first: String?, id: Int) : this(id, first, second)

    override fun run() {
        // Any id outside 0 to 5, negative ones included, runs downloadAvatar, which needs first to
        // be a URL string and second a WhatsWebView.
        when (id) {
            0 -> {
                // The strict-mode death penalty: log the violation, then throw it.
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $first", second as Violation)
                // The cast in the log call already made second a Violation; if it is not one, that
                // cast fails before anything is logged.
                throw second
            }
            1 -> {
                // The query interceptor's callback for a statement without arguments.
                val type = Class.forName("androidx.room.QueryInterceptorDatabase")
                // The method is found by name with the database type and String as parameters,
                // made accessible, and invoked with a null receiver, so second is the database and
                // first the SQL text.
                type.getDeclaredMethod("execSQL\$lambda\$10", type, String::class.java)
                    .apply { isAccessible = true }.invoke(null, second, first)
            }
            2 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            3 -> {
                val target: t_2 = first as t_2
                val update: w_2.d_2 = second as w_2.d_2
                // The block below runs only when target.t reaches zero; for example t of 3 and c
                // of 1 leaves 2 and only records flags, and a later c of 2 brings it to 0.
                target.t -= update.c
                val pending: Int = target.t
                var changed = true
                // Flagged values stay on target, so ones from earlier updates in the same batch
                // still apply when the count reaches zero.
                if (update.d) {
                    target.u = update.e
                    target.v = true
                }
                if (update.f) {
                    target.w = update.g
                }
                if (pending == 0) {
                    val timeline: z0_2 = update.b.a
                    if (!target.B.a.p() && timeline.p()) {
                        target.C = -1
                        target.D = 0L
                    }
                    if (!timeline.p()) {
                        val list = Arrays.asList(*(timeline as r0_2).j)
                        // checkState throws IllegalStateException when the counts differ, so the
                        // loop can pair entries by index.
                        Assertions.checkState(list.size == target.l.size)
                        for (index in list.indices) {
                            (target.l[index] as t_2.a_2).b = list[index]
                        }
                    }
                    // -9223372036854775807 marks an unset time
                    var time: Long = -9223372036854775807L
                    // With v set, changed turns false when update.b.b and update.b.d match
                    // target.B's b and s. Otherwise time is update.b.d, or, when timeline.p() and
                    // update.b.b.a() are both false, update.b.d plus target.k's e after timeline.g
                    // is called with it; for example 5000 plus 2000 gives 7000.
                    if (target.v) {
                        if (update.b.b == target.B.b && update.b.d == target.B.s) {
                            changed = false
                        }
                        if (changed) {
                            if (!timeline.p() && !update.b.b.a()) {
                                val info: n0_2 = update.b
                                val periodId: n_2 = info.b
                                val requested: Long = info.d
                                val period: z0_2.b_2 = target.k
                                timeline.g(periodId.a, period)
                                time = requested + period.e
                            } else {
                                time = update.b.d
                            }
                        }
                    } else {
                        time = -9223372036854775807L
                        changed = false
                    }
                    target.v = false
                    target.G(update.b, 1, target.w, false, changed, target.u, time, -1)
                }
            }
            4 -> {
                (first as n2.b_2.a_2).javaClass
                throw NullPointerException()
            }
            5 -> {
                val eventDispatcher: p_2.a_2 = first as p_2.a_2
                val counters: j1.b_2 = second as j1.b_2
                synchronized(counters) {}
                eventDispatcher.b.H(counters)
            }
            else -> downloadAvatar()
        }
    }

    /**
     * 下载账户用户头像
     */
    private fun downloadAvatar() {
        val panel: WhatsWebView = second as WhatsWebView
        val url: String = first as String
        // The login info is created on first use and takes the panel's current userInfo on every
        // call; with no userInfo the method returns before any reflection or file work.
        if (panel.loginInfoState == null) {
            panel.loginInfoState = LoginInfo()
        }
        val loginInfo: LoginInfo = panel.loginInfoState!!
        loginInfo.userInfo = panel.userInfo
        if (loginInfo.userInfo == null) {
            return
        }
        var instance: Any? = null
        try {
            // Reads OkDownloadProvider's static field context through reflection. If it is null it is
            // set to App.INSTANCE, then read again. Any failure is printed, and the task is
            // skipped when the final read gives null.
            val field: Field = OkDownloadProvider::class.java.getField("context")
            field.toString()
            instance = field[null]
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
        }
        if (instance == null) {
            try {
                val field: Field = OkDownloadProvider::class.java.getField("context")
                field.toString()
                field.set(null, App.INSTANCE)
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
            }
        }
        val providerContext: Any? = try {
            val field: Field = OkDownloadProvider::class.java.getField("context")
            field.toString()
            field[null]
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            null
        }
        if (providerContext != null) {
            val avatarFile = File(OrientationSetting.rootDir + "/UserAvatar/")
                .apply { if (!exists()) mkdirs() }
            val task = b_2(
                url,
                Uri.fromFile(avatarFile),
                10,
                30,
                "${loginInfo.userInfo!!.key}.jpg",
                false
            ).apply {
                p = AvatarDownloadListener(loginInfo)
            }
            val dispatcher: a6.b_2 = d_2.a().a
            // The counter is raised before the lock is taken and lowered after it is released, so
            // it stays above its earlier value for the whole enqueue.
            dispatcher.h.incrementAndGet()
            synchronized(dispatcher) {
                Objects.toString(task)
                // Skip tasks that are already completed or conflict with queued or running ones
                if (!dispatcher.c(task) &&
                    !dispatcher.d(task, dispatcher.b) &&
                    !dispatcher.d(task, dispatcher.c) &&
                    !dispatcher.d(task, dispatcher.d)
                ) {
                    // dispatcher.b is sorted only when dispatcher.a changed its size; 3 entries
                    // before and 4 after triggers the sort, while 3 and 3 skips it.
                    val size = dispatcher.b.size
                    dispatcher.a(task)
                    if (size != dispatcher.b.size) {
                        Collections.sort(dispatcher.b)
                    }
                }
            }
            dispatcher.h.decrementAndGet()
        }
    }
}
