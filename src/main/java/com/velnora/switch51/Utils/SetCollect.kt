/*
 * Toggles one collected item: it posts the user's uuid, key and type to the SetCollect endpoint,
 * then mirrors the change in UserHelper's in-memory list for that type, and finally passes the
 * server's response, as an Int, to the callback. Whether the item is added or removed locally is
 * decided by UserHelper.isCollect after the request returns, not by the response.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/** 收藏或取消收藏 */
suspend fun CoroutineScope.setCollect(key: String, type: Int, call: ((result:Int) -> Unit)) {
    val uuid = UserHelper.localUser()
    val url = Config.api_Domain + "/UserApi.asmx/SetCollect"

    val result = Post<String>(url) {
        param("uuid", uuid)
        param("key", key)
        param("type", type)
    }.await()
    var rowItem = HashMap<String, Any>()
    rowItem["Key"] = key
    rowItem["Type"] = type
    //写本地
    if(!UserHelper.isCollect(key, type)) {
        when (type) {
            0 -> UserHelper.collectList.add(rowItem)
            1 -> UserHelper.cheatCollectList.add(rowItem)
            2 -> UserHelper.saveCollectList.add(rowItem)
            3-> UserHelper.modCollectList.add(rowItem)
        }
    } else {
        try {
            rowItem = HashMap<String, Any>()
                when (type) {
                    0 -> for (item in UserHelper.collectList) {
                        if (key == item["Key"].toString()) {
                            rowItem = item
                        }
                        // remove returns true only once rowItem holds the matching entry, and
                        // breaking at that point stops iteration over a list that has just been
                        // changed.
                        if (UserHelper.collectList.remove(rowItem)) break
                    }
                    1 -> for (item in UserHelper.cheatCollectList) {
                        if (key == item["Key"].toString()) {
                            rowItem = item
                        }
                        if (UserHelper.cheatCollectList.remove(rowItem)) break
                    }
                    2 -> for (item in UserHelper.saveCollectList) {
                        if (key == item["Key"].toString()) {
                            rowItem = item
                        }
                        if (UserHelper.saveCollectList.remove(rowItem)) break
                    }
                    3 -> for (item in UserHelper.modCollectList) {
                        if (key == item["Key"].toString()) {
                            rowItem = item
                        }
                        if (UserHelper.modCollectList.remove(rowItem)) break
                    }
                }
        }catch (e: Exception){
            println(e.message)
        }
    }
    // A response that is not an integer makes toInt throw, so call is not invoked.
    call(result.toInt())
}
