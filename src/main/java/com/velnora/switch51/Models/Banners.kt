/*
 * Supplies the banner list, either from the copy HomeViewModel keeps or by posting to the
 * GetBanners API with a fresh sk and parsing the reply.
 */
package com.velnora.switch51.Models

import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.ui.home.HomeViewModel

object Banners {
    /** The banner games: fetched when needLoad, else the ones HomeViewModel keeps. */
    fun GetBanners(needLoad: Boolean, call: (List<HashMap<String?, Any?>>) -> Unit) {
        if (!needLoad) {
            HomeViewModel.banners?.let(call)
            return
        }
        scopeNet {
            val result = Post<String>(Config.api_Domain + "API.asmx/GetBanners") {
                param("sk", HttpHelper.GetSK())
            }
            // If the reply is not a JSON list, getList gives null and call is not invoked.
            JsonHelper.getList(result.await())?.let(call)
        }
    }
}
