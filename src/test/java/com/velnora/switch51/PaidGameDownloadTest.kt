/*
 * Follows a game download from GameDetailActivity into GameDetailDialog. The game JSON carries
 * only the Ali flag, so the dialog's two path requests write the download links and passwords into
 * the game map its Builder holds. gameOf reaches that map by reflection, through the Builder field
 * the click listener captured. A download tap first stops at the login message; logged in and
 * device-checked but not activated, it stops at a prompt whose positive button opens
 * ActiveActivity.
 */
package com.velnora.switch51

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.velnora.switch51.Utils.DataHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PaidGameDownloadTest : PaidTest() {
    /** Game 1 as the home list hands it on: its Ali flag, not its links. */
    private val game1 = """{"ID":1,"Name":"星海远征|Starsea Voyage【中文】","CoverPath":"Imgs/games/1.jpg","CategoryId":1,""" +
        """"CreateDate":"2024-06-08T09:00:00","AliUrl":"Has","UploadUser":"小编"}"""

    /** The game map the dialog's buttons read, which its two path requests fill in. */
    private fun gameOf(button: View): HashMap<String, Any?> {
        val listener = shadowOf(button).onClickListener
        // The captured Builder is found as the first declared field of the listener's class with
        // that type.
        val field = listener.javaClass.declaredFields.first { it.type == GameDetailDialog.Builder::class.java }
        field.isAccessible = true
        return (field.get(listener) as GameDetailDialog.Builder).game!!
    }

    @Test
    fun downloadEndsAtTheLoginMessageThenAtTheActivationPrompt() {
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent().putExtra("data", game1)).setup().get()
        detail.findViewById<View>(R.id.btnDownload).performClick()
        val dialog = ShadowDialog.getLatestDialog() as GameDetailDialog
        val baidu = dialog.findViewById<View>(R.id.btnBaidu)
        baidu.performClick()
        assertEquals("下载游戏前请先去【我的】登陆", toast())

        val game = gameOf(baidu)
        // Both requests write into the same map, so the wait covers both the Baidu and the Ali
        // answer before the URLs are read.
        waitFor("the Baidu and Ali paths") { game["password"] == "p2x7" && game["AliPwd"] == "r7t2" }
        assertEquals(server.base() + "pan/s/g1", game["DownloadUrl"])
        assertEquals(server.base() + "ali/s/g1", game["AliUrl"])

        loggedInAs("tester01")
        // The check leaves isActivated false, which is what sends the Ali tap to the activation
        // prompt.
        deviceChecked()
        dialog.findViewById<View>(R.id.btnAli).performClick()
        assertEquals("您是非激活用户，暂时无法下载，激活用户下载永久免费包更新，是否先去激活？", alertText())
        val activate = alert()!!.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("优惠激活", activate.text.toString())
        activate.performClick()
        // The activity is started from DataHelper.activity, not from the detail screen, so that is
        // where the intent is looked for.
        waitFor("the activation screen") { shadowOf(DataHelper.activity).peekNextStartedActivity() != null }
        assertEquals(ActiveActivity::class.java.name, shadowOf(DataHelper.activity).nextStartedActivity.component?.className)
    }
}
