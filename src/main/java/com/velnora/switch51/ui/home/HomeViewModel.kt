/*
 * Loads game categories and pages of games from the API, keeping paging and filter state in a
 * companion object that every instance shares. LoadGamesByPage sends whatever pageIndex,
 * categoryId and nameKey hold when it is called, so callers set them first, and init resets them.
 */
package com.velnora.switch51.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper

class HomeViewModel : ViewModel() {

    companion object {
        var pageIndex = 1
        var pageSize = Config.home_PageSize
        var categoryId = -1
        var nameKey = ""
        var games: ArrayList<HashMap<String, Any>> = ArrayList()
        var categories: ArrayList<HashMap<String, Any>>? = null
        var nestedLastPosition = 0
        var appBarLastPosition = 0
        var banners: List<HashMap<String?, Any?>>? = null

        /**
         * Resets paging, filters and the game list, but keeps pageSize, categories, scroll
         * positions and banners as they were.
         */
        fun init() {
            pageIndex = 1
            categoryId = -1
            nameKey = ""
            games = ArrayList()
        }
    }

    fun LoadGategoryList(call: (ArrayList<HashMap<String, Any>>) -> Unit) = scopeNetLife {
        val url: String = Config.api_Domain + "API.asmx/GetGamesCategories"
        val result = Post<String>(url)
        val list = JsonHelper.getList(result.await())
        // The parsed list, which may be null, is stored in GameItem.categoryList before the
        // callback runs.
        GameItem.categoryList = list
        // A failed or unreadable answer gives an empty list, so the caller still goes on to the games.
        call(list ?: ArrayList())
    }.catch { call(ArrayList()) }

    fun LoadGamesByPage(
        isRand: Boolean,
        call: (ArrayList<HashMap<String, Any>>) -> Unit
    ) = scopeNetLife {
        val url = Config.api_Domain + "API.asmx/GetGamesByPage"
        val result = Post<String>(url) {
            param("pageIndex", pageIndex)
            param("pageSize", pageSize)
            param("categoryId", categoryId)
            param("nameKey", nameKey)
            param("isRand", if (isRand) 1 else 0)
            param("sk", HttpHelper.GetSK())
        }
        // If parsing yields null, the callback is never called, and this scope has no catch.
        JsonHelper.getList(result.await())?.let(call)
    }
}
