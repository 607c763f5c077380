/*
 * Walks the My tab's collections page: the login gate, all four tabs, the refresh button and
 * opening a detail page from a row. rows reads each adapter position's title, or the tips text
 * that an empty tab shows. The account is seeded through AccountBase.collected before the page
 * opens and again before the refresh, so each wait checks what the server holds at that moment.
 */
package com.velnora.switch51

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.ui.Collect.UserCollectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccountCollectionsTest : AccountBase() {
    /**
     * A position with no bound view gives the text "null", because toString is called on a null
     * text.
     */
    private fun RecyclerView.rows(): List<String> = (0 until (adapter?.itemCount ?: 0)).map {
        val row = findViewHolderForAdapterPosition(it)?.itemView
        (row?.findViewById<TextView>(R.id.txtTitle) ?: row?.findViewById(R.id.txtTips))?.text.toString()
    }

    @Test
    fun myCollectionsListEachTabAndOpenTheDetailPage() {
        val name = registered()
        // A cheat, type 1, and a mod, type 3. Tab index matches collect type: 0 games, 1 cheats, 2
        // saves, 3 mods.
        collected(name, "1:2", "3:1")
        // Logged in under defaultName, the collections item only toasts and starts no activity.
        loggedInAs(UserHelper.defaultName)
        val my = myTab()
        my.findViewById<View>(R.id.itemCollect).performClick()
        assertEquals("请先登陆", toast())
        assertNull(shadowOf(my).nextStartedActivity)

        loggedInAs(name)
        my.findViewById<View>(R.id.itemCollect).performClick()
        // The page is built from the intent the My tab fired once a real account is logged in.
        val page = Robolectric.buildActivity(UserCollectActivity::class.java, shadowOf(my).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.gamesList)
        val tabs = page.findViewById<TabLayout>(R.id.tabMode)
        // With nothing collected for that type, the single row is the empty-list tips text.
        waitFor("the empty games tab") { list.rows() == listOf("哎呀，您还没有收藏有 【游戏】喔 ，快去收藏吧") }
        tabs.getTabAt(2)!!.select()
        waitFor("the empty saves tab") { list.rows() == listOf("哎呀，您还没有收藏有 【存档】喔 ，快去收藏吧") }
        tabs.getTabAt(3)!!.select()
        waitFor("the mods tab") { list.rows() == listOf("星海远征 高清材质包") }
        tabs.getTabAt(1)!!.select()
        waitFor("the cheats tab") { list.rows() == listOf("星海远征 全道具") }

        // Adds a second cheat and a game on the server; the game is checked on tab 0 at the end.
        collected(name, "1:5", "0:3")
        // The list is fetched again, so the cheats tab lists both cheats in this order.
        page.findViewById<View>(R.id.btnRefersh).performClick()
        waitFor("the refreshed cheats tab") { list.rows() == listOf("星海远征 全道具", "极速雪原 全车辆解锁") }

        // A row bound again, as when it scrolls back into view, still shows and sends the plain uploader.
        val row = list.rebind(0)
        assertEquals("uploader02", row.findViewById<TextView>(R.id.txtUploadUser).text.toString())
        row.findViewById<View>(R.id.cheatItem).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals("金手指详情", intent.getStringExtra("title"))
        val detail = Robolectric.buildActivity(TopupDetailActivity::class.java, intent).setup().get()
        assertEquals("星海远征 全道具", detail.text(R.id.txtName))
        assertEquals("uploader02", detail.text(R.id.txtUploadUser))
        // The detail page shows the collected icon because cheat ID 2 is in the synced
        // collections.
        assertEquals(R.drawable.collect, detail.findViewById<ImageView>(R.id.btnCollect).res())
        tabs.getTabAt(0)!!.select()
        waitFor("the games tab") { list.rows() == listOf("铁翼骑士|Iron Wing Knight【日文】") }
    }
}
