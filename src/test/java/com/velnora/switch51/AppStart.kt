/*
 * Runs the app from its start screen against the test server as a person would, printing what it
 * loads and saving a screenshot of the home tab. Each stage waits through until, which keeps
 * idling the main looper until a condition holds. In order: the permission is granted, the
 * countdown starts MainActivity, the settings and licence flags are set, the main activity is
 * built from the started intent, the banner and games load, the first cover arrives, and the decor
 * view is drawn to target/screenshots/home.png.
 */
package com.velnora.switch51

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Utils.Config
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start (README): the app launched as a person would, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = AppTest.server
        println("server stand-in at ${server.base()}")
        val start = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        // until gives each wait 15000 ms; check then throws an IllegalStateException that names
        // what was awaited.
        val until = { what: String, cond: () -> Boolean ->
            val deadline = System.currentTimeMillis() + 15000
            while (!cond()) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
                // Idling runs the callbacks posted to the main thread, which the app's network
                // answers need.
                shadowOf(Looper.getMainLooper()).idle()
                // The 20 ms pause lets background request threads progress between polls.
                Thread.sleep(20)
            }
        }
        // The app asks for the phone-state permission; the person grants it.
        until("the permission request") { shadowOf(start).lastRequestedPermission != null }
        // The request's code and permissions are passed back as the system would pass them after a
        // grant.
        val request = shadowOf(start).lastRequestedPermission
        // The grant comes before the callback, so any permission check made inside it already sees
        // the permission granted.
        shadowOf(start.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // peek leaves the intent in place, so nextStartedActivity can still take it below.
        until("the countdown to the main screen") { shadowOf(start).peekNextStartedActivity() != null }
        // Both must hold: IMGS_CONFIG set by GetConfig and IsTimeOut true from the licence check.
        until("the settings and the licence check") { Config.IMGS_CONFIG != null && Config.IsTimeOut }
        println("location found: API at ${Config.api_Domain}; GetConfig read: active price ${Config.androidActivePrice}, " +
            "imgConfig ${Config.IMGS_CONFIG}; licence check: activated=${Config.isActivated} timeOut=${Config.IsTimeOut}")

        // MainActivity gets exactly the intent StartPageActivity started.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val games = main.findViewById<RecyclerView>(R.id.gamesList)
        val title = main.findViewById<TextView>(R.id.tv_banner_title)
        until("the home tab's banners and games") { (games.adapter?.itemCount ?: 0) > 0 && title.text.isNotEmpty() }
        val categories = main.findViewById<LinearLayout>(R.id.categoryBox)
        println("banner: ${title.text}")
        println("categories: " + (0 until categories.childCount).joinToString { (categories.getChildAt(it) as TextView).text })
        println("games: " + (0 until games.adapter!!.itemCount).joinToString {
            games.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.txtTitle)?.text ?: "…"
        })

        // Row 0's cover counts as served once its drawable is a BitmapDrawable.
        until("the served cover") {
            games.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.imgCover)?.drawable is BitmapDrawable
        }

        val root = main.window.decorView
        // The bitmap takes the decor view's size; a zero width or height would make createBitmap
        // throw. NATIVE graphics mode lets draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        // PNG is lossless, so the quality argument of 100 does not change the output.
        File("target/screenshots/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshots/home.png")
    }
}
