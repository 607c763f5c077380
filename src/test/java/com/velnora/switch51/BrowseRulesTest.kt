/*
 * Checks app rules that need no screen: three server reads that answer through callbacks, JSON
 * parsing in GameItem and SaveItem with the static category lookup, HTML tag stripping, MD5 hex
 * output and the CPU-architecture check in RealAndroidUtils. The server test stores each callback
 * result in a nullable local and waits until all three are set before asserting, so the answers
 * may arrive in any order. The architecture test rewrites the process-wide os.arch property and
 * restores it in finally, so later tests see the real value.
 */
package com.velnora.switch51

import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Models.SaveItem
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.StringUtils
import com.velnora.switch51.Utils.VersionHelper
import com.velnora.switch51.ui.information.InformationViewModel
import com.velraria.id.RealAndroidUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BrowseRulesTest : BrowseBase() {
    @Test
    fun latestVersionHotLabelsAndLabelVideosComeFromTheServer() {
        var version: Map<String, Any>? = null
        var hot: Map<String, Any>? = null
        var videos: List<Map<String, Any>>? = null
        VersionHelper.getLastestVersion { version = it }
        InformationViewModel.loadHotLabels { hot = it }
        InformationViewModel.init("0")
        InformationViewModel.LoadVideosByLabelId("2") { videos = it }
        // The first trust-all TLS client set-up (loadHotLabels, LoadVideosByLabelId) takes seconds here.
        waitFor("the three answers", 60000) { version != null && hot != null && videos != null }
        // The version and label ids are compared as the server's text, not as parsed numbers.
        assertEquals("3.16", version!!["Version"])
        assertEquals("1,4", hot!!["HotLabelIds"])
        // IDs go through toString, so the check holds whether the parser hands them back as
        // numbers or strings.
        assertEquals(listOf("2", "6"), videos!!.map { it["ID"].toString() })
    }

    @Test
    fun gameAndSaveItemsKeepWholeNumbersAndRefuseOtherText() {
        // The ID is read through toString because its boxed type is not fixed here; a JSON 7 must
        // print as "7", with no trailing ".0".
        assertEquals("7", GameItem("""{"ID":7,"CategoryId":2}""").itemMap!!["ID"].toString())
        assertEquals("3", SaveItem("""{"ID":3,"Version":"1.0"}""").itemMap!!["ID"].toString())
        // Text that is not JSON leaves itemMap null instead of throwing.
        assertNull(GameItem("not json").itemMap)
        // categoryList is static shared state that decides what GetCategoryName finds; ID 2 is
        // stored as a Long while the lookup passes the string "2".
        GameItem.categoryList = arrayListOf(hashMapOf("ID" to 2L, "Name" to "角色扮演"))
        assertEquals("角色扮演", GameItem.GetCategoryName("2"))
        // An id that is not in the list gives an empty string, not null.
        assertEquals("", GameItem.GetCategoryName("9"))
    }

    @Test
    fun htmlTagsMd5AndTheArmCheck() {
        assertEquals("备份工具。", StringUtils.RemoveHtmlTag("<p>备份<a href='x'>工具</a>。</p>"))
        // The expected value is the 32-character lowercase hex form of the digest.
        assertEquals("25d55ad283aa400af464c76d713c07ad", SecurityHelper.CreateMD5("12345678"))
        val arch = System.getProperty("os.arch")
        try {
            System.setProperty("os.arch", "aarch64")
            assertTrue(RealAndroidUtils.isReal())
            System.setProperty("os.arch", "x86_64")
            assertFalse(RealAndroidUtils.isReal())
        } finally {
            System.setProperty("os.arch", arch)
        }
    }
}
