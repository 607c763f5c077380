package com.velnora.switch51.Utils

import com.drake.net.Post
import com.google.gson.Gson
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

object MachineHelper {
    /// <summary>
    /// 机器已被激活
    /// </summary>
    ///
    suspend fun CoroutineScope.synchronizationActive(call:()->Unit) {
        val response = Post<String>(Config.api_Domain + "/MachineApi.asmx/SynchronizationActive") {
            val data = HashMap<String, Any>()
            data.put("user", UserHelper.localUser())
            data.put("deviceName", deviceName)
            val json = Gson().toJson(data)
            param("datas", SecurityHelper.encryptString(json, SecurityHelper.EncryptType.String))
            param("", HttpHelper.GetSK())
        }.await()
        val re = SecurityHelper.decryptString(response, SecurityHelper.EncryptType.String)
        if (re == "1") {
            Config.IsActivated = true
        }

        call()
    }



}
