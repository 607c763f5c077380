/*
 * Follows the activation screen from the My tab through its refusals. Without a login the item
 * only shows a message; after loggedInAs it starts ActiveActivity, which shows its price and loads
 * a pay page whose URL carries the order number kept in PayHelper.jihuoTempOrder. The test then
 * checks the buy button's busy refusal, the length rule and server refusal for a typed code, and
 * the pay-result check that sets Config.IsTimeOut. Static state in Config and PayHelper is reset
 * first, so an earlier test's values cannot satisfy the waits.
 */
package com.velnora.switch51

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.PayHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PaidActivationTest : PaidTest() {
    @Test
    fun activationLoadsThePayPageAndShowsTheRefusals() {
        // The price is emptied before Config.init, so the wait below can only pass once init has
        // fetched the settings again.
        Config.androidActivePrice = ""
        Config.init()
        waitFor("the settings the start reads") { Config.androidActivePrice.isNotEmpty() }
        // An empty order map makes the screen create a new order, whose number is then read back
        // for the URL check.
        PayHelper.jihuoTempOrder = HashMap()
        val main = myTab()
        main.findViewById<View>(R.id.itemActive).performClick()
        assertEquals("绑定前请先登陆", toast())
        loggedInAs("tester01")
        main.findViewById<View>(R.id.itemActive).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ActiveActivity::class.java.name, intent.component?.className)
        val active = Robolectric.buildActivity(ActiveActivity::class.java, intent).setup().get()
        assertEquals("微信支付 ￥30", active.findViewById<TextView>(R.id.btnBuy).text.toString())
        val web = shadowOf(active.findViewById<WebView>(R.id.webView))
        waitFor("the pay page") { web.lastLoadedUrl != null }
        val orderNo = PayHelper.jihuoTempOrder["orderNo"].toString()
        assertEquals(server.base() + "pay.aspx?orderNo=$orderNo", web.lastLoadedUrl)
        active.findViewById<View>(R.id.btnBuy).performClick()
        assertEquals("系统正忙，请稍候再试...", toast())
        // The busy refusal starts no activity.
        assertNull(shadowOf(active).nextStartedActivity)

        active.findViewById<View>(R.id.btnCode).performClick()
        val code = active.findViewById<EditText>(R.id.txtCode)
        code.setText("AN-1234")
        active.findViewById<View>(R.id.btnCodeActive).performClick()
        // "AN-1234" is too short: the 14 characters needed are "AN-" plus 11 more, as
        // "AN-12345678901" has.
        assertEquals("请输入【AN-】开头完整的14位激活码", toast())
        code.setText("AN-12345678901")
        active.findViewById<View>(R.id.btnCodeActive).performClick()
        waitFor("the code's refusal") { toast() == "激活码无效或已被使用" }

        // IsTimeOut is cleared so that finding it true afterwards shows the btnActive path set it.
        Config.IsTimeOut = false
        active.findViewById<View>(R.id.btnActive).performClick()
        waitFor("the delay message") { alertText()?.startsWith("获取支付结果失败，可能会有3-5分钟延迟") == true }
        assertTrue(Config.IsTimeOut)
        // The failed result leaves the screen open.
        assertFalse(active.isFinishing)
    }
}
