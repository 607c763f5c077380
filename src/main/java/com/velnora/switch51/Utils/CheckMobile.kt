/*
 * Stores this device's fingerprint and name in MachineHelper and posts the encrypted identity for
 * verification. It then sets the global activation and timeout flags from the JSON reply and
 * passes one character of the key to the callback.
 */
package com.velnora.switch51.Utils

import android.content.Context
import com.drake.net.Post
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.CheckMobile(context: Context, call: (String) -> Unit) {
    // This must run before the request is built, because mac and deviceName are read back from
    // MachineHelper below and by the other requests in this package.
    val hardwareInformationUtil = HardwareInformationUtil(context)
    MachineHelper.mac = hardwareInformationUtil.fingerprint

    MachineHelper.deviceName = hardwareInformationUtil.deviceName

    val user = UserHelper.realUser()
    val params = hashMapOf(
        "imei" to MachineHelper.imei,
        "mac" to MachineHelper.mac,
        "ip" to "",
        "user" to user,
        "deviceName" to MachineHelper.deviceName
    )
    var data = Gson().toJson(params)
    data = SecurityHelper.encryptString(data, SecurityHelper.EncryptType.String)

    val result = Post<String>(Config.api_Domain + "/MachineApi.asmx/VerifyMobileNew2") {
        param("datas", data)
    }.await()

    val jsonObject = JSONObject(result)
    // If the key is shorter than 30 characters, substring throws and neither flag nor callback is
    // set.
    val key = jsonObject.get("key").toString()
    // The 30th character of the key holds the activation state ("8" means activated)
    Config.isActivated = key.substring(29, 30) == "8"

    // Only the exact string "1" sets the timeout flag; any other value clears it.
    Config.IsTimeOut = jsonObject.get("timeOut").toString() == "1"

    call(key.substring(29,30))
}
