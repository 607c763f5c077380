package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun UserHelper.checkUserAndLogin1(
    account: String,
    password: String,
    call: (result: HashMap<String, Any>) -> Unit
) {
    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
        val url = Config.api_Domain + "UserApi.asmx/Login"
        val data = Post<String>(url) {
            val encryptAccount = SecurityHelper.encryptString(account, SecurityHelper.EncryptType.Account)
            val encryptPass = SecurityHelper.encryptString(password, SecurityHelper.EncryptType.Password)
            val sign = SecurityHelper.CreateMD5("$encryptAccount" + "51" + "$encryptPass")
            param("name", encryptAccount)
            param("password", encryptPass)
            param("sign", sign)
            param("sk", HttpHelper.GetSK())
        }.await()

        var result = JsonHelper.getMap(data)
        if (result != null) {
            call(result)
        }
    }
}
