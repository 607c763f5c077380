/*
 * Holds the signed-in user's state and wraps the account endpoints: login, registration, input
 * checks, collection lists and repair-download checks. Each network call posts form parameters,
 * including an sk value from HttpHelper.GetSK(), and hands the parsed reply to a callback supplied
 * by the caller. When the reply status is above zero, login and registration mark the user as
 * logged in through UserPreloadedHelper. The four collection lists are shared state:
 * getUserCollectListBlock replaces one list per type and isCollect reads them, so a lookup
 * reflects only the last fetch that completed.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UserHelper {
    //默认用户名
    val defaultName = "51_MOBILE_USER"

    //getlocaluserid
    val localUser: () -> String = {
        com.velnora.switch51.Utils.localUser().ToString()
    }

    //实际用户id
    val realUser: () -> String = {
        var user = ""
        if (isLogin.invoke()) {
            user = com.velnora.switch51.Utils.realUser()
        }
        user
    }

    //用户是否登陆了
    val isLogin: () -> Boolean = {
        com.velnora.switch51.Utils.isLogin()
    }

    var balance = 0

    fun loadUserBanlance(call: (Int) -> Unit) = scopeNet {
        loadUserBanlance(call)
    }

    fun checkUserAndLogin(
        account: String,
        password: String,
        call: (HashMap<String, Any>) -> Unit
    ) = scopeNet {
        // The account and password go out encrypted with the String type, while userLogin uses the
        // Account and Password types.
        val result = Post<String>(Config.api_Domain + "/LoginApi.asmx/UserLogin") {
            param("cid", SecurityHelper.encryptString(account, SecurityHelper.EncryptType.String))
            param("cipher", SecurityHelper.encryptString(password, SecurityHelper.EncryptType.String))
            param("lb", "0")
            param("sk", HttpHelper.GetSK())
        }.await()

        val map = result.ParseNullOrEmptyToDefaultHashMapResultVal()

        // The status must parse as an integer. A missing status becomes the text "null", and toInt
        // throws before call runs.
        if (map["status"].toString().toInt() > 0) {
            UserPreloadedHelper.Login(true)

            HttpHelper.getVipInfoCall(account) {
                if (!it.isNullOrEmpty()) {
                    val vipContentResult = it.DeserializeHashMap()
                    if (vipContentResult["status"].toString().toInt() > 0) {
                        // The content field arrives as a JSON string inside the reply, so it is
                        // deserialized a second time before its e field is read.
                        val content = vipContentResult["content"].toString()
                            .DeserializeHashMap()

                        HttpHelper.getMessageCentel(content["e"].toString())
                    }
                }
            }
        }
        // The call callback receives the reply map whether or not the login succeeded, so callers
        // must check status themselves.
        call(map)
    }

    fun userLogin(
        account: String,
        password: String,
        call: (result: HashMap<String, Any>) -> Unit
    ) {
        // This runs on the IO dispatcher, so call is invoked off the main thread, and any
        // exception is only printed.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val url = Config.api_Domain + "UserApi.asmx/Login"
            val data = Post<String>(url) {
                val encryptAccount = SecurityHelper.encryptString(account, SecurityHelper.EncryptType.Account)
                val encryptPass = SecurityHelper.encryptString(password, SecurityHelper.EncryptType.Password)
                // The sign is the MD5 of the encrypted account, the literal 51 and the encrypted
                // password, joined in that order. Changing either encryption therefore changes the
                // sign.
                val sign = SecurityHelper.CreateMD5("$encryptAccount" + "51" + "$encryptPass")
                param("name", encryptAccount)
                param("password", encryptPass)
                param("sign", sign)
                param("sk", HttpHelper.GetSK())
            }.await()

            var result = JsonHelper.getMap(data)
            // If JsonHelper cannot turn the reply into a map, no callback happens at all.
            if (result != null) {
                call(result)
            }
        }
    }

    /**
     * Returns the message of the first rule that fails, in check order, or an empty string when
     * all rules pass. For example, the account abc12 fails the 6-11 length rule. The account
     * user.name with an 8-character password passes the length checks but fails the dot rule.
     */
    fun verifyUserInput(
        account: String,
        pwd: String,
        pwdA: String = ""
    ) = if (account.isEmpty() || pwd.isEmpty()) {
        "请先输入完整的账号密码."
    } else if (!"^[^\\u4e00-\\u9fa5]+$".toRegex().containsMatchIn(account)) {
        "登陆帐号格式有误."
    } else if (account.length < 6 || account.length > 11) {
        "用户名6-11位，请检查."
    } else if (pwd.length < 8) {
        "密码最少8位，请检查."
    } else if (account.indexOf(".") > -1) {
        "账号不能包含非法字符，请检查."
    } else {
        ""
    }

    fun userReg(
        account: String,
        password: String,
        call: (HashMap<String, Any>) -> Unit
    ) = scopeNet {
        val result = Post<String>(Config.api_Domain + "/LoginApi.asmx/UserRegister") {
            param("cid", SecurityHelper.encryptString(account, SecurityHelper.EncryptType.String))
            param("cipher", SecurityHelper.encryptString(password, SecurityHelper.EncryptType.String))
            param("sk", HttpHelper.GetSK())
        }.await()

        val map = result.ParseNullOrEmptyToDefaultHashMapResultVal()

        // This uses the same status rule as checkUserAndLogin: a status above zero marks the user
        // logged in, and call still gets the map either way.
        if (map["status"].toString().toInt() > 0) {
            UserPreloadedHelper.Login(true)
        }

        call(map)
    }

    /**
     * These lists are replaced wholesale by getUserCollectListBlock and read by isCollect, with
     * type 0 selecting this list in both.
     */
    var collectList = arrayListOf<HashMap<String, Any>>()
    var saveCollectList = arrayListOf<HashMap<String, Any>>()
    var cheatCollectList = arrayListOf<HashMap<String, Any>>()
    var modCollectList = arrayListOf<HashMap<String, Any>>()

    fun getUserCollectList(type: Int) = scopeNet {
        getUserCollectListBlock(type)
    }

    fun getUserCollectListBlock(type: Int) {

        // This launches its own IO scope and returns at once, so the scopeNet in
        // getUserCollectList does not wait for the lists to update.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {

            val id = UserHelper.localUser()
            val url = Config.api_Domain + "/UserApi.asmx/GetUserCollects"
            val data = Post<String>(url) {
                param("type", type)
                param("user", id)
                param("sk", HttpHelper.GetSK())
            }.await()

            // Type 1 fills the cheat list and type 2 fills the save list. If the parse gives null,
            // !! throws, the handler only prints it, and the old list stays in place. Other types
            // still post but store nothing.
            when (type) {
                0 -> UserHelper.collectList = JsonHelper.getList(data)!!
                1 -> UserHelper.cheatCollectList = JsonHelper.getList(data)!!
                2 -> UserHelper.saveCollectList = JsonHelper.getList(data)!!
                3 -> UserHelper.modCollectList = JsonHelper.getList(data)!!
            }
        }
    }

    fun getUserDetailCollectList(
        type: Int,
        call: (ArrayList<HashMap<String, Any>>) -> Unit
    ) =
        scopeNet {
            getUserDetailCollectList(type, call)
        }

    /**
     * Scans the list for the given type and returns true when any entry's Key string equals key.
     * The scan does not stop early, and an unknown type returns false.
     */
    fun isCollect(key: String, type: Int): Boolean {
        var collectstatus = false
        when (type) {
            0 -> {
                collectList.forEach {

                    if (key == it["Key"].toString()) {
                        collectstatus = true
                    }
                }
            }
            1 -> {
                cheatCollectList.forEach {

                    if (key == it["Key"].toString()) {
                        collectstatus = true
                    }
                }
            }
            2 -> {
                saveCollectList.forEach {

                    if (key == it["Key"].toString()) {
                        collectstatus = true
                    }
                }
            }
            3 -> {
                modCollectList.forEach {

                    if (key == it["Key"].toString()) {
                        collectstatus = true
                    }
                }
            }
        }


        return collectstatus
    }

    fun setCollect(key: String, type: Int = 0, call: (Int) -> Unit) =
        scopeNet { setCollect(key, type, call) }

    fun CheckIsRepairDownload(
        key: String,
        type: Int,
        call: (Int) -> Unit
    ) = scopeNet {
        val currentUser = localUser.invoke()

        // The numbering here differs from the collect lists: 0 is cheat, 1 is save and 2 is mod.
        val Api = when (type) {
            0 -> "CheckIsRepairDownloadCheat"
            1 -> "CheckIsRepairDownloadSave"
            2 -> "CheckIsRepairDownloadMod"
            else -> ""
        }
        val id = SecurityHelper.encryptString(key, SecurityHelper.EncryptType.String)
        // The raw response body must be a plain integer string, because toInt throws on anything
        // else.
        call(
            Post<String>(Config.api_Domain + "/UserApi.asmx/$Api") {
                param("id", id)
                param("user", currentUser)
                param("sk", HttpHelper.GetSK())
            }.await().toInt()
        )
    }
}
