package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the machine id, decrypts the string reply and passes it to call as an Int; a reply that is
 * not a number makes toInt throw before call runs.
 */
suspend fun bindMatchMachine(scope: CoroutineScope, machineId: Int, call: (Int) -> Unit) {
    call(
        scope.Post<String>(
            Config.api_Domain + "/MachineApi.asmx/BindMatchMachineNew",
            block = { bindMatchMachineResult(machineId) }
        ).await()
            .let { str ->  SecurityHelper.decryptString(str, SecurityHelper.EncryptType.String).toInt() }
    )
}
