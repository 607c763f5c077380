/*
 * Starts MainActivity and walks the bottom navigation through its four tabs (home, resources,
 * information and my) and then back to home. After each tap the test waits for a view that only
 * that tab shows, such as tabMode with 3 tabs on resources and 2 on information, because the tab's
 * content appears only after the click. The my tab is checked for its version text.
 */
package com.velnora.switch51

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {
    @Test
    fun bottomNavigationSwitchesBetweenTheFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        // Home is selected at start, and its games list must have items before the next switch, so
        // the load is awaited instead of assumed.
        waitFor("the home tab's games") { (activity.findViewById<RecyclerView>(R.id.gamesList)?.adapter?.itemCount ?: 0) > 0 }

        nav.findViewById<View>(R.id.navigation_topup).performClick()
        waitFor("the resources tab") { activity.findViewById<TabLayout>(R.id.tabMode)?.tabCount == 3 }

        nav.findViewById<View>(R.id.navigation_information).performClick()
        waitFor("the information tab") { activity.findViewById<TabLayout>(R.id.tabMode)?.tabCount == 2 }

        nav.findViewById<View>(R.id.navigation_my).performClick()
        waitFor("the my tab") { activity.findViewById<TextView>(R.id.txtVersion) != null }
        assertEquals("- 版本 v3.16 -", activity.findViewById<TextView>(R.id.txtVersion).text.toString())

        nav.findViewById<View>(R.id.navigation_home).performClick()
        // Views are looked up again after each switch, since the previous tab's views may no
        // longer be in the activity.
        waitFor("the home tab again") { activity.findViewById<View>(R.id.btnMnq) != null }
        assertNotNull(activity.findViewById<View>(R.id.bannerView))
    }
}
