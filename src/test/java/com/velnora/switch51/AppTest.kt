package com.velnora.switch51

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.ui.home.HomeViewModel
import com.velnora.switch51.ui.rank.RankViewModel
import com.youth.banner.Banner
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** Runs the app against the server stand-in, which the setting switch51.server points at. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /**
         * Lazy, so the server starts once for the whole run, and switch51.server is set before
         * anything reads it.
         */
        val server: StubServer by lazy {
            StubServer.start().also { System.setProperty("switch51.server", it.base()) }
        }
    }

    /**
     * Waits until no coroutine worker has run for a while, so that a collections sync which the
     * previous test started lands before the lists are reset rather than in this test.
     */
    private fun settle() {
        var quiet = 0
        // Five quiet checks about 10 ms apart are needed, so the lists are reset only after about
        // 50 ms with no worker running.
        while (quiet < 5) {
            // Only RUNNABLE workers count; a worker parked waiting for work is not busy.
            val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }
            quiet = if (busy) 0 else quiet + 1
            Thread.sleep(10)
        }
    }

    @Before
    fun resetApp() {
        // Touching server starts it on the first test, before the Config values below read its
        // base.
        server
        settle()
        // Where StartPageActivity leaves things once the location page has answered.
        Config.api_Domain = server.base()
        MachineHelper.isFinish = false
        Config.isFistLoad_Home = true
        Config.isFistLoad_Rank = true
        Config.IsFistLoad_Topup = true
        Config.isFistLoad_Information = true
        Config.isActivated = false
        Config.IsTimeOut = false
        HomeViewModel.init()
        RankViewModel.init()
        UserHelper.collectList = arrayListOf()
        UserHelper.cheatCollectList = arrayListOf()
        UserHelper.saveCollectList = arrayListOf()
        UserHelper.modCollectList = arrayListOf()
        DataHelper.activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // What StartPageActivity stores on a first start.
        loggedInAs(UserHelper.defaultName)
        DataHelper.saveData(DataHelper.noticeCount, "3")
    }

    /** A user that logged in before: the account kept encrypted, as LoginDialog keeps it. */
    fun loggedInAs(account: String) {
        DataHelper.saveData(DataHelper.userKey, SecurityHelper.encryptString(account, SecurityHelper.EncryptType.Account))
    }

    /** Glide shows an image that the server sent, not the placeholder. */
    fun ImageView.served() = drawable != null && shadowOf(drawable).createdFromResId != R.drawable.default_img

    /** One of the banner's pages shows a served image. */
    fun Banner<*, *>.served() = (viewPager2.getChildAt(0) as RecyclerView).let { pages ->
        (0 until pages.childCount).any { (pages.getChildAt(it) as ImageView).served() }
    }

    /** Binds row i's view holder again with the item at position, as the recycler does when it reuses a row. */
    fun RecyclerView.rebind(i: Int, position: Int = i): View =
        findViewHolderForAdapterPosition(i)!!.also { adapter!!.bindViewHolder(it, position) }.itemView

    /** What escapes the app's own threads (a crash on a device) while block runs and for two seconds after. */
    fun crashes(block: () -> Unit): List<Throwable> {
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // A default handler catches what any thread without its own handler throws. The list is
        // synchronized because those threads add to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
            val until = System.currentTimeMillis() + 2000
            // The deadline is part of the condition, so this returns after two seconds at most and
            // waitFor's own timeout never fires. The looper is idled meanwhile, so posted work can
            // crash too.
            waitFor("a moment") { crashes.isNotEmpty() || System.currentTimeMillis() > until }
        } finally {
            // Restored even when block throws, so later crashes are not added to this list.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // A copy, so the caller's list no longer changes.
        return crashes.toList()
    }

    /** Idles the main looper until cond holds, as the app's answers arrive from other threads. */
    fun waitFor(what: String, timeoutMs: Long = 60000, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            // Runs what other threads queued on the main looper; without it their callbacks would
            // never run here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
