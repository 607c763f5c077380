/*
 * Tests the My tab: the upgrade notice shown once, a defaultName stored as plain text, the share
 * and custom QR pages, and the PC client link read from GetConfig. Each test opens the tab through
 * AccountBase.myTab, which builds MainActivity and selects the my item.
 */
package com.velnora.switch51

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class AccountMyTabTest : AccountBase() {
    @Test
    fun theUpgradeNoticeShowsOnceBesideTheVersionLine() {
        val my = myTab()
        // The first opening shows the notice as the latest alert dialog and saves noticeCount as
        // "0".
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("因为 v2.0 以后的版本升级了激活验证机制，只需登陆您激活时的账号，即可恢复激活状态", shadowOf(notice).message)
        assertEquals("- 版本 v3.16 -", my.text(R.id.txtVersion))
        assertEquals("0", DataHelper.getData(DataHelper.noticeCount))
        myTab()
        // The second opening shows no new dialog, so the latest is still the same object.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aDefaultNameKeptPlainOpensTheTabWithoutAName() {
        // The name is saved as plain text under userKey. Opening the tab must still read it back
        // as realUser.
        DataHelper.saveData(DataHelper.userKey, UserHelper.defaultName)
        myTab()
        assertEquals(UserHelper.defaultName, UserHelper.realUser())
    }

    @Test
    fun theShareAndCustomPagesShowTheirQrCodes() {
        val my = myTab()
        listOf(R.id.itemShare to ShareActivity::class.java, R.id.itemCustom to CustomActivity::class.java).forEach { (item, page) ->
            my.findViewById<View>(item).performClick()
            val intent = shadowOf(my).nextStartedActivity
            assertEquals(page.name, intent.component!!.className)
            // Each page is built from the intent its item started, and its QR image must end up
            // with the served image.
            val image = Robolectric.buildActivity(page, intent).setup().get().findViewById<ImageView>(R.id.imgQR)
            waitFor("the served QR code") { image.served() }
        }
    }

    @Test
    fun thePcClientItemOpensThePathFromGetConfig() {
        // Clearing PCDownPath means the wait can only end once Config.init's GetConfig answer has
        // set it.
        Config.PCDownPath = ""
        Config.init()
        waitFor("GetConfig") { Config.PCDownPath.isNotEmpty() }
        val my = myTab()
        my.findViewById<View>(R.id.itemPcClient).performClick()
        val intent = shadowOf(my).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The item opens the server's pc/setup.zip with ACTION_VIEW.
        assertEquals(server.base() + "pc/setup.zip", intent.dataString)
    }
}
