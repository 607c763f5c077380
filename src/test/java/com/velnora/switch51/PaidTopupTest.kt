package com.velnora.switch51

import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import com.velnora.switch51.Utils.PayHelper
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PaidTopupTest : PaidTest() {
    /** Taps an amount and waits for the pay page it loads; the page then hands over its weixin:// link. */
    private fun pay(topup: TopupActivity, item: Int): String {
        val webView = topup.findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        // The last URL is kept so the wait can tell the new pay page from one an earlier tap
        // loaded.
        val before = web.lastLoadedUrl
        topup.findViewById<View>(item).performClick()
        waitFor("the pay page") { web.lastLoadedUrl != before }
        assertEquals(server.base() + "pay.aspx?orderNo=${PayHelper.topupTempOrder["orderNo"]}", web.lastLoadedUrl)
        val link = Regex("weixin://[^'\"]+").find(URL(web.lastLoadedUrl).readText())!!.value
        // Passing the link to shouldOverrideUrlLoading does what the page would do when it
        // navigates to it.
        web.webViewClient.shouldOverrideUrlLoading(webView, link)
        waitFor("the pay app") { shadowOf(topup).peekNextStartedActivity() != null }
        assertEquals(link, shadowOf(topup).nextStartedActivity.dataString)
        return link
    }

    @Test
    fun aPaidTopUpClosesTheScreenAndTheMyTabReloadsTheBalance() {
        freshUser()
        PayHelper.topupTempOrder = HashMap()
        val main = myTab()
        val diamonds = main.findViewById<TextView>(R.id.txtDiamond)
        // A fresh user starts with 0 diamonds.
        waitFor("the balance") { diamonds.text.toString() == "钻石：0" }
        main.findViewById<View>(R.id.btnTopup).performClick()
        val request = shadowOf(main).nextStartedActivity
        val topup = Robolectric.buildActivity(TopupActivity::class.java, request).setup().get()
        pay(topup, R.id.item1)
        val orderNo = PayHelper.topupTempOrder["orderNo"].toString()
        // The long timeout leaves room for the screen's own polling schedule.
        waitFor("an unpaid answer", 20000) { topup.resultMsg == "暂未查询到支付结果" }
        assertFalse(topup.isFinishing)

        // markPaid returns true when the server found the order; the screen's next poll then sees
        // the order paid.
        assertTrue(server.markPaid(orderNo))
        waitFor("the paid answer", 20000) { topup.isFinishing }
        // The two screens were built separately, so TopupActivity's result is passed to the My tab
        // by hand.
        shadowOf(main).receiveResult(request, shadowOf(topup).resultCode, shadowOf(topup).resultIntent)
        // After paying item1, 0 becomes 100 diamonds.
        waitFor("the new balance") { diamonds.text.toString() == "钻石：100" }
    }

    @Test
    fun anOrderIsReusedWithinThreeMinutesAndTheUnpaidPollEndsWithItsLastAnswer() {
        freshUser()
        PayHelper.topupTempOrder = HashMap()
        // With an empty order map there is no order to reuse, so it counts as timed out.
        assertTrue(PayHelper.orderIsTimeOut(PayHelper.PayType.TOPUP))
        val topup = Robolectric.buildActivity(TopupActivity::class.java).setup().get()
        val link = pay(topup, R.id.item1)
        val first = PayHelper.topupTempOrder["orderNo"]

        // A second tap within three minutes reuses the order number and reopens the same link.
        topup.findViewById<View>(R.id.item1).performClick()
        assertEquals(first, PayHelper.topupTempOrder["orderNo"])
        assertEquals(link, shadowOf(topup).nextStartedActivity.dataString)

        // Moving createDate back three minutes makes the order expired, so the next tap creates a
        // new order and loads a new page.
        PayHelper.topupTempOrder["createDate"] = Date(System.currentTimeMillis() - 3 * 60 * 1000)
        assertTrue(PayHelper.orderIsTimeOut(PayHelper.PayType.TOPUP))
        val web = shadowOf(topup.findViewById<WebView>(R.id.webView))
        val page = web.lastLoadedUrl
        topup.findViewById<View>(R.id.item1).performClick()
        waitFor("a new pay page") { web.lastLoadedUrl != page }
        assertNotEquals(first, PayHelper.topupTempOrder["orderNo"])

        // The unpaid poll ends on its own with the unpaid toast, hides the spinner and leaves the
        // screen open; 45 seconds covers its whole run.
        waitFor("the end of the unpaid poll", 45000) { toast() == "暂未查询到支付结果" }
        assertEquals(View.GONE, topup.findViewById<View>(R.id.spin_kit).visibility)
        assertFalse(topup.isFinishing)
    }

    @Test
    fun aCertificateErrorCancelsThePayPage() {
        val webView = Robolectric.buildActivity(TopupActivity::class.java).setup().get().findViewById<WebView>(R.id.webView)
        var cancelled = false
        // The error is passed as null, and only the call to cancel is checked.
        shadowOf(webView).webViewClient.onReceivedSslError(webView, object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }, null)
        assertTrue(cancelled)
    }

    @Test
    fun aSecondTopUpInTheSameScreenOpensItsOwnLink() {
        PayHelper.topupTempOrder = HashMap()
        val topup = Robolectric.buildActivity(TopupActivity::class.java).setup().get()
        val first = pay(topup, R.id.item1)
        // The second amount gets its own order, so its link differs from the first one.
        assertNotEquals(first, pay(topup, R.id.item2))
    }

    @Test
    fun tapsBeforeThePayLinkNeitherCrashNorOpenAnything() {
        PayHelper.topupTempOrder = HashMap()
        val topup = Robolectric.buildActivity(TopupActivity::class.java).setup().get()
        val item1 = topup.findViewById<View>(R.id.item1)
        item1.performClick()
        waitFor("the order") { PayHelper.topupTempOrder["orderNo"] != null }
        item1.performClick()
        waitFor("the pay page") { PayHelper.topupTempOrder["price"] == 100 }
        item1.performClick()
        // None of the three taps starts the pay app.
        assertNull(shadowOf(topup).nextStartedActivity)
    }
}
