/*
 * Opens GameDetailActivity from a home games row, from a banner page or from a hand-built intent.
 * It checks the title, the category, the cheat, save and mod counts with their first items, and
 * the activities that the detail buttons start. home() waits until the first games row is bound
 * and the banner title is filled. detail() checks the intent's target and then waits until the
 * activity's cheats, saves and mods are all non-null, so the assertions that follow read loaded
 * counts. open() clicks a view and returns the intent it started; this is null when nothing
 * started.
 */
package com.velnora.switch51

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.JsonHelper
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BrowseGameDetailTest : BrowseBase() {
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val games = main.findViewById<RecyclerView>(R.id.gamesList)
        // The games row and the banner title load separately, so the wait needs both; waiting on
        // only one could leave the other empty.
        waitFor("the home tab") { games.rowText(0, R.id.txtTitle) != null && main.text(R.id.tv_banner_title).isNotEmpty() }
        return main
    }

    private fun detail(intent: Intent): GameDetailActivity {
        assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        // The three lists arrive from separate answers. Reading the counts before all three are
        // non-null would see the text that is shown before loading.
        waitFor("the cheats, saves and mods") { detail.cheats != null && detail.saves != null && detail.mods != null }
        return detail
    }

    private fun open(from: android.app.Activity, id: Int): Intent {
        from.findViewById<View>(id).performClick()
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun gameRowOpensDetailWithItsResourcesWebSearchAndFeedback() {
        val main = home()
        main.findViewById<RecyclerView>(R.id.gamesList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = detail(shadowOf(main).nextStartedActivity)
        assertEquals("星海远征|Starsea Voyage【中文】", detail.text(R.id.txtGameTitle))
        assertEquals("动作冒险", detail.text(R.id.txtCategory))
        assertNotNull(detail.findViewById<ImageView>(R.id.bannerView).drawable)
        // Each count line is built from the list sizes: two cheats, one save and one mod for this
        // game.
        assertEquals("金手指（2）", detail.text(R.id.txtCheatsCount))
        assertEquals("#星海远征 无限金币", detail.text(R.id.txtCheatsTop))
        assertEquals("游戏存档（1）", detail.text(R.id.txtsavesCount))
        assertEquals("#星海远征 全收集存档", detail.text(R.id.txtsavesTop))
        assertEquals("Mod/补丁（1）", detail.text(R.id.txtmodsCount))
        assertEquals("#星海远征 高清材质包", detail.text(R.id.txtmodsTop))

        val web = open(detail, R.id.btnWeb)
        assertEquals(WebSiteActivity::class.java.name, web.component!!.className)
        // The keyword is the part of the title before the '|'. For "星海远征|Starsea Voyage【中文】" the
        // URL ends with keyword=星海远征.
        assertTrue(web.getStringExtra("url")!!.endsWith("keyword=星海远征"))

        // The account that resetApp stored, UserHelper.defaultName, counts as not logged in. The
        // click only shows the prompt and starts nothing.
        detail.findViewById<View>(R.id.tvlinks).performClick()
        assertEquals("提交反馈前请先登陆", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(detail).nextStartedActivity)
        loggedInAs("tester01")
        // After loggedInAs("tester01"), the same click starts FeedbackActivity. The full title,
        // including the part after '|', is passed as gameName.
        val feedback = open(detail, R.id.tvlinks)
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals("星海远征|Starsea Voyage【中文】", feedback.getStringExtra("gameName"))
    }

    @Test
    fun bannerOpensDetailAndAnEmptyListStaysShut() {
        val main = home()
        val banner = main.findViewById<Banner<*, *>>(R.id.bannerView)
        // Jumps to page 3 without animation. The holder for position 3 exists only after a layout
        // pass, which is why the next line waits for it.
        banner.setCurrentItem(3, false)
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        waitFor("the third banner") { pages.findViewHolderForAdapterPosition(3) != null }
        pages.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val detail = detail(shadowOf(main).nextStartedActivity)
        assertEquals("龙脊山脉|Dragon Ridge【中文】", detail.text(R.id.txtGameTitle))
        assertEquals("角色扮演", detail.text(R.id.txtCategory))
        // Dragon Ridge has no cheats, so its top cheat line is hidden, and clicking the cheat area
        // below starts no list.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.txtCheatsTop).visibility)
        assertEquals("#龙脊山脉 通关存档", detail.text(R.id.txtsavesTop))
        assertEquals("#龙脊山脉 界面补丁", detail.text(R.id.txtmodsTop))
        detail.findViewById<View>(R.id.cheat_content).performClick()
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun webButtonSearchesTheWholeTitleWithoutASeparator() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), GameDetailActivity::class.java)
        // The "data" extra holds only an ID and a Name, which is enough for the detail page to
        // load and build its search link.
        val detail = detail(intent.putExtra("data", """{"ID":99,"Name":"Nameless Game"}"""))
        // When the title has no '|', the whole title is used: "Nameless Game" gives
        // keyword=Nameless Game.
        assertTrue(open(detail, R.id.btnWeb).getStringExtra("url")!!.endsWith("keyword=Nameless Game"))
    }

    @Test
    fun cheatAndModListsShowTheirItemsAndOpenTheDetail() {
        val main = home()
        main.findViewById<RecyclerView>(R.id.gamesList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = detail(shadowOf(main).nextStartedActivity)

        // The cheat list is built from the intent that clicking cheat_content started, and its
        // title repeats the count from the detail page.
        val cheats = Robolectric.buildActivity(GameDetailTopupListActivity::class.java, open(detail, R.id.cheat_content)).setup().get()
        assertEquals("金手指（2）", cheats.text(R.id.txtTitle))
        val list = cheats.findViewById<RecyclerView>(R.id.topupList)
        waitFor("the cheats") { list.rowText(1, R.id.txtTopupName) != null }
        assertEquals(listOf("#星海远征 无限金币", "#星海远征 全道具"), list.texts(R.id.txtTopupName))
        assertEquals("版本：1.0.2", list.rowText(0, R.id.txtVersion))
        // Binds row 1 again, as a reused row would be, before the click. The intent must still
        // carry the item at position 1, whose ID is 2.
        list.rebind(1).findViewById<View>(R.id.topUpItem).performClick()
        val cheat = shadowOf(cheats).nextStartedActivity
        assertEquals(TopupDetailActivity::class.java.name, cheat.component!!.className)
        assertEquals("金手指详情", cheat.getStringExtra("title"))
        // Cheats are passed with tag "0"; the mod list in BrowseResourcesTest uses tag "2".
        assertEquals("0", cheat.getStringExtra("tag"))
        val item = JsonHelper.getMap(cheat.getStringExtra("model"))
        assertEquals("2", item["ID"].toString())
        assertEquals("uploader02", item["User"])

        val mods = Robolectric.buildActivity(GameDetailTopupListActivity::class.java, open(detail, R.id.mod_content)).setup().get()
        val modList = mods.findViewById<RecyclerView>(R.id.topupList)
        waitFor("the mods") { modList.rowText(0, R.id.txtTopupName) != null }
        assertEquals("#星海远征 高清材质包", modList.rowText(0, R.id.txtTopupName))
        modList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.topUpItem).performClick()
        val mod = Robolectric.buildActivity(TopupDetailActivity::class.java, shadowOf(mods).nextStartedActivity).setup().get()
        assertEquals("Mod/补丁详情", mod.text(R.id.txtTitle))
        // The detail page shows the name without the leading '#' that the list row shows: "#星海远征
        // 高清材质包" becomes "星海远征 高清材质包".
        assertEquals("星海远征 高清材质包", mod.text(R.id.txtName))
        assertEquals("uploader01", mod.text(R.id.txtUploadUser))
    }
}
