/*
 * Checks the three pages of the resources tab (cheats, saves and mods). It covers their rows,
 * keeping tabs and pager in step, opening TopupDetailActivity, rebuilding the view, searching and
 * paging. resources() clears TopupViewModel, opens the tab and waits for both the saves and the
 * mods answers before it reads any list. page() selects a tab and waits until that page's list is
 * shown with a bound row. opened() clicks a row, checks that TopupDetailActivity was started and
 * returns that intent.
 */
package com.velnora.switch51

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.velnora.switch51.ui.topup.TopupFragment
import com.velnora.switch51.ui.topup.TopupViewModel
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class BrowseResourcesTest : BrowseBase() {
    private lateinit var main: MainActivity

    private fun resources() {
        // Empty as in a new process, so that answered() waits for this test's answers, not the last test's lists.
        TopupViewModel.init("-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_topup).performClick()
        answered()
        waitFor("the resources tab") { list(R.id.cheatList)?.rowText(0, R.id.txtTitle) != null }
    }

    /** Both the saves and the mods answer set the pages up again, so the lists are read after both. */
    private fun answered() = waitFor("the saves and mods") { TopupViewModel.saves.isNotEmpty() && TopupViewModel.mods.isNotEmpty() }

    private fun list(id: Int): RecyclerView? = main.findViewById(id)

    private fun page(tab: Int, id: Int): RecyclerView {
        main.findViewById<TabLayout>(R.id.tabMode).getTabAt(tab)!!.select()
        // A page's list can exist while it is off screen, so the wait needs it shown as well as
        // bound.
        waitFor("page $tab") { list(id)?.let { it.isShown && it.rowText(0, R.id.txtTitle) != null } == true }
        return list(id)!!
    }

    private fun opened(row: View): android.content.Intent {
        row.performClick()
        return shadowOf(main).nextStartedActivity.also { assertEquals(TopupDetailActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun pagesListTheirItemsKeepTabsInStepAndOpenTheDetail() {
        resources()
        val cheats = list(R.id.cheatList)!!
        // The first page holds five cheats. The row for item 1 opens a detail with the title for
        // cheats and tag "0".
        assertEquals(5, cheats.count())
        assertEquals("星海远征 无限金币", cheats.rowText(0, R.id.txtTitle))
        assertEquals("uploader01", cheats.rowText(0, R.id.txtUploadUser))
        assertEquals("版本：1.0.2", cheats.rowText(0, R.id.txtVersion))
        val cheat = opened(cheats.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.cheatItem))
        assertEquals("金手指详情", cheat.getStringExtra("title"))
        assertEquals("0", cheat.getStringExtra("tag"))

        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val saves = page(1, R.id.saveList)
        // Selecting tab 1 moves the pager to page 1. Further down, setting the pager to page 2
        // moves the tab, so the two stay in step both ways.
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("星海远征 全收集存档", "龙脊山脉 通关存档", "灯塔谜案 全结局存档"), saves.texts(R.id.txtTitle))
        assertEquals("存档详情", opened(saves.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.saveItem)).getStringExtra("title"))

        pager.currentItem = 2
        val tabs = main.findViewById<TabLayout>(R.id.tabMode)
        waitFor("the mods tab") { tabs.selectedTabPosition == 2 }
        waitFor("the mods") { list(R.id.modList)?.rowText(2, R.id.txtTitle) != null }
        val mods = list(R.id.modList)!!
        assertEquals("赤焰疾驰 新赛道", mods.rowText(1, R.id.txtTitle))
        val mod = opened(mods.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.modItem))
        assertEquals("Mod/补丁详情", mod.getStringExtra("title"))
        assertEquals("2", mod.getStringExtra("tag"))
        // Building the detail from the mod's intent must show images served for its screenshots in
        // the banner, not the placeholder.
        val screens = Robolectric.buildActivity(TopupDetailActivity::class.java, mod).setup().get().findViewById<Banner<*, *>>(R.id.bannerView)
        waitFor("the mod's served screenshots") { screens.served() }
    }

    @Test
    fun aRebuiltResourcesViewHasItsThreePagesOnly() {
        resources()
        // Detaching and then attaching TopupFragment in the nav host's child manager rebuilds its
        // view the way leaving the tab would.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        val tab = host.fragments.first { it is TopupFragment }
        host.beginTransaction().detach(tab).commitNow()
        host.beginTransaction().attach(tab).commitNow()
        waitFor("the cheats again") { list(R.id.cheatList)?.rowText(0, R.id.txtTitle) != null }
        assertEquals(3, main.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // After the rebuild the pager still has three pages, and none of its page fragments sit in
        // the activity's own manager.
        assertEquals(listOf<Fragment>(), main.supportFragmentManager.fragments.filter { it is CheatFragment || it is SaveFragment || it is ModFragment })
    }

    @Test
    fun enterSearchesAllThreePages() {
        resources()
        main.findViewById<EditText>(R.id.txtNameKey).enter("龙脊")
        // Both the saves and the mods have matches for "龙脊", so waiting for both to be non-empty
        // waits for the search answers.
        answered()
        // No cheat matches, so the cheat list drops to zero rows. There is one match each among
        // the saves and the mods.
        waitFor("the found cheats") { list(R.id.cheatList)?.count() == 0 }
        assertEquals(listOf("龙脊山脉 通关存档"), page(1, R.id.saveList).texts(R.id.txtTitle))
        assertEquals(listOf("龙脊山脉 界面补丁"), page(2, R.id.modList).texts(R.id.txtTitle))
    }

    @Test
    @Config(qualifiers = "h300dp")
    fun eachPagePagesOnAtTheBottom() {
        // With a page size of 2, each page first shows 2 rows, and a scroll loads the rest: 4
        // cheats, 3 saves and 3 mods. The finally block restores 20.
        TopupViewModel.pageSize = 2
        try {
            resources()
            for ((tab, id, all) in listOf(Triple(0, R.id.cheatList, 4), Triple(1, R.id.saveList, 3), Triple(2, R.id.modList, 3))) {
                val rows = page(tab, id)
                assertEquals(2, rows.count())
                rows.scrollBy(0, 10000)
                waitFor("page 2 of tab $tab") { rows.count() == all }
                // The last row is scrolled into view so that its text can be read; only rows that
                // are laid out have holders.
                rows.scrollToPosition(all - 1)
                waitFor("the new rows of tab $tab") { rows.rowText(all - 1, R.id.txtTitle) != null }
            }
            // "g" finds the mods of Starsea Voyage and Dragon Ridge; their next page keeps to it.
            TopupViewModel.pageSize = 1
            main.findViewById<EditText>(R.id.txtNameKey).enter("g")
            answered()
            val mods = page(2, R.id.modList)
            assertEquals("星海远征 高清材质包", mods.rowText(0, R.id.txtTitle))
            mods.scrollBy(0, 10000)
            waitFor("the next found mod") { mods.count() == 2 }
            mods.scrollToPosition(1)
            waitFor("its row") { mods.rowText(1, R.id.txtTitle) != null }
            assertEquals("龙脊山脉 界面补丁", mods.rowText(1, R.id.txtTitle))
        } finally {
            TopupViewModel.pageSize = 20
        }
    }
}
