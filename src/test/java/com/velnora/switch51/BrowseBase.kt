package com.velnora.switch51

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket

/** What the Browse tests share: reading list rows and pressing Enter in a search box. */
abstract class BrowseBase : AppTest() {
    /**
     * 0 while no adapter is set, so a wait on the count keeps polling instead of failing.
     */
    fun RecyclerView.count() = adapter?.itemCount ?: 0

    /**
     * Null while row i has no view holder (not laid out or off screen). The waits use that to mean
     * "not shown yet".
     */
    fun RecyclerView.rowText(i: Int, id: Int): String? =
        findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    fun RecyclerView.texts(id: Int): List<String?> = (0 until count()).map { rowText(it, id) }

    fun EditText.enter(key: String) {
        setText(key)
        // Both the down and the up event are sent, as a real key press delivers them.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** A base URL on this machine where nothing listens, so every request to it fails. */
    fun refused(): String = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
}
