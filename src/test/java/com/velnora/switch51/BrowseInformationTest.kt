/*
 * Covers the information tab of MainActivity. On the videos page it checks labels, cover sides,
 * paging and label search. On the tools page it checks paging, the page a tool opens and its
 * download button. It also checks the shared search box, and that the tab is rebuilt cleanly after
 * leaving and coming back. main is set only by information(), so every helper that reads it must
 * run after that call. videos() may return null while the tab's views are not attached, so the
 * waits use safe calls.
 */
package com.velnora.switch51

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.ui.information.InformationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BrowseInformationTest : BrowseBase() {
    private lateinit var main: MainActivity

    private fun information() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_information).performClick()
        // The first bound row shows that the first page of videos has arrived and been laid out.
        waitFor("the videos", 60000) { videos()?.rowText(0, R.id.tvToolsTitle) != null }
    }

    private fun videos(): RecyclerView? = main.findViewById(R.id.videosList)

    private fun tools(): RecyclerView {
        main.findViewById<TabLayout>(R.id.tabMode).getTabAt(1)!!.select()
        // The tools list can exist but still be off screen in the pager, so the wait needs it
        // shown and with a bound row.
        waitFor("the tools") { main.findViewById<RecyclerView>(R.id.toolsList)?.let { it.isShown && it.rowText(0, R.id.tvToolsTitle) != null } == true }
        return main.findViewById(R.id.toolsList)
    }

    private fun click(view: View): Intent {
        view.performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun videosShowLabelsAndOpenTheirPagesAndLabelSearches() {
        information()
        val list = videos()!!
        // The first page holds six videos.
        assertEquals(6, list.count())
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星海远征 新手入门攻略", row.text(R.id.tvToolsTitle))
        assertEquals("2024-05-01", row.text(R.id.tvDate))
        assertEquals(listOf("#攻略", "#技巧"), listOf(row.text(R.id.tvLabel1), row.text(R.id.tvLabel2)))
        // This video has two labels, so the third label view is hidden.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvLabel3).visibility)
        // Even rows have their cover at the end, odd ones at the start.
        val coverAtEnd = { r: View -> r.findViewById<View>(R.id.imgCover).left > r.findViewById<View>(R.id.constraintLayout8).left }
        // The cover side is read from layout positions: row 0's cover lies right of
        // constraintLayout8 (true), and row 1's does not (false).
        assertEquals(listOf(true, false), (0..1).map { coverAtEnd(list.findViewHolderForAdapterPosition(it)!!.itemView) })

        val page = click(row)
        assertEquals(WebSiteActivity::class.java.name, page.component!!.className)
        assertEquals(server.base() + "video.aspx?vid=1", page.getStringExtra("url"))
        // Pages opened from a video row are passed can_back "1".
        assertEquals("1", page.getStringExtra("can_back"))

        // Scrolling past the end loads the next page and moves videoConfig["pageIndex"] from 1 to
        // 2.
        list.scrollBy(0, 100000)
        waitFor("the next page of videos") { InformationViewModel.videoConfig["pageIndex"] == 2 }
        // Row 0 left the screen during the scroll, so the code scrolls back and waits for it to be
        // bound before reading its label.
        list.scrollToPosition(0)
        waitFor("the first row") { list.rowText(0, R.id.tvToolsTitle) != null }
        val label = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvLabel1)
        // Clicking a label starts InformationSearchActivity, which shows the label text and the
        // videos carrying it.
        val search = Robolectric.buildActivity(InformationSearchActivity::class.java, click(label)).setup().get()
        assertEquals("#攻略", search.text(R.id.tvLabelName))
        val found = search.findViewById<RecyclerView>(R.id.videosList)
        waitFor("the label's videos") { found.rowText(2, R.id.tvToolsTitle) != null }
        assertEquals(listOf("星海远征 新手入门攻略", "赤焰疾驰 漂移技巧", "龙脊山脉 隐藏任务攻略"), found.texts(R.id.tvToolsTitle))
        // A reused row that showed two labels, bound to a video with one, shows only that one.
        val reused = found.rebind(0, 2)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.tvLabel1, R.id.tvLabel2).map { reused.findViewById<View>(it).visibility })

        // A reused row bound to a video without labels shows none.
        InformationViewModel.videoList[0]["LabelIds"] = ""
        assertEquals(View.GONE, list.rebind(0).findViewById<View>(R.id.tvLabel1).visibility)
    }

    @Test
    fun leavingAndComingBackKeepsTwoPagesAndNoOldOnes() {
        information()
        // Two round trips through the home tab rebuild the information view twice.
        repeat(2) {
            main.findViewById<View>(R.id.navigation_home).performClick()
            main.findViewById<View>(R.id.navigation_information).performClick()
            waitFor("the videos again") { videos()?.rowText(0, R.id.tvToolsTitle) != null }
        }
        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // The pager still has two pages, and the activity's own fragment manager holds no page
        // fragments, so old pages do not pile up there.
        assertEquals(listOf<Fragment>(), main.supportFragmentManager.fragments.filter { it is VideoFragment || it is ToolsFragment })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h250dp")
    fun toolsPageOnAtTheBottom() {
        // With a page size of 2 and a 250dp screen, the first page fills the list and a scroll is
        // needed to ask for the next one. The size is a static of the view model, so the finally
        // block restores 20 for later tests.
        InformationViewModel.pageSize = 2
        try {
            information()
            val list = tools()
            assertEquals(2, list.count())
            list.scrollBy(0, 10000)
            // There are three tools in all, so page 2 adds one row.
            waitFor("page 2 of the tools") { list.count() == 3 }
            list.scrollBy(0, 10000)
            waitFor("its row") { list.rowText(2, R.id.tvToolsTitle) != null }
            assertEquals("模拟器按键设置", list.rowText(2, R.id.tvToolsTitle))
        } finally {
            InformationViewModel.pageSize = 20
        }
    }

    @Test
    fun aFailedToolsPageStillAnswersWithNoTools() {
        Config.api_Domain = refused()
        // init("-1") clears the tools state. The answer must come back empty, not be missing, when
        // the request fails, so that a caller waiting on it is not stuck.
        InformationViewModel.init("-1")
        var page: List<*>? = null
        InformationViewModel.LoadToolsByPage { page = it }
        waitFor("the answer", 15000) { page != null }
        assertEquals(0, page!!.size)
    }

    @Test
    fun toolsOpenTheirTextWithADownloadButtonWhenTheyHaveOne() {
        information()
        val list = tools()
        assertEquals(listOf("存档管理工具", "金手指使用教程", "模拟器按键设置"), list.texts(R.id.tvToolsTitle))
        val tool = click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("存档管理工具", tool.getStringExtra("title"))
        assertTrue(tool.getStringExtra("html")!!.startsWith("<p>备份与还原本机存档的小工具"))
        // This tool has a download URL, so WebSiteActivity shows btnDownload. Row 1 has none, so
        // the button stays hidden there.
        assertEquals(server.base() + "tools/1.zip", tool.getStringExtra("downloadUrl"))
        val page = Robolectric.buildActivity(WebSiteActivity::class.java, tool).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnDownload).visibility)
        val plain = Robolectric.buildActivity(WebSiteActivity::class.java, click(list.findViewHolderForAdapterPosition(1)!!.itemView)).setup().get()
        assertEquals(View.GONE, plain.findViewById<View>(R.id.btnDownload).visibility)
    }

    @Test
    fun enterSearchesTheCurrentPageOrSaysNothingWasFound() {
        information()
        val box = main.findViewById<EditText>(R.id.txtNameKey)
        // On the videos page the box filters the videos, which leaves two of them.
        box.enter("攻略")
        waitFor("the found videos") { videos()?.count() == 2 && videos()?.rowText(1, R.id.tvToolsTitle) != null }
        assertEquals(listOf("星海远征 新手入门攻略", "龙脊山脉 隐藏任务攻略"), videos()!!.texts(R.id.tvToolsTitle))
        box.enter("无此视频")
        // A key with no match leaves a toast instead of an empty list.
        waitFor("the not-found message") { ShadowToast.getTextOfLatestToast() == "不好意思，暂时没有搜索到您要的结果..." }

        tools()
        // Once the tools page is shown, the same box searches the tools instead.
        box.enter("按键")
        waitFor("the found tool") { main.findViewById<RecyclerView>(R.id.toolsList)?.count() == 1 }
        assertEquals("模拟器按键设置", tools().rowText(0, R.id.tvToolsTitle))
    }
}
