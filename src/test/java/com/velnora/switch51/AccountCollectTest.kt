/*
 * Tests collecting a game or a resource from the two detail pages against the test server.
 * gameDetail and cheatDetail build those activities from JSON extras. toggles clicks the collect
 * button twice: after each click it checks the icon at once, then waits until the server's record
 * and UserHelper's local check agree. The other tests cover the login prompt, a restart that
 * reloads the collections from the server, and a sync that fails without crashing.
 */
package com.velnora.switch51

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccountCollectTest : AccountBase() {
    /**
     * With the default extra the game has ID 3, so collecting it is recorded as "0:3".
     */
    private fun gameDetail(intent: Intent = Intent().putExtra("data", """{"ID":3,"Name":"铁翼骑士|Iron Wing Knight【日文】","CategoryId":1}""")) =
        Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()

    /**
     * Tag 0 opens the cheat variant. Its model ID 2 is collected as type 1, giving "1:2".
     */
    private fun cheatDetail() = Robolectric.buildActivity(TopupDetailActivity::class.java, Intent()
        .putExtra("title", "金手指详情").putExtra("tag", 0)
        .putExtra("model", """{"ID":2,"GameId":1,"SaveName":"星海远征 全道具","Version":"1.0.2","User":"uploader02"}""")).setup().get()

    private fun ImageView.toggles(account: String, item: String) {
        val (type, key) = item.split(":")
        // The icon changes before the server answers, so it is asserted right away while the
        // record is waited for.
        assertEquals(R.drawable.uncollect, res())
        performClick()
        assertEquals(R.drawable.collect, res())
        // collects must equal exactly this one item, so any leftover collection on the account
        // fails the wait.
        waitFor("$item collected") { collects(account) == listOf(item) && UserHelper.isCollect(key, type.toInt()) }
        performClick()
        assertEquals(R.drawable.uncollect, res())
        waitFor("$item uncollected") { collects(account).isEmpty() && !UserHelper.isCollect(key, type.toInt()) }
    }

    @Test
    fun theGamePageCollectsAndUncollects() {
        val name = registered()
        loggedInAs(name)
        gameDetail().findViewById<ImageView>(R.id.btnCollect).toggles(name, "0:3")
    }

    @Test
    fun theResourcePageCollectsACheatAsType1() {
        val name = registered()
        loggedInAs(name)
        cheatDetail().findViewById<ImageView>(R.id.btnCollect).toggles(name, "1:2")
    }

    @Test
    fun collectingNeedsALogin() {
        // loggedInAs is never called here, so each click must only toast and leave the icon
        // uncollected.
        listOf(gameDetail(), cheatDetail()).forEach {
            val button = it.findViewById<ImageView>(R.id.btnCollect)
            button.performClick()
            assertEquals("收藏前请先去【我的】登陆", toast())
            assertEquals(R.drawable.uncollect, button.res())
        }
    }

    @Test
    fun aRestartSyncsTheCollectionsSoTheGameShowsCollected() {
        val name = registered()
        collected(name, "0:3")
        // Emptying the local list means isCollect("3", 0) can only become true through the sync
        // that starts with MainActivity.
        UserHelper.collectList = arrayListOf()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val games = main.findViewById<RecyclerView>(R.id.gamesList)
        waitFor("the home tab's games and the synced collections") {
            (games.adapter?.itemCount ?: 0) > 2 && UserHelper.isCollect("3", 0)
        }
        // Every position must have a bound view holder, or !! throws.
        val row = (0 until games.adapter!!.itemCount).map { games.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.txtTitle).text.startsWith("铁翼骑士") }
        row.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
        // Reusing the intent the row started gives the detail page the same data the home list
        // passed.
        assertEquals(R.drawable.collect, gameDetail(intent).findViewById<ImageView>(R.id.btnCollect).res())
    }

    @Test
    fun aFailedCollectionsSyncDoesNotCrash() {
        // Points the API at the server's down/ path; the test asks only that crashes collects no
        // throwable.
        Config.api_Domain = server.base() + "down/"
        assertEquals(listOf<Throwable>(), crashes { UserHelper.getUserCollectList(0) })
    }
}
