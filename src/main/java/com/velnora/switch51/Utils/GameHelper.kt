/*
 * Fetches a game's download location from the server and checks whether downloading is allowed.
 * Each fetch posts the game id, the fixed code and a session key, parses the reply into a map and
 * passes it to the callback. The returned scope lets callers follow or cancel the request.
 */
package com.velnora.switch51.Utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope

//所有跟游戏相关的方法都可以放在此处

object GameHelper: ViewModel() {
    //API验证代码
    val code: String = "99CDXUEYZWGZ"



    //获取游戏下载地址，解析失败时不回调
    fun GetDownloadPath(gameId: Int, call: (HashMap<String, Any?>) -> Unit): NetCoroutineScope = scopeNetLife {
        // The callback runs only when getMap returns a non-null map.
        JsonHelper.getMap(
            Post<String>(Config.api_Domain + "API.asmx/GetDownloadPath") {
                param("code", code)
                param("gameId", gameId)
                // The session key is fetched again for every request.
                param("sk", HttpHelper.GetSK())
            }.await()
        )?.let { call(it) }
    }






//获取游戏下载地址（GetDownloadAliPath 接口），解析失败时不回调
    fun GetDownloadAliPath(gameId: Int, call: (HashMap<String, Any?>) -> Unit): NetCoroutineScope = scopeNetLife {
        JsonHelper.getMap(
            Post<String>(Config.api_Domain + "API.asmx/GetDownloadAliPath") {
                param("code", code)
                param("gameId", gameId)
                param("sk", HttpHelper.GetSK())
            }.await()
        )?.let { call(it) }
    }



    //如果已经激活了或者没有过期，那么将返回true
    fun CanDownload(): Boolean{
        // Activation wins over time-out, so this is false only when the app is not activated and
        // has timed out.
        return Config.isActivated || !Config.IsTimeOut
    }
}
