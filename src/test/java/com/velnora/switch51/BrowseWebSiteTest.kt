/*
 * Drives WebSiteActivity through Robolectric in its two modes, chosen by intent extras: a "url"
 * extra loads that page, while "html" with "title" wraps the given markup into a page passed to
 * the WebView as base64 data. site() builds the intent from string pairs and runs the activity
 * through setup, so each test sees the screen after it has started. In url mode the back button
 * goes back in the WebView history; in the html test, with "can_back" set to "1", it finishes the
 * activity.
 */
package com.velnora.switch51

import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BrowseWebSiteTest : BrowseBase() {
    private fun site(vararg extras: Pair<String, String>): WebSiteActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebSiteActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(WebSiteActivity::class.java, intent).setup().get()
    }

    @Test
    fun urlModeLoadsThePageAndBackGoesBackInIt() {
        val url = server.base() + "video.aspx?vid=2"
        val site = site("url" to url)
        val web = shadowOf(site.findViewById<WebView>(R.id.webView))
        assertEquals(url, web.lastLoadedUrl)
        // Two history entries give the shadow WebView a step to go back to, so the back tap is
        // expected to call goBack once instead of closing the screen.
        web.pushEntryToHistory(url)
        web.pushEntryToHistory(server.base() + "video.aspx?vid=3")
        site.findViewById<View>(R.id.btnBack).performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(site.isFinishing)
        site.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(site.isFinishing)
    }

    @Test
    fun htmlModeLinksTheFirstUrlAndCanBackCloses() {
        val first = server.base() + "video.aspx?vid=1"
        // The markup holds two URLs, a '#' and a '%', so the test shows the text passing through
        // unchanged and only the first URL becoming an anchor.
        val site = site("title" to "工具", "html" to "<p>第#1版 100% 见 $first 与 ${server.base()}video.aspx?vid=3 。</p>",
            "downloadUrl" to "null", "can_back" to "1")
        val load = shadowOf(site.findViewById<WebView>(R.id.webView)).lastLoadData
        // The page is handed over in base64, so it is decoded before looking for the title and the
        // anchor.
        val data = String(Base64.decode(load.data, Base64.DEFAULT))
        assertEquals("base64", load.encoding)
        assertTrue(data.startsWith("<title>工具</title>"))
        assertTrue(data.contains("<p>第#1版 100% 见 "))
        assertTrue(data.contains("<a href='$first' "))
        assertFalse(data.contains("<a href='${server.base()}video.aspx?vid=3'"))
        assertEquals(View.GONE, site.findViewById<View>(R.id.btnDownload).visibility)
        site.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(site.isFinishing)
    }
}
