/*
 * Asks the server for the stored account's balance and hands the reply, as an Int, to the
 * callback.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

// 获取用户余额
suspend fun CoroutineScope.loadUserBanlance(call: (Int) -> Unit) {
    val user = UserHelper.localUser()
    val defaultUser = SecurityHelper.encryptString(
        UserHelper.defaultName,
        SecurityHelper.EncryptType.Account
    )
    // A null account also differs from the default, so the request still goes out.
    if (user != defaultUser) {
        val api = "${Config.api_Domain}UserApi.asmx/GetUserBalance";
        val responseData = Post<String>(api, block = LoadUserBanlanceBody(user)).await()
        // toInt throws if the reply is not a plain integer, so the callback is then skipped.
        call(responseData.toInt())
    }
}
