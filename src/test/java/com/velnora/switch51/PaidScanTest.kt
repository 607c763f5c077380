/*
 * Follows the scan item on the My tab: it is refused without a login, then starts CaptureActivity
 * with its aiming prompt and a camera permission request. A cancelled result changes nothing,
 * which shows as the latest alert staying the same object after a second of idling. A result
 * carrying a scanned code sends the code to the device lookup, whose refusal appears as an alert.
 */
package com.velnora.switch51

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PaidScanTest : PaidTest() {
    @Test
    fun aScannedCodeGoesToTheDeviceLookupAndItsRefusalShows() {
        val main = myTab()
        val scanItem = main.findViewById<View>(R.id.itemScan)
        scanItem.performClick()
        assertEquals("绑定前请先登陆", toast())

        loggedInAs("tester01")
        scanItem.performClick()
        val scan = shadowOf(main).nextStartedActivity
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, scan).setup().get()
        assertEquals("请对准二维码", capture.findViewById<DecoratedBarcodeView>(R.id.dbv_custom).statusView.text.toString())
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).lastRequestedPermission.requestedPermissions[0])

        // The alert from before the cancel is kept, so any new alert would show up as a different
        // object.
        val before = alert()
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null)
        // Idling gives any work the cancel might start time to run before the check.
        idleFor(1000)
        assertSame(before, alert())

        scanItem.performClick()
        val again = shadowOf(main).nextStartedActivity
        // The scanned text is passed back under the ZXing result key, the way the capture screen
        // returns it.
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "SW51-0001"))
        waitFor("the lookup's refusal") { alertText() == "未找到该设备的激活记录" }
    }
}
