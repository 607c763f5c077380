/*
 * Holds app-wide settings: domain strings decrypted at object creation, page sizes, request codes
 * and values that init() loads from the server. init() posts a GetConfig request to api_Domain,
 * copies each recognized Key/Value pair into a matching field, then fetches an image config JSON
 * into IMGS_CONFIG. The fields are shared mutable state, so values read before init() finishes are
 * still their defaults. gotoActive() opens the activation screen only for a logged-in user.
 */
package com.velnora.switch51.Utils

import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import com.velnora.switch51.ActiveActivity
import com.velnora.switch51.Utils.DialogHelper.showAlertDialog
import com.velnora.switch51.Utils.HttpHelper.GetSK
import com.velnora.switch51.Utils.JsonHelper.getList
import com.velnora.switch51.Utils.JsonHelper.getMap
import com.velnora.switch51.Utils.SecurityHelper.EncryptType
import com.velnora.switch51.Utils.SecurityHelper.decryptString
import com.velnora.switch51.Utils.SecurityHelper.encryptString
import com.velnora.switch51.Utils.UserHelper.isLogin
import java.util.HashMap

object Config {
    // Domains are stored encrypted and decrypted once when the object is created
    var _pay_domain: String = "fDqozAcPIMp2tbcPD4Qb+SlBWdWBzcqg"
    var _img_domain: String = "fDqozAcPIMquGq2TcOy1xIzGM0nxPaRW"
    var _file_domain: String = "fDqozAcPIMquGq2TcOy1xIzGM0nxPaRW"
    var _video_domain: String = "5S/U9IZpUd40cnlf2HU74mgRcAw4VgyK"

    val home_PageSize = 20
    val rank_PageSize: Int = 20
    val Topup_PageSize = 20
    val information_PageSize = 20

    /**
     * Empty until init() copies the matching server key in.
     */
    var EggPath: String =  ""
    var AndroidCodePath: String =  ""
    var androidActivePrice: String = ""
    var TempPath: String =  ""

    var needLoadBalance: Boolean = true

    var isFistLoad_Home: Boolean = true
    var isFistLoad_Rank: Boolean = true
    var IsFistLoad_Topup: Boolean = true
    var isFistLoad_Information: Boolean = true

    var skylinePath_Lastest: String =  ""
    var SkylinePath_Hanhua: String =  ""
    var SkylinePath_Keys: String =  ""

    var PCDownPath: String =  ""

    /**
     * Request codes for startActivityForResult; results come back to the launching activity under
     * these values, so they must stay distinct.
     */
    val ACTIVATE_CODE = 7777
    val TOPUP_CODE = 6666

    /**
     * Only api_Domain is read in this object; init() builds both request URLs from it.
     */
    var _api_domain: String = ""
    var api_Domain = ""

    // The JVM property switch51.server (a base URL ending in "/") stands for every domain when set.
    val Server: String? = System.getProperty("switch51.server")

    fun domain(encrypted: String): String = Server ?: decryptString(encrypted, EncryptType.String)
    val pay_Domain: String = domain(_pay_domain)
    val video_Domain: String = domain(_video_domain)
    /**
     * img_Domain and File_Domain are computed once when the object is created, so a later change
     * to _img_domain by init() does not change them. An empty source string is passed through
     * without decrypting.
     */
    val img_Domain: String = if (_img_domain != "") domain(_img_domain) else _img_domain
    val File_Domain: String = if (_file_domain != "") domain(_file_domain) else _file_domain

    /**
     * Launches from DataHelper.activity, which must be non-null or the !! throws; context is used
     * only for the not-logged-in dialog.
     */
    fun gotoActive(context: Context) {
        if (isLogin()) {
            ActivityCompat.startActivityForResult((DataHelper.activity!!),
                Intent(DataHelper.activity, ActiveActivity::class.java),
                ACTIVATE_CODE,
                null)
        } else {
            showAlertDialog(context, "请先到【我的】进行登陆后再激活手机")
        }
    }

    var IS_SPECIAL_AREA: Boolean = false
    var IMGS_CONFIG: HashMap<String, Any>? = null

    /**
     * The two requests run one after the other inside the returned scope, which the caller can
     * keep to cancel or observe the work.
     */
    fun init(): NetCoroutineScope {
        return scopeNet {
            // api_Domain must be set before init() is called, because it starts empty and the
            // request path is appended to it.
            val text = Post<String>(api_Domain + "/API.asmx/GetConfig") {
                // 执行请求前可以修改请求参数
                param("key", "")
                param("sk", GetSK())
            }.await()
            // A null parse result throws here, ending the scope before IMGS_CONFIG is fetched.
            val list = getList(text)!!
            for (map in list) {
                // Keys must match exactly; unknown keys are ignored, and a repeated key leaves the
                // last value.
                when {
                    map["Key"].toString() == "AndroidImgsServer" -> {
                        // The value is stored encrypted so _img_domain keeps the same form as the
                        // initial encrypted literals.
                        _img_domain = encryptString(map["Value"].toString(),EncryptType.String)
                    }
                    map["Key"].toString() == "AndroidActivePrice" -> {
                        androidActivePrice = map["Value"].toString()
                    }
                    map["Key"].toString() == "EggPath" -> {
                        EggPath = map["Value"].toString()
                    }
                    map["Key"].toString() == "AndroidCodePath" -> {
                        AndroidCodePath = map["Value"].toString()
                    }
                    map["Key"].toString() == "MustTemp" -> {
                        // A non-integer value throws here, so keys later in the list are not
                        // applied.
                        MustTemp = map["Value"].toString().toInt()
                    }
                    map["Key"].toString() == "TempPath" -> {
                        TempPath = map["Value"].toString()
                    }
                    map["Key"].toString() == "SkylinePath_Lastest" -> {
                        skylinePath_Lastest = map["Value"].toString()
                    }
                    map["Key"].toString() == "SkylinePath_Hanhua" -> {
                        SkylinePath_Hanhua = map["Value"].toString()
                    }
                    map["Key"].toString() == "SkylinePath_Keys" -> {
                        SkylinePath_Keys = map["Value"].toString()
                    }
                    map["Key"].toString() == "PCDownPath" -> {
                        PCDownPath = map["Value"].toString()
                    }
                }
            }

            val imgsConfig = Get<String>(api_Domain + "/Json/imgConfig.json") {}.await()
            // An empty or null response leaves IMGS_CONFIG at its previous value, null on first
            // run.
            if (!imgsConfig.isNullOrEmpty()) {
                IMGS_CONFIG = getMap(imgsConfig)
            }
        }
    }
    /**
     * Stays 0 unless the server sends a MustTemp key.
     */
    var MustTemp = 0
    var isActivated: Boolean = false
    var IsTimeOut: Boolean = false
}
