/*
 * Gathers device identity values, sends them to the machine endpoints of the configured API domain
 * and reports results through callbacks. Each public method starts a coroutine with scopeNet and
 * returns at once, so its callback runs later from that scope, not before the method returns.
 * Requests build a JSON map, encrypt it with SecurityHelper using the String type and post it as
 * the datas field beside an sk value. Replies are decrypted the same way. The imei, deviceName and
 * mac fields are shared state read by these requests, so they should be set before a check starts.
 */
package com.velnora.switch51.Utils

import android.content.Context
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

object MachineHelper {
    var isFinish = false
    var deviceName = ""
    var mac = ""
    /**
     * The getter returns the stored value when it is non-empty. Otherwise it recomputes the
     * uppercase MD5 of the stored imei data on every read, without storing the result.
     */
    var imei: String
        get() {
            //如果imei不为空，则直接返回，否则重新计算（不写回）
            if (field.isNullOrEmpty())
                return SecurityHelper.CreateMD5((DataHelper.getData(DataHelper.imeiKey))).uppercase(Locale.ROOT)
            return field
        }

    /**
     * Seeds imei on first use of the object as 32 uppercase hex digits, or as empty text if MD5 is
     * unavailable.
     */
    init {
        imei = SecurityHelper.CreateMD5(DataHelper.getData(DataHelper.imeiKey)).uppercase(Locale.ROOT)
    }

    /**
     *检查手机（机器码）
     */
    fun CheckMobile(context: Context, call: (String) -> Unit) = scopeNet {
        CheckMobile(context, call)
    }

    /**
     *检查是否绑定关系
     */
    fun checkIsMatchMachine(
        userData: String,
        call: (HashMap<String, Any?>) -> Unit
    ) =
        scopeNet {
            checkIsMatchMachine(userData, call)
        }

    /**
     * 绑定机器
     */
    fun bindMatchMachine(
        context: Context,
        machineId: Int,
        call: (Int) -> Unit
    ) =
        scopeNet {
            bindMatchMachine(this, machineId, call)
        }

    /**
     *用用户验证码来激活APP
     */
    fun activeByCode(
        context: Context,
        code: String,
        call: (String) -> Unit
    ) =
        scopeNet {
            activeByCode(call, code)
        }

    /**
     * 获取机器的Machine代表，机器码
     */
    fun getMachineInfo(context: Context): HashMap<String, Any?> {
        // The local deviceName holds the hardware fingerprint and shadows the object field, so the
        // map's mac entry gets the fingerprint while hardId gets the phone version name.
        val hid = HardwareInformationUtil(context)
        val deviceName = hid.getFingerprint()
        val user = UserHelper.realUser.invoke()
        val map: HashMap<String, Any?> = hashMapOf(
            "imei" to imei,
            "hardId" to hid.getPhoneVersionName(),
            "mac" to deviceName,
            "ip" to "",
            "user" to user,
        )
        return map
    }

    /**
     *与服务器再次验证激活码
     */
    fun synchronizationActive(call: () -> Unit) = scopeNet {
        synchronizationActive(call)
    }

    /**
     * 检查ip的归属地
     */
    fun checkIpLocation(call: () -> Unit) {
        // With Config.Server set, both lookup URLs are built by appending a suffix to it;
        // otherwise two fixed public hosts are used.
        val urlList = Config.Server?.let { arrayListOf(it + "chinaz", it + "pconline") } ?: arrayListOf(
            "https://ip.chinaz.com",
            "https://whois.pconline.com.cn"
        );
        for (url in urlList) {
            // Each URL gets its own scopeNet, so the lookups run concurrently and call is handed
            // to each of them.
            scopeNet {
                checkIpLocation(url, call)
            }
        }
    }

    /**
     *现场检查服务器上此账号是否被封。
     */
    fun CheckMachineBlocked(call: (Boolean) -> Unit) {

        scopeNet {
            // Sends the user, deviceName, imei as machineId and mac, so these fields should
            // already hold their values.
            val api: String = Config.api_Domain + "/MachineApi.asmx/CheckMobileBlock"
            val data = Post<String>(api) {
                val loc = HashMap<String, Any>()
                loc["user"] = UserHelper.localUser.invoke()
                loc["deviceName"] = deviceName
                loc["machineId"] = imei
                loc["mac"] = mac
                val result = Gson().toJson(loc)

                param("datas", SecurityHelper.encryptString.invoke(result, SecurityHelper.EncryptType.String))
                param("sk", HttpHelper.GetSK())
            }.await()
            // The decrypted reply must be a plain integer, because toInt throws on anything else.
            // A status of 2 or more counts as blocked, so "1" yields false and "2" yields true.
            val code: String = SecurityHelper.decryptString.invoke(data, SecurityHelper.EncryptType.String) as String
            val status = (code).toInt()
            call.invoke(status >= 2)
        }

    }

    /// <summary>
    /// 机器已被激活
    /// </summary>
    ///
    suspend fun CoroutineScope.synchronizationActive(call:()->Unit) {
        // Posts only user and deviceName, unlike CheckMachineBlocked.
        val response = Post<String>(Config.api_Domain + "/MachineApi.asmx/SynchronizationActive") {
            val data = HashMap<String, Any>()
            data.put("user", UserHelper.localUser())
            data.put("deviceName", deviceName)
            val json = Gson().toJson(data)
            param("datas", SecurityHelper.encryptString(json, SecurityHelper.EncryptType.String))
            param("sk", HttpHelper.GetSK())
        }.await()
        val re = SecurityHelper.decryptString(response, SecurityHelper.EncryptType.String)
        // Only an exact decrypted "1" marks the app activated; any other reply leaves
        // Config.isActivated as it was. call runs either way, but it is not reached if the request
        // throws.
        if (re == "1") {
            Config.isActivated = true
        }

        call()
    }
}
