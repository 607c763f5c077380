/*
 * Reads the installed app's version name, and posts the platform to the server's latest-version
 * endpoint, parsing the JSON reply into a map for a callback that runs inside the returned network
 * scope.
 */
package com.velnora.switch51.Utils

import android.content.Context
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet

object VersionHelper {
    fun getAppVersionName(context: Context): String {
        // 获取软件版本号，对应AndroidManifest.xml下android:versionName
        val packageInfo = context.applicationContext
            .packageManager
            .getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }

    // 请求服务器上的最新版本信息，解析成Map后回调
    fun getLastestVersion(call: (HashMap<String, Any>) -> Unit): NetCoroutineScope {
        var mstrApiUrl = Config.api_Domain
        mstrApiUrl = mstrApiUrl + "API.asmx/GetLatestVersion"
        return scopeNet {
            val json = Post<String>(mstrApiUrl) {
                param("platform", "Android")
            }.await()
            val data = JsonHelper.getMap(json)
            // A null parse result throws here, so the callback never receives null.
            call(data!!)
        }
    }
}
