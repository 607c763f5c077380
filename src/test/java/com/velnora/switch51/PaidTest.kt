package com.velnora.switch51

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.UserHelper
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** What the licence, billing and download tests share: fresh users, the My tab, the device check. */
abstract class PaidTest : AppTest() {
    companion object {
        /**
         * Shared by all tests in the process, so it keeps counting across them.
         */
        private val count = AtomicInteger()
    }

    /** Registers a fresh account (balance 0, nothing downloaded) and keeps it logged in. */
    fun freshUser(): String {
        // "pd" plus the clock's last 7 digits plus the counter's last digit, e.g. "pd" + 1234567 +
        // 3 gives "pd12345673"; the counter separates users made in the same millisecond.
        val name = "pd" + System.currentTimeMillis() % 10000000 + count.incrementAndGet() % 10
        var answer: HashMap<String, Any>? = null
        UserHelper.userReg(name, "12345678") { answer = it }
        waitFor("the registration") { answer != null }
        // A result other than "1" fails here, instead of in a later assert.
        check(answer!!["result"].toString() == "1") { "registration refused: $answer" }
        loggedInAs(name)
        return name
    }

    /** The device check as the start runs it; the licence stand-in refuses. */
    fun deviceChecked() {
        // Reset first, so the wait sees the end of this check and not an earlier one.
        Config.IsTimeOut = false
        MachineHelper.CheckMobile(DataHelper.activity!!) {}
        waitFor("the device check") { Config.IsTimeOut }
    }

    /** The main screen switched to its My tab. */
    fun myTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_my).performClick()
        waitFor("the my tab") { main.findViewById<TextView>(R.id.txtVersion) != null }
        return main
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Taps the button, waits for the new prompt it shows and confirms it. */
    fun confirm(button: View, prompt: String) {
        val before = alert()
        button.performClick()
        // Compared by identity: a new dialog has to appear, even if it has the same text as the
        // last one.
        waitFor("the prompt") { alert() !== before }
        assertEquals(prompt, alertText())
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Idles the main looper for a while, where nothing is expected to change. */
    fun idleFor(ms: Long) {
        // Goes through waitFor so the main looper keeps idling until the time is up.
        val until = System.currentTimeMillis() + ms
        waitFor("a moment") { System.currentTimeMillis() > until }
    }

    fun alert(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Null when no alert has been shown or it has no message.
     */
    fun alertText(): String? = alert()?.let { shadowOf(it).message?.toString() }
}
