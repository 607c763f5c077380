/*
 * Checks the home tab of MainActivity: the banner and its title, the category bar, the first two
 * pages of games, filtering by category, the search box, and a first load that fails or is still
 * pending while the view is rebuilt. home() returns only once the list holds a full first page of
 * 20 games and the banner title is set. The tests that page, filter or search all start from that
 * state.
 */
package com.velnora.switch51

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.ui.home.HomeViewModel
import com.youth.banner.Banner
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BrowseHomeTest : BrowseBase() {
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val games = main.findViewById<RecyclerView>(R.id.gamesList)
        // 20 is the size of the first page. A count below it means the first answer has not landed
        // yet.
        waitFor("banners and the first page") { games.count() == 20 && main.text(R.id.tv_banner_title).isNotEmpty() }
        return main
    }

    @Test
    fun homeTabShowsBannersCategoriesAndPagedGames() {
        val main = home()
        val games = main.findViewById<RecyclerView>(R.id.gamesList)
        assertEquals("星海远征|Starsea Voyage【中文】", main.text(R.id.tv_banner_title))
        val banner = main.findViewById<Banner<*, *>>(R.id.bannerView)
        waitFor("the served banner") { banner.served() }
        banner.setCurrentItem(3)
        // Moving the banner to page 3 must change the title text too; a short timeout is enough
        // because no request is involved.
        waitFor("the title to follow the page", 3000) { main.text(R.id.tv_banner_title) == "龙脊山脉|Dragon Ridge【中文】" }

        val bar = main.findViewById<LinearLayout>(R.id.categoryBox)
        assertEquals(listOf("全部", "动作冒险", "角色扮演", "竞速体育", "休闲益智"),
            (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        val first = games.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星海远征|Starsea Voyage【中文】", first.text(R.id.txtTitle))
        assertEquals("动作冒险", first.text(R.id.txtCategory))
        // txtUploadUser holds the date on this row. The download sources are joined with " | "
        // when a game has both, and row 1 has only one.
        assertEquals("2024/06/08", first.text(R.id.txtUploadUser))
        assertEquals("度盘 | 阿里盘", first.text(R.id.txtDownloadSource))
        assertEquals("度盘", games.rowText(1, R.id.txtDownloadSource))
        waitFor("the served cover") { first.findViewById<ImageView>(R.id.imgCover).served() }

        // Scrolling the outer NestedScrollView to its end triggers the next page, which adds 10
        // games and brings the count from 20 to 30.
        main.findViewById<NestedScrollView>(R.id.nestedView).scrollTo(0, 100000)
        waitFor("the second page") { games.count() == 30 }
        assertEquals("黎明号角|Dawn Horn【英文】", games.rowText(29, R.id.txtTitle))

        // Child 2 is the second category after the first entry of the bar, and clicking it
        // replaces the paged list with that category's three games.
        bar.getChildAt(2).performClick()
        waitFor("the category's games") { games.count() == 3 }
        assertEquals(listOf("深渊回响|Abyss Echo【中文】", "龙脊山脉|Dragon Ridge【中文】", "群星编年史|Astral Annals【英文】"),
            games.texts(R.id.txtTitle))
    }

    @Test
    fun aFailedFirstLoadHidesTheSpinnerAndAHomeRebuiltBeforeAnAnswerOpens() {
        Config.api_Domain = refused()
        val failed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A failed first load still sets HomeViewModel.categories and hides the spinner. Both are
        // checked so that the spinner cannot stay on after a failure.
        waitFor("the failed first load", 15000) {
            HomeViewModel.categories != null && failed.findViewById<View>(R.id.spin_kit).visibility == View.GONE
        }

        // A server that takes requests and answers none keeps the first load pending while the view is rebuilt.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A socket that is bound but never accepted or answered keeps the request pending. The
        // first-load flag and categories are reset so the new MainActivity loads again.
        Config.api_Domain = "http://127.0.0.1:${silent.localPort}/"
        Config.isFistLoad_Home = true
        HomeViewModel.categories = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Going to the information tab and back rebuilds the home view while the request is still
        // pending, so the bar starts empty.
        main.findViewById<View>(R.id.navigation_information).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = main.findViewById<LinearLayout>(R.id.categoryBox)
        assertEquals(0, bar.childCount)
        // Closing the socket makes the pending request fail. The rebuilt view, not the one that
        // was left, must then get that answer and show one entry.
        silent.close()
        waitFor("the rebuilt view to get the failed answer", 15000) { bar.childCount == 1 }
    }

    @Test
    fun searchOpensResultsOrNoRecordsAndEmptyKeyPrompts() {
        val main = home()
        val box = main.findViewById<EditText>(R.id.txtNameKey)
        // An empty key shows the prompt toast and starts no activity.
        box.enter("")
        assertEquals("请先输入游戏关键字，关键字越少，内容越多", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // A single character is enough to start SearchResultActivity, which does its own search
        // from the intent.
        box.enter("雪")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, intent.component!!.className)
        val found = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val list = found.findViewById<RecyclerView>(R.id.gamesList)
        waitFor("the results") { list.count() > 0 }
        assertEquals(listOf("极速雪原|Snow Sprint【日文】"), list.texts(R.id.txtTitle))
        assertEquals(View.GONE, found.findViewById<View>(R.id.no_recordsView).visibility)

        // A key that matches nothing shows no_recordsView and hides gameBox.
        box.enter("无此游戏")
        val none = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the no-records view") { none.findViewById<View>(R.id.no_recordsView).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.gameBox).visibility)
    }
}
