/*
 * Opens RankActivity from the home screen's buttons and checks which tab each button selects, the
 * latest, ranked and per-language lists, paging at the bottom, and that an answer for a tab left
 * too early is dropped. fromHome() builds MainActivity, clicks the button and builds RankActivity
 * from the intent that was started. firstNames() cuts each title at '|', so "黎明号角|Dawn Horn【英文】"
 * gives "黎明号角". Its !! needs those rows to be bound.
 */
package com.velnora.switch51

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velnora.switch51.ui.home.HomeViewModel
import com.velnora.switch51.ui.rank.RankViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BrowseRankTest : BrowseBase() {
    private fun fromHome(button: Int): RankActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(button).performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(RankActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.firstNames(n: Int) = texts(R.id.txtTitle).take(n).map { it!!.substringBefore("|") }

    @Test
    fun latestAndRankButtonsOpenTheirTabs() {
        val rank = fromHome(R.id.btnRank)
        val tabs = rank.findViewById<TabLayout>(R.id.rankTab)
        val list = rank.findViewById<RecyclerView>(R.id.gamesList)
        // There are five tabs. btnRank opens on tab 1, btnLasest on tab 0 and btnChinese on tab 2.
        assertEquals(5, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        waitFor("the ranked list") { list.count() == 20 && list.rowText(0, R.id.txtTitle) != null }
        assertEquals(listOf("黎明号角", "荒野求生记", "机甲黎明"), list.firstNames(3))

        tabs.getTabAt(0)!!.select()
        // The list keeps the ranked rows until the latest answer lands, so the wait checks the new
        // first title as well as the count.
        waitFor("the latest list") { list.rowText(0, R.id.txtTitle)?.startsWith("荒野求生记") == true && list.count() == 20 }
        assertEquals(listOf("荒野求生记", "影刃传说", "天空岛"), list.firstNames(3))

        // A second RankActivity opened from btnLasest shows the same latest list that the first
        // one loaded.
        val latest = fromHome(R.id.btnLasest)
        assertEquals(0, latest.findViewById<TabLayout>(R.id.rankTab).selectedTabPosition)
        val kept = latest.findViewById<RecyclerView>(R.id.gamesList)
        waitFor("the kept latest list") { kept.rowText(0, R.id.txtTitle) != null }
        assertEquals(listOf("荒野求生记", "影刃传说", "天空岛"), kept.firstNames(3))
    }

    @Test
    fun languageTabsListTheirGamesAndPageOnAtTheBottom() {
        // A page size of 10 makes the 中文 list take two pages. The finally block restores 20
        // because the value is static.
        RankViewModel.pageSize = 10
        try {
            val latest = fromHome(R.id.btnLasest).findViewById<RecyclerView>(R.id.gamesList)
            waitFor("the latest list") { latest.count() == 20 }
            val rank = fromHome(R.id.btnChinese)
            val tabs = rank.findViewById<TabLayout>(R.id.rankTab)
            val list = rank.findViewById<RecyclerView>(R.id.gamesList)
            assertEquals(2, tabs.selectedTabPosition)
            // There are fifteen 中文 games: the first page holds 10, and scrolling adds the last 5.
            waitFor("the first page of 中文 games") { list.count() == 10 }
            list.scrollBy(0, 100000)
            waitFor("the second page") { list.count() == 15 }
            // Paging the rank list leaves HomeViewModel.pageIndex at 1, so the two lists keep
            // separate paging.
            assertEquals(1, HomeViewModel.pageIndex)
            list.scrollToPosition(14)
            waitFor("the last row") { list.rowText(14, R.id.txtTitle) != null }
            assertEquals("夜行忍者|Night Runner【中文】", list.rowText(14, R.id.txtTitle))

            tabs.getTabAt(3)!!.select()
            // There are eight 英文 games and seven 日文 games, and each of these fits in one page of
            // 10.
            waitFor("the 英文 games") { list.count() == 8 && list.rowText(0, R.id.txtTitle) != null }
            assertEquals("雾林猎人|Mist Hunter【英文】", list.rowText(0, R.id.txtTitle))
            tabs.getTabAt(4)!!.select()
            waitFor("the 日文 games") { list.count() == 7 && list.rowText(0, R.id.txtTitle) != null }
            assertEquals("铁翼骑士|Iron Wing Knight【日文】", list.rowText(0, R.id.txtTitle))

            // A tab left before its answer came adds nothing to the next one.
            tabs.getTabAt(2)!!.select()
            tabs.getTabAt(3)!!.select()
            waitFor("the 英文 games again") { list.count() == 8 && list.rowText(0, R.id.txtTitle) != null }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(8, RankViewModel.games.size)
        } finally {
            RankViewModel.pageSize = 20
        }
    }
}
