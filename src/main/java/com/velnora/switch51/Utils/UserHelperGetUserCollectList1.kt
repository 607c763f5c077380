package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun UserHelper.getUserCollectList1(type: Int) {

    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {

        val id = UserHelper.localUser()
        val url = Config.api_Domain + "/UserApi.asmx/GetUserCollects"
        val data = Post<String>(url) {
            param("type", type)
            param("user", id)
            param("sk", HttpHelper.GetSK())
        }.await()

        when (type) {
            0 -> UserHelper.collectList = JsonHelper.getList(data)!!
            1 -> UserHelper.cheatCollectList = JsonHelper.getList(data)!!
            2 -> UserHelper.saveCollectList = JsonHelper.getList(data)!!
            3 -> UserHelper.modCollectList = JsonHelper.getList(data)!!
        }
    }
}
