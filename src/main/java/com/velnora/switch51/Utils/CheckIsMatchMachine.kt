/*
 * Posts userData and a key from HttpHelper.GetSK() to the machine-check endpoint and hands the
 * parsed JSON map to call.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * 功能：检查机器是否匹配
 */
suspend fun CoroutineScope.checkIsMatchMachine(
    userData: String,
    call: (HashMap<String, Any?>) -> Unit
) {
    val result = Post<String>(Config.api_Domain + "/MachineApi.asmx/CheckMachineByMobile") {
        param("userData", userData)
        param("sk", HttpHelper.GetSK())
    }.await()

    println(result)

    // call runs only when the response parses to a map.
    JsonHelper.getMap(result)?.let {
        call(it)
    }
}
