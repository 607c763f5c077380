/*
 * Checks the device check at start and after a login, the block check and the ARM test. The end of
 * the device check is read from Config.IsTimeOut turning true; after it, Config.isActivated stays
 * false, and the My tab shows the not-activated icon with the activate and scan items visible. The
 * block check answers through a callback, so its result goes into a nullable local that is polled.
 */
package com.velnora.switch51

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.MachineHelper
import com.velraria.id.RealAndroidUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PaidDeviceCheckTest : PaidTest() {
    @Test
    fun theStartChecksTheDeviceAndFollowsTheRefusal() {
        // Only setup is needed, because the start screen runs the check itself.
        Robolectric.buildActivity(StartPageActivity::class.java).setup()
        waitFor("the device check at start") { Config.IsTimeOut }
        assertFalse(Config.isActivated)
    }

    @Test
    fun aLoginChecksTheDeviceAndTheMyTabShowsItNotActivated() {
        val main = myTab()
        main.findViewById<View>(R.id.btnLogin).performClick()
        // The login form is the latest dialog, the one the tap opened.
        val login = ShadowDialog.getLatestDialog()
        login.findViewById<TextView>(R.id.txtUser).text = "tester01"
        login.findViewById<TextView>(R.id.txtPwd).text = "12345678"
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor("the device check after the login") { Config.IsTimeOut }
        // txtName showing the user marks the My tab as redrawn after the login.
        waitFor("the my tab shown again") { main.findViewById<TextView>(R.id.txtName).text.toString() == "tester01" }
        assertFalse(Config.isActivated)
        // createdFromResId gives the drawable resource the image was set from.
        assertEquals(R.drawable.unactive, shadowOf(main.findViewById<ImageView>(R.id.imageView3).drawable).createdFromResId)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.itemActive).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.itemScan).visibility)
    }

    @Test
    fun theBlockCheckFindsTheDeviceNotBlocked() {
        var blocked: Boolean? = null
        MachineHelper.CheckMachineBlocked { blocked = it }
        waitFor("the block check") { blocked != null }
        assertFalse(blocked!!)
    }

    @Test
    fun a32BitArmPhoneCountsAsRealAndAnX86EmulatorDoesNot() {
        val arch = System.getProperty("os.arch")
        try {
            // Each pair is an os.arch value and whether isReal should accept it; the arch name is
            // the assert message, so a failure names its case.
            listOf("armv7l" to true, "x86_64" to false).forEach { (it, real) ->
                System.setProperty("os.arch", it)
                assertEquals(it, real, RealAndroidUtils.isReal())
            }
        } finally {
            // os.arch is shared by every test in the JVM, so it is put back.
            System.setProperty("os.arch", arch)
        }
    }
}
