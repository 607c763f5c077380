/*
 * Drives the emulator page (MnqActivity), reached through the home screen's btnMnq button, and
 * checks the version text it shows and what its two download buttons do. The first test clears
 * Config.skylinePath_Lastest, calls Config.init and waits for the value to return before it builds
 * MainActivity. The second test points Config.api_Domain at a refused address, so the version
 * never loads. Both tests read the intents that were started from Robolectric's shadow, and no
 * real activity is launched.
 */
package com.velnora.switch51

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.velnora.switch51.Utils.Config
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BrowseEmulatorTest : BrowseBase() {
    @Test
    fun emulatorPageShowsTheLatestVersionAndItsDownloads() {
        // The value is cleared first, so the wait below can only end once this call of Config.init
        // has filled it, not because of a value left by an earlier test.
        Config.skylinePath_Lastest = ""
        Config.init()
        waitFor("the settings") { Config.skylinePath_Lastest.isNotEmpty() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnMnq).performClick()
        // MnqActivity is built from the intent that the click started, so it gets whatever extras
        // MainActivity put there.
        val mnq = Robolectric.buildActivity(MnqActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The version comes from a server answer and lands later, so this loop idles the main
        // looper until the text matches.
        waitFor("the version") { mnq.text(R.id.txtVersion) == "版本：1.2.0" }
        assertEquals(listOf("模拟器 安卓版", "修复部分游戏黑屏问题", "首次启动需导入密钥文件", "推荐使用最新版本", "推荐机型：8GB内存及以上机型"),
            listOf(R.id.txtMnqTitle, R.id.txtRemark, R.id.txtTips, R.id.txtRemmand, R.id.txtMachine).map { mnq.text(it) })

        mnq.findViewById<View>(R.id.txtEnglishDown).performClick()
        val english = shadowOf(mnq).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, english.action)
        assertEquals(server.base() + "emu/latest.zip", english.dataString)

        mnq.findViewById<View>(R.id.txtAliDown).performClick()
        // The toast comes before any browser intent. The loop waits for it because the copy
        // depends on the loaded version data.
        waitFor("the code copied") { ShadowToast.getTextOfLatestToast() == "已复制提取码【e6w3】，直接粘贴即可" }
        val clip = (mnq.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("e6w3", clip.getItemAt(0).text.toString())
        // Right after the copy, no activity has started yet. Only after 1.5 s of looper time does
        // the view intent for the share link appear, so the link opens from a delayed post.
        assertNull(shadowOf(mnq).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(server.base() + "ali/s/emu", shadowOf(mnq).nextStartedActivity.dataString)
    }

    @Test
    fun aliDownloadOpensNothingWhenTheVersionFailedToLoad() {
        // Every request fails here. Clicking the same button and letting the same 1.5 s pass must
        // then produce neither the toast nor an intent.
        Config.api_Domain = refused()
        val mnq = Robolectric.buildActivity(MnqActivity::class.java).setup().get()
        mnq.findViewById<View>(R.id.txtAliDown).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(mnq).nextStartedActivity)
    }
}
