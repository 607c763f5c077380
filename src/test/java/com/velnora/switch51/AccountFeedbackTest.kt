/*
 * Tests the feedback form against the test server: sending from the My tab, the prefilled
 * lost-link report from a game page, the limit of three sends a day and the My feedback list. send
 * presses the send button, checks the confirm dialog's message, confirms, then idles the main
 * looper. sent reads back what the server stored for an account. limit writes the encrypted
 * FeedbackLimit record, so a test can start with a chosen count of sends on a chosen day.
 */
package com.velnora.switch51

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.SecurityHelper.EncryptType
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class AccountFeedbackTest : AccountBase() {
    private fun feedback(intent: Intent) = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

    /**
     * Precondition: the content is filled in. An empty form only toasts and opens no confirm
     * dialog, so the latest dialog would be a stale one.
     */
    private fun FeedbackActivity.send() {
        findViewById<View>(R.id.btnSend).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否马上提交反馈？", shadowOf(confirm).message)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main-looper work posted by the positive button so the request gets started.
        idle()
    }

    /** What the stub keeps of the account's feedback, as "type:title". */
    private fun sent(account: String) = server.user(account)!!.getAsJsonArray("Feedbacks")?.map {
        it.asJsonObject.let { f -> "${f["Type"].asString}:${f["Title"].asString}" }
    }.orEmpty()

    /**
     * For example, limit(2, today) records two sends already made today. The JSON is stored
     * encrypted with EncryptType.String.
     */
    private fun limit(count: Int, date: LocalDate) = DataHelper.saveData("FeedbackLimit",
        SecurityHelper.encryptString("""{"sendCount":$count,"date":"$date"}""", EncryptType.String))

    @Test
    fun theMyTabSendsFeedbackToTheStub() {
        val my = myTab()
        my.findViewById<View>(R.id.itemFeedback).performClick()
        assertEquals("提交反馈前请先登陆", toast())
        val name = registered()
        loggedInAs(name)
        my.findViewById<View>(R.id.itemFeedback).performClick()
        val page = feedback(shadowOf(my).nextStartedActivity)
        // Opened from the My tab without link extras, both link radio buttons stay hidden.
        assertFalse(page.shown(R.id.rbBaidu) || page.shown(R.id.rbAli))
        page.findViewById<View>(R.id.btnSend).performClick()
        assertEquals("请先输入需要提交的反馈内容", toast())

        page.findViewById<EditText>(R.id.tvContent).setText("希望增加更多存档")
        page.send()
        waitFor("the stub's answer") { toast() == "提交成功，感谢您的反馈" }
        // The plain form sends type 2; the lost-link report below sends type 1.
        assertEquals(listOf("2:希望增加更多存档"), sent(name))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theGamePageReportsALostLink() {
        val name = registered()
        loggedInAs(name)
        val game = Robolectric.buildActivity(GameDetailActivity::class.java,
            Intent().putExtra("data", """{"ID":3,"Name":"铁翼骑士","CategoryId":1}""")).setup().get()
        game.findViewById<View>(R.id.tvlinks).performClick()
        val page = feedback(shadowOf(game).nextStartedActivity)
        val content = page.findViewById<EditText>(R.id.tvContent)
        // The content is prefilled from the game's Name and cannot be edited. Choosing rbAli
        // replaces the text with the Ali wording checked below.
        assertEquals("【铁翼骑士】,百度链接丢失，要求补链", content.text.toString())
        assertFalse(content.isEnabled || page.shown(R.id.rbOther) || page.shown(R.id.rbPwd))
        page.findViewById<View>(R.id.rbAli).performClick()
        page.send()
        waitFor("the stub's answer") { toast() == "提交成功，感谢您的反馈" }
        assertEquals(listOf("1:【铁翼骑士】,阿里云盘链接丢失 或者 希望增加阿里云盘资源"), sent(name))
    }

    @Test
    fun onlyThreeSendsADay() {
        val name = registered()
        loggedInAs(name)
        // The count 3 carries yesterday's date, so it does not block today's send, and the send
        // goes through.
        limit(3, LocalDate.now().minusDays(1))
        feedback(Intent()).apply { findViewById<EditText>(R.id.tvContent).setText("昨天已满三次") }.send()
        waitFor("the stub's answer") { sent(name).size == 1 }

        // Two sends today still allow a third.
        limit(2, LocalDate.now())
        feedback(Intent()).apply { findViewById<EditText>(R.id.tvContent).setText("今天第三次") }.send()
        waitFor("the stub's answer") { sent(name).size == 2 }

        val fourth = feedback(Intent())
        fourth.findViewById<EditText>(R.id.tvContent).setText("今天第四次")
        val before = ShadowAlertDialog.getLatestAlertDialog()
        fourth.findViewById<View>(R.id.btnSend).performClick()
        // The same dialog object means the fourth send opened no confirm dialog, so the limit is
        // checked before asking.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("提交失败，一天只能提交3次反馈", toast())
        assertEquals(2, sent(name).size)
    }

    @Test
    fun myFeedbackShowsWhichAreReplied() {
        // tester01 already holds two feedback items on the server, one replied and one not. The
        // rows are keyed by title, so their order does not matter.
        loggedInAs("tester01")
        val form = feedback(Intent())
        form.findViewById<View>(R.id.btnMyfeedback).performClick()
        val page = Robolectric.buildActivity(MyFeedbackActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.feedbackList)
        // Waits for at least two rows, because the list fills once the server answers.
        waitFor("the feedback list") { (list.adapter?.itemCount ?: 0) >= 2 }
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .associateBy { it.findViewById<TextView>(R.id.tvFeedbackTitle).text.toString() }
        val replied = rows.getValue("星海远征下载地址失效")
        assertEquals("已回复", replied.findViewById<TextView>(R.id.tvResult).text.toString())
        assertEquals("2024-05-02", replied.findViewById<TextView>(R.id.tvDate).text.toString())
        replied.performClick()
        // A replied row opens its reply in a dialog; a waiting row only toasts, as checked next.
        assertEquals("下载地址已更新，请重新获取。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        val waiting = rows.getValue("希望增加更多竞速游戏")
        assertEquals("待回复", waiting.findViewById<TextView>(R.id.tvResult).text.toString())
        waiting.performClick()
        assertEquals("客服暂时还没有回复，请耐心等待", toast())
    }
}
