/*
 * Checks the diamond charge on a cheat download from TopupDetailActivity, opened with tag "0" and
 * the cheat JSON as model. Without a login the tap stops at a message. A fresh user with balance 0
 * confirms the paid prompt and is refused. With balance 2, the confirmed download starts
 * DownloadTools with the server's zip path and takes one diamond, leaving 1. A second download
 * shows the already-downloaded prompt and leaves the balance at 1.
 */
package com.velnora.switch51

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PaidResourceDownloadTest : PaidTest() {
    /** Cheat 1 as the resources tab's list hands it on, its uploader plain. */
    private val cheat1 = """{"ID":1,"GameId":1,"SaveName":"星海远征 无限金币","Version":"1.0.2","User":"uploader01",""" +
        """"Remark":"开启后金币不再减少","CoverPath":"Imgs/cheats/1.jpg"}"""

    @Test
    fun aPaidDownloadTakesADiamondAndARepeatIsFree() {
        val detail = Robolectric.buildActivity(TopupDetailActivity::class.java, Intent()
            .putExtra("title", "金手指详情").putExtra("model", cheat1).putExtra("tag", "0")).setup().get()
        val download = detail.findViewById<View>(R.id.btnDownload)
        download.performClick()
        assertEquals("下载前请先去【我的】登陆", toast())

        // freshUser logs in a new account with balance 0 and no downloads, so the first prompt is
        // the paid one.
        val account = freshUser()
        val paid = "您将花费1钻石下载该金手指(钻石归上传者所得)，是否下载？"
        confirm(download, paid)
        waitFor("the refusal") { toast() == "服务器正忙，请稍候再试" }
        // The refusal at 0 diamonds starts no download.
        assertNull(shadowOf(detail).nextStartedActivity)

        // setBalance changes the account on the test server directly.
        server.setBalance(account, 2)
        confirm(download, paid)
        waitFor("the download screen") { shadowOf(detail).peekNextStartedActivity() != null }
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(DownloadTools::class.java.name, started.component?.className)
        assertEquals(server.base() + "cheats/1.zip", started.getStringExtra("downloadPath"))
        assertEquals("星海远征 无限金币", started.getStringExtra("fileName"))
        // 2 minus the one-diamond price leaves 1.
        assertEquals(1, server.balance(account))

        confirm(download, "您已下载过该金手指，则免费下载，是否下载？")
        waitFor("the free download") { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(server.base() + "cheats/1.zip", shadowOf(detail).nextStartedActivity.getStringExtra("downloadPath"))
        // The repeat costs nothing: the balance stays at 1.
        assertEquals(1, server.balance(account))
    }
}
