/*
 * Saves, reads and clears one trimmed string per key in private SharedPreferences, using the key
 * as both the file name and the entry name; saving and clearing do nothing while activity is null.
 */
package com.velnora.switch51.Utils

import android.app.Activity
import android.content.Context

/**
 * Shared Preferences 存取工具
 */
object DataHelper {
    var activity: Activity? = null

    val userKey = "CURRENT_USER"
    val imeiKey = "CURRENT_IMEI"
    val noticeCount = "NOTICE_COUNT"

    fun saveData(key: String, info: String) {
        val prefs = activity?.getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = prefs?.edit()

        editor?.putString(key, info.trim())
        editor?.apply()
    }

    fun getData(key: String): String {
        return (activity?.getSharedPreferences(key, Context.MODE_PRIVATE)?.getString(key, "") + "").trim()
    }

    fun clearData(key: String) {
        activity?.let { act ->
            act.getSharedPreferences(key, Context.MODE_PRIVATE)?.run {
                // Clearing wipes the whole file named by the key.
                edit()?.clear()?.apply()
            }
        }
    }
}
