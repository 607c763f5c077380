/*
 * Sends an activation code together with the local user and device identity to the server, then
 * passes the server's raw response string to the callback.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.activeByCode(call: (String) -> Unit, code:String){

    val codes = Gson().toJson(hashMapOf(
        "user" to UserHelper.localUser(),
        "mac" to MachineHelper.mac,
        "deviceName" to MachineHelper.deviceName,
        "code" to code,
        "imei" to MachineHelper.imei
    ))
    // Only the request payload is encrypted, and the response reaches the callback undecrypted.
    val result = Post<String>(Config.api_Domain + "/MachineApi.asmx/ActiveByCodeMobileNew") {
        param("datas", SecurityHelper.encryptString(codes, SecurityHelper.EncryptType.String))
        param("sk", HttpHelper.GetSK())
    }.await()

    println(result)
    call(result)
}
