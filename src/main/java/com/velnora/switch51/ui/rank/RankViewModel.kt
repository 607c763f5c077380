/*
 * Fetches game lists for a rank screen from the server. Query state sits in the companion object,
 * so every instance shares it and init resets it. Each loader posts its parameters with an sk
 * value, parses the reply and passes the list to the callback.
 */
package com.velnora.switch51.ui.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper

class RankViewModel : ViewModel() {
    companion object {
        var pageIndex = 1
        var pageSize = Config.rank_PageSize
        var tag = "0"
        var nameKey = ""
        var games = arrayListOf<HashMap<String, Any>>()
        var needLoad = true

        /**
         * pageSize and needLoad are not reset here.
         */
        fun init() {
            pageIndex = 1
            nameKey = ""
            tag = "0"
            games = arrayListOf()
        }
    }

    /**
     * isRand is sent as 1 or 0, and categoryId is always -1. The returned scope lets the caller
     * cancel the request.
     */
    fun LoadGamesByPage(isRand: Boolean, call: (ArrayList<HashMap<String, Any>>) -> Unit): NetCoroutineScope {
        return scopeNetLife {
            val result = Post<String>(Config.api_Domain + "API.asmx/GetGamesByPage") {
                param("pageIndex", pageIndex)
                param("pageSize", pageSize)
                param("categoryId", -1)
                param("nameKey", nameKey)
                param("isRand", if (isRand) 1 else 0)
                param("sk", HttpHelper.GetSK())
            }.await()
            // When getList returns null the callback never runs, so the caller gets no result at
            // all.
            JsonHelper.getList(result)?.let { list ->
                call(list)
            }
        }
    }

    fun GetGamesByTag( call: (ArrayList<HashMap<String, Any>>) -> Unit ): NetCoroutineScope {
        // Tag "0" loads the list for creating, any other tag loads the rank list
        return scopeNetLife {
            // The tag only picks the endpoint and is not sent as a parameter.
            val result = Post<String>(Config.api_Domain + "API.asmx/" + if (tag=="0") "GetGamesForCreate" else "GetGamesRank") {
                param("sk", HttpHelper.GetSK())
            }.await()
            JsonHelper.getList(result)?.let { list ->
                call(list)
            }
        }
    }
}
