package com.velnora.switch51

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PaidCashierTest : PaidTest() {
    @Test
    fun theCashierLoadsItsCheckoutPageAndOpensOnlyThePayLink() {
        val cashier = Robolectric.buildActivity(CashierActivity::class.java).setup().get()
        val webView = cashier.findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        assertEquals("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=PREPAY_ID_PLACEHOLDER" +
            "&package=PACKAGE_PLACEHOLDER&redirect_url=https%3A%2F%2Fwww.cashier-site.example", web.lastLoadedUrl)
        // The Referer equals the redirect_url carried, URL-encoded, inside the checkout URL.
        assertEquals("https://www.cashier-site.example", web.lastAdditionalHttpHeaders["Referer"])

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://www.cashier-site.example/done"))
        // An https page is consumed without starting any activity.
        assertNull(shadowOf(cashier).nextStartedActivity)
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "weixin://wxpay/bizpayurl?pr=T_1"))
        val open = shadowOf(cashier).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("weixin://wxpay/bizpayurl?pr=T_1", open.dataString)
    }
}
