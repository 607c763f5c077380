/*
 * Posts the local user, the type and an sk from HttpHelper.GetSK() to GetUserDetailCollects, waits
 * for the text reply and passes the parsed list to the callback.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getUserDetailCollectList(type:Int,call: (ArrayList<HashMap<String,Any>>) -> Unit){
    val user = UserHelper.localUser()
    val api = "${Config.api_Domain}/UserApi.asmx/GetUserDetailCollects";
    val responseData = Post<String>(api) {
        param("user", user)
        param("type",type)
        param("sk", HttpHelper.GetSK())
    }.await()
    val list = JsonHelper.getList(responseData)
    // When getList yields null, the callback is never called.
    if(list!=null){
        call(list)
    }
}
