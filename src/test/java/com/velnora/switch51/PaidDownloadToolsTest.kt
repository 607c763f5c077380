/*
 * Runs downloads through DownloadTools, started the way DownloadUtils starts them, against the
 * test server. download() points external storage at the root DownloadTools already holds, starts
 * the intent on DataHelper.activity and builds the started screen. If that screen asked for a
 * storage permission, download() grants it and replays the result so the download begins. The
 * tests then watch tvResult for the finished or failed text and check the saved file in the app's
 * Download folder. For an apk they follow the install path through the unknown-sources settings
 * screen to the package-archive intent.
 */
package com.velnora.switch51

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.DownloadUtils
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

class PaidDownloadToolsTest : PaidTest() {
    /** DownloadTools as DownloadUtils starts it, with the storage permission it asks for granted. */
    private fun download(path: String, type: DownloadTools.DownloadType, name: String): DownloadTools {
        // A device keeps one storage root; Robolectric gives each test its own, and DownloadTools keeps the first.
        val savePath = DownloadTools::class.java.getDeclaredField("savePath").apply { isAccessible = true }.get(null)
        // The saved path sits two levels below the storage root, so taking parentFile twice gives
        // the root this test's environment must report.
        ShadowEnvironment.setExternalStorageDirectory(File(savePath as String).parentFile!!.parentFile!!.toPath())
        DownloadUtils.setDownloadPath(path).setDownloadType(type).setMissionName(name).setSaveFileName(name)
            .startDownload(DataHelper.activity!!)
        // DownloadUtils only starts an intent on DataHelper.activity; building that next started
        // activity is what creates the screen under test.
        val tools = Robolectric.buildActivity(DownloadTools::class.java, shadowOf(DataHelper.activity).nextStartedActivity)
            .setup().get()
        // Without a permission request there is nothing to grant, and the screen is returned as it
        // is.
        val request = shadowOf(tools).lastRequestedPermission ?: return tools
        shadowOf(tools.application).grantPermissions(*request.requestedPermissions)
        // Granting alone does not resume the screen, so the result callback is called by hand with
        // every permission marked granted.
        tools.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return tools
    }

    @Test
    fun aDownloadShowsItsProgressAndWhereItWasSaved() {
        val tools = download(server.base() + "saves/2.zip", DownloadTools.DownloadType.zip, "龙脊山脉 通关存档")
        assertEquals("下载：龙脊山脉 通关存档", tools.findViewById<TextView>(R.id.txtMissionName).text.toString())
        val result = tools.findViewById<TextView>(R.id.tvResult)
        waitFor("the download") { result.text.startsWith("【已完成】保存至（") }
        // The saved path is cut out of the text between the completion prefix and the closing
        // bracket.
        val saved = File(result.text.toString().removePrefix("【已完成】保存至（").removeSuffix("）"))
        assertTrue(saved.path.endsWith("/Download/51Switch管家/龙脊山脉 通关存档.zip"))
        assertTrue(saved.length() > 0)
        assertEquals(100, tools.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals(View.GONE, tools.findViewById<View>(R.id.btnInstall).visibility)
    }

    @Test
    fun aFailedOrMissingDownloadSaysSo() {
        // Binding port 0 picks a free port, and the socket is closed when use ends, so connections
        // to that port are expected to be refused.
        val closed = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // A refused connection and a file the server does not have must both end in the same
        // failure text.
        for (path in listOf("http://127.0.0.1:$closed/saves/2.zip", server.base() + "update/android/none.apk")) {
            val tools = download(path, DownloadTools.DownloadType.apk, "switch51")
            waitFor("the failure") { tools.findViewById<TextView>(R.id.tvResult).text.toString() == "下载失败" }
            assertEquals(View.GONE, tools.findViewById<View>(R.id.btnInstall).visibility)
        }
    }

    @Test
    fun aDownloadedApkOffersItsInstall() {
        val tools = download(server.base() + "update/android/app.apk", DownloadTools.DownloadType.apk, "switch51")
        val install = tools.findViewById<View>(R.id.btnInstall)
        waitFor("the install button") { install.visibility == View.VISIBLE }
        // Before installing, the screen asks for the unknown-sources setting of this package.
        val ask = shadowOf(tools).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.action)
        assertEquals("package:com.velnora.switch51", ask.intent.dataString)
        // Returning RESULT_OK from the settings screen lets the screen go on to the install
        // intent.
        shadowOf(tools).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertEquals("application/vnd.android.package-archive", shadowOf(tools).nextStartedActivity.type)
    }
}
