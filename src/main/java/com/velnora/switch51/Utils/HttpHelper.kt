/*
 * Posts to the user API's GetVipInfo and GetMessageCenter endpoints inside scopeNet coroutines,
 * attaching a fresh GetSK value to each request.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import com.drake.net.utils.scopeNet

object HttpHelper {
    // The request token every call carries: the current time, encrypted.
    fun GetSK(): String =
        SecurityHelper.encryptString(System.currentTimeMillis().toString(), SecurityHelper.EncryptType.String)

    /**
     * The account is sent encrypted as EncryptType.Account, and the raw reply text is handed to
     * call.
     */
    fun getVipInfoCall(account: String, call: (String?) -> Unit) = scopeNet {
        call(Post<String>(Config.api_Domain + "/UserApi.asmx/GetVipInfo") {
            param("user", SecurityHelper.encryptString(account, SecurityHelper.EncryptType.Account))
            param("sk", GetSK())
        }.await())
    }

    fun getMessageCentel(e: String) = scopeNet {
        val messages = Post<String>(Config.api_Domain + "/UserApi.asmx/GetMessageCenter") {
            param("e", e)
            param("sk", GetSK())
        }.await()
        // The message-center reply is only printed to standard output.
        println(messages)
    }
}
