/*
 * Keeps the paging state of three resource kinds in a companion object and fetches one page of any
 * kind from the API. init resets the page index and list for one kind, or for all three with tag
 * "-1", and clears the search key. The four Load methods all go through loadByPage, which posts
 * pageIndex, pageSize, an optional nameKey and the sk value to an asmx method, then hands the
 * parsed list to the callback. Because every field sits in the companion, all callers share one
 * state rather than one per ViewModel instance.
 */
package com.velnora.switch51.ui.topup

import androidx.lifecycle.ViewModel
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper

class TopupViewModel : ViewModel() {
    companion object {
        //金手指0 存档1 Mod2
        var tag = "0"
        /**
         * init clears this key. Only LoadModsByGameKey reads it; the cheat and save loaders take
         * their key as an argument.
         */
        var nameKey = ""
        /**
         * Starts from Config.Topup_PageSize and is sent unchanged with every page request.
         */
        var pageSize: Int = Config.Topup_PageSize

        /**
         * init replaces these with fresh empty lists; loadByPage itself does not fill them.
         */
        var cheats: ArrayList<HashMap<String, Any>> = ArrayList()
        var saves: ArrayList<HashMap<String, Any>> = ArrayList()
        var mods: ArrayList<HashMap<String, Any>> = ArrayList()

        /**
         * Each config must hold "pageIndex" before a load, set by init or a caller, because a
         * missing entry becomes the text "null" and toInt() throws.
         */
        var cheatConfig: HashMap<String, Any> = HashMap()
        var saveConfig: HashMap<String, Any> = HashMap()
        var modConfig: HashMap<String, Any> = HashMap()

        fun init(tag: String) {
            // For example, init("1") resets only saveConfig and saves. A tag outside "0".."2" and
            // "-1" resets no kind but still clears nameKey.
            if (tag == "0" || tag == "-1") {
                cheatConfig["pageIndex"] = 1
                cheats = ArrayList()
            }
            if (tag == "1" || tag == "-1") {
                saveConfig["pageIndex"] = 1
                saves = ArrayList()
            }
            if (tag == "2" || tag == "-1") {
                modConfig["pageIndex"] = 1
                mods = ArrayList()
            }
            this.nameKey = ""
        }

        fun LoadCheatsByPage(nameKey: String, call: (ArrayList<HashMap<String, Any>>) -> Unit) =
            loadByPage("GetCheatsByPage", cheatConfig, nameKey, call)

        fun LoadSavesByPage(nameKey: String, call: (ArrayList<HashMap<String, Any>>) -> Unit) =
            loadByPage("GetSavesByPage", saveConfig, nameKey, call)

        fun LoadModsByPage(call: (ArrayList<HashMap<String, Any>>) -> Unit) =
            loadByPage("GetModsByPage", modConfig, null, call)

        fun LoadModsByGameKey(call: (ArrayList<HashMap<String, Any>>) -> Unit) =
            loadByPage("GetModsByGameKey", modConfig, nameKey, call)

        /**
         * A null nameKey leaves that parameter out of the request, which is how LoadModsByPage
         * differs from LoadModsByGameKey.
         */
        private fun loadByPage(
            api: String,
            config: HashMap<String, Any>,
            nameKey: String?,
            call: (ArrayList<HashMap<String, Any>>) -> Unit
        ): NetCoroutineScope = scopeNet {
            val result = Post<String>(Config.api_Domain + "API.asmx/" + api) {
                // The value is read through toString, so an Int or a String stored under pageIndex
                // both work; a stored 1 posts pageIndex=1.
                param("pageIndex", config["pageIndex"].toString().toInt())
                param("pageSize", pageSize)
                if (nameKey != null) param("nameKey", nameKey)
                param("sk", HttpHelper.GetSK())
            }
            // The callback runs only when getList returns a list; a null result leaves the caller
            // without an answer.
            JsonHelper.getList(result.await())?.let(call)
        }
    }
}
