package com.velnora.switch51

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnora.switch51.Utils.UserHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers of the account tests: fresh users on the stub, the My tab, what the screen shows. */
abstract class AccountBase : AppTest() {
    companion object {
        /**
         * Keeps names distinct when two calls fall in the same microsecond.
         */
        private var n = 0L
    }

    /**
     * Always "ac" plus 9 digits, which is 11 characters, the upper bound the register rules allow.
     * For example, 1234567890123 µs with n=0 gives ac567890123.
     */
    fun newName() = "ac%09d".format((System.nanoTime() / 1000 + n++) % 1_000_000_000)

    /** A fresh account on the stub, registered as the app registers (password pass1234). */
    fun registered(): String {
        val name = newName()
        // The callback is ignored. The stub's record is what counts.
        UserHelper.userReg(name, "pass1234") {}
        waitFor("$name registered") { server.user(name) != null }
        return name
    }

    /** The collections the stub keeps for the account, as "type:key". */
    fun collects(account: String) = server.user(account)!!.getAsJsonArray("Collects")?.map {
        it.asJsonObject.let { c -> "${c["Type"].asInt}:${c["Key"].asString}" }
    }.orEmpty()

    /** The account collects these "type:key" items through the app's own call. */
    fun collected(account: String, vararg items: String) {
        loggedInAs(account)
        items.forEach {
            // Each item must be "type:key", such as "1:2".
            val (type, key) = it.split(":")
            UserHelper.setCollect(key, type.toInt()) {}
            // Waits per item so each one is stored before the next is sent.
            waitFor("$it collected") { it in collects(account) }
        }
    }

    fun myTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_my).performClick()
        // The My fragment attaches later, so the wait is needed until its version line exists.
        waitFor("the my tab") { main.findViewById<View>(R.id.txtVersion) != null }
        return main
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    fun ImageView.res() = shadowOf(drawable).createdFromResId

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Null until some toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
