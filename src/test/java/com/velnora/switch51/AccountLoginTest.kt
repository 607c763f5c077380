/*
 * Tests login, registration and logout from the My tab against the test server. loginDialog and
 * regDialog open each dialog through its button and assert that the latest shown dialog has the
 * right type and is showing. submit fills the fields and presses btnLogin, which both dialogs use
 * to submit. The tests check the toasts, UserHelper's login state, the My tab labels and buttons,
 * and the password the server keeps.
 */
package com.velnora.switch51

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class AccountLoginTest : AccountBase() {
    private fun loginDialog(main: MainActivity): Dialog {
        main.findViewById<View>(R.id.btnLogin).performClick()
        // getLatestDialog returns the last dialog shown, so the check proves this click opened a
        // LoginDialog.
        return ShadowDialog.getLatestDialog().also { assertTrue(it is LoginDialog && it.isShowing) }
    }

    private fun regDialog(main: MainActivity): Dialog {
        loginDialog(main).findViewById<View>(R.id.btnReg).performClick()
        return ShadowDialog.getLatestDialog().also { assertTrue(it is RegDialog && it.isShowing) }
    }

    /**
     * pwdA is for the register dialog only. Login passes it null, so the confirm field is never
     * looked up.
     */
    private fun Dialog.submit(user: String, pwd: String, pwdA: String? = null) {
        findViewById<TextView>(R.id.txtUser).text = user
        findViewById<TextView>(R.id.txtPwd).text = pwd
        pwdA?.let { findViewById<TextView>(R.id.txtPwdA).text = it }
        findViewById<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun registerFromTheLoginDialogLogsTheNewUserIn() {
        val main = myTab()
        val reg = regDialog(main)
        val name = newName()
        reg.submit(name, "pass1234", "pass1234")
        // A new account's balance label reads 0. Its appearance shows that the login following the
        // registration has finished.
        waitFor("the new user's balance") { main.text(R.id.txtDiamond) == "钻石：0" }
        assertEquals("注册成功", toast())
        assertEquals(name, UserHelper.realUser())
        assertEquals(name, main.text(R.id.txtName))
        assertFalse(main.shown(R.id.btnLogin))
        assertFalse(reg.isShowing)
        // The server keeps the password exactly as typed.
        assertEquals("pass1234", server.user(name)!!["Password"].asString)
    }

    @Test
    fun registerRulesShowTheirMessages() {
        val main = myTab()
        val reg = regDialog(main)
        // Each row holds user, password, confirm and the expected toast, submitted in turn to the
        // same open dialog. For example, "abc12" has five characters and fails the 6-11 rule, and
        // "pass123" has seven and fails the 8 minimum.
        listOf(
            listOf("", "pass1234", "pass1234", "请先输入完整的账号密码."),
            listOf("测试账号abc", "pass1234", "pass1234", "登陆帐号格式有误."),
            listOf("abc12", "pass1234", "pass1234", "用户名6-11位，请检查."),
            listOf("abcdef1", "pass123", "pass123", "密码最少8位，请检查."),
            listOf("abc.def1", "pass1234", "pass1234", "账号不能包含非法字符，请检查."),
            listOf("abcdef1", "pass1234", "pass4321", "两次输入的密码不一致，请检查."),
        ).forEach { (user, pwd, pwdA, msg) ->
            reg.submit(user, pwd, pwdA)
            // These rules are checked locally, so the toast is asserted without waiting for the
            // server.
            assertEquals(msg, toast())
        }
        // tester01 already exists, so the server refuses it; the spinner is hidden, nobody is
        // logged in and the dialog stays open.
        reg.submit("tester01", "pass1234", "pass1234")
        waitFor("the stub's refusal") { toast() == "该账号已被注册" }
        assertFalse(main.shown(R.id.spin_kit))
        assertFalse(UserHelper.isLogin())
        assertTrue(reg.isShowing)
    }

    @Test
    fun loginShowsTheNameAndBalance() {
        val name = registered()
        // With balance 7 on the server, the label must read 钻石：7 after login.
        server.setBalance(name, 7)
        collected(name, "1:2")
        // Logging in as defaultName before the tab opens gives the logged-out labels, with "-" as
        // the balance.
        loggedInAs(UserHelper.defaultName)
        val main = myTab()
        assertEquals("钻石：-", main.text(R.id.txtDiamond))
        val login = loginDialog(main)
        // An empty password is rejected locally with the same message as registration.
        login.submit(name, "")
        assertEquals("请先输入完整的账号密码.", toast())
        login.submit(name, "wrong1234")
        waitFor("the stub's refusal") { toast() == "密码错误" }
        assertFalse(main.shown(R.id.spin_kit))
        assertFalse(UserHelper.isLogin())
        login.submit(name, "pass1234")
        waitFor("the balance") { main.text(R.id.txtDiamond) == "钻石：7" }
        assertEquals(name, main.text(R.id.txtName))
        assertFalse(login.isShowing)
        assertFalse(main.shown(R.id.btnLogin))
        assertTrue(main.shown(R.id.btnLogout) && main.shown(R.id.btnTopup))

        // The account's collections come with the login: its cheat shows as collected on the 资源 tab.
        main.findViewById<View>(R.id.navigation_topup).performClick()
        waitFor("the account's collections") { UserHelper.isCollect("2", 1) }
        // The holder is looked up again on each call because the list fills as data arrives.
        // Position 1 holds the cheat that the detail page below checks by name.
        val cheat = { main.findViewById<RecyclerView>(R.id.cheatList)?.findViewHolderForAdapterPosition(1) }
        waitFor("the cheats") { cheat() != null }
        cheat()!!.itemView.findViewById<View>(R.id.cheatItem).performClick()
        val detail = Robolectric.buildActivity(TopupDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("星海远征 全道具", detail.text(R.id.txtName))
        assertEquals(R.drawable.collect, detail.findViewById<ImageView>(R.id.btnCollect).res())
    }

    @Test
    fun theUserApiLoginCallsBackAndItsFailureDoesNotCrash() {
        var answer: HashMap<String, Any>? = null
        UserHelper.userLogin("tester01", "12345678") { answer = it }
        waitFor("the answer") { answer != null }
        // For tester01 with this password the server answers "1" in result, and the callback
        // receives that map.
        assertEquals("1", answer!!["result"].toString())
        // With the API on the down/ path, the call must fail without throwing.
        Config.api_Domain = server.base() + "down/"
        assertEquals(listOf<Throwable>(), crashes { UserHelper.userLogin("tester01", "12345678") {} })
    }

    @Test
    fun logoutAsksFirstAndCancelKeepsTheUser() {
        val name = registered()
        loggedInAs(name)
        val main = myTab()
        assertEquals(name, main.text(R.id.txtName))
        main.findViewById<View>(R.id.btnLogout).performClick()
        // Cancelling and idling must leave the user logged in and the name shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(UserHelper.isLogin())
        assertEquals(name, main.text(R.id.txtName))

        main.findViewById<View>(R.id.btnLogout).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否确定登出账号?", shadowOf(confirm).message)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // A confirmed logout stores an empty userKey and resets the labels to "-".
        assertEquals("", DataHelper.getData(DataHelper.userKey))
        assertEquals("-", main.text(R.id.txtName))
        assertEquals("钻石：-", main.text(R.id.txtDiamond))
        assertTrue(main.shown(R.id.btnLogin))
        assertFalse(main.shown(R.id.btnLogout) || main.shown(R.id.btnTopup))
    }
}
