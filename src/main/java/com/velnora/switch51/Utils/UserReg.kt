/*
 * Registers an account by posting the encrypted name and password, an MD5 sign over the two joined
 * by "51", and an sk value, then hands the parsed JSON map to the callback.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/** 注册用户 */
suspend fun CoroutineScope.userReg(account:String,password:String,call: ((HashMap<String, Any>) -> Unit))  {
    val url = Config.api_Domain + "UserApi.asmx/Reg"
    val result =
        Post<String>(url) {
            val name = SecurityHelper.encryptString(account, SecurityHelper.EncryptType.Account)
            val pwd = SecurityHelper.encryptString(password, SecurityHelper.EncryptType.Password)
            val sign = SecurityHelper.CreateMD5(name + "51" + pwd)
            param("name", name)
            param("password", pwd)
            param("sign", sign)
            param("sk", HttpHelper.GetSK())
        }.await()
    val dic = JsonHelper.getMap(result);
    // If the response does not parse to a map, call never runs.
    if(dic != null){
        call(dic)
    }
}
