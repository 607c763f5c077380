/*
 * Binds this device to a machine id on the server. bindMatchMachineBlock builds the encrypted form
 * body, and bindMatchMachine posts it, decrypts the reply and passes it to a callback as an
 * integer.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.bindMatchMachinePost(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    return Post<String>(path, tag, block).await()
}

/**
 * Returns a builder lambda, so the user and device fields are read when the request is built, not
 * when this function is called.
 */
fun bindMatchMachineBlock(machineId:Int): BodyRequest.() -> Unit =
    {
        var codes = Gson().toJson(hashMapOf(
            "user" to UserHelper.localUser(),
            "machineId" to machineId,
            "mac" to MachineHelper.mac,
            "deviceName" to MachineHelper.deviceName,
            "imei" to MachineHelper.imei
        ))
        param("datas",SecurityHelper.encryptString(codes, SecurityHelper.EncryptType.String))
        param("sk",HttpHelper.GetSK())
    }

suspend fun bindMatchMachine(scope: CoroutineScope, machineId: Int, call: (Int) -> Unit) {
    call(
        scope.Post<String>(
            Config.api_Domain + "/MachineApi.asmx/BindMatchMachineNew",
            block = bindMatchMachineBlock(machineId)
        ).await()
            .let { str ->  SecurityHelper.decryptString(str, SecurityHelper.EncryptType.String).toInt() }
    )
}
