/*
 * Starts a zip download of the item shown in the activity once the file check succeeds, either at
 * once or after the server approves a paid download. The paid path serialises an Id/User map with
 * Gson, encrypts it, posts it to the DownloadApi.asmx method named by mothed, then decrypts the
 * reply. Every outcome hides the loading dialog.
 */
package com.velnora.switch51

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.DownloadUtils
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import kotlin.jvm.internal.Ref

/**
 * Runs once a file-server check finishes; fileFound is that check's outcome, and needPay chooses
 * between downloading at once and first asking the server to approve a paid download.
 */
class GotoDownloadCallback(
    private val needPay: Boolean,
    private val activity: TopupDetailActivity,
    private val filePath: Ref.ObjectRef<String>,
    private val key: String,
    private  val mothed: Ref.ObjectRef<String>
) : (Boolean) -> Unit{
    override fun invoke(fileFound: Boolean) {
        if (fileFound) {
            if (!needPay) {

                activity.runOnUiThread { LoadingDialog.hide(activity.binding.root) }
                // The mission name and the saved file name both come from the displayed item name,
                // and the type is always zip.
                DownloadUtils
                    .setDownloadPath(filePath.element)
                    .setDownloadType(DownloadTools.DownloadType.zip)
                    .setMissionName(activity.binding.txtName.text.toString())
                    .setSaveFileName(activity.binding.txtName.text.toString())
                    .startDownload(activity.binding.root.context)
            }
            else {

                // scopeNetLife ties this request coroutine to the activity's lifecycle.
                activity.scopeNetLife {

                    val param = HashMap<String, Any>()
                    param["Id"] = key
                    param["User"] = UserHelper.localUser()
                    // The body is the encrypted JSON, and the reply is decrypted below with the
                    // same String mode.
                    var json: String = Gson().toJson(param)
                    json =
                        SecurityHelper.encryptString(
                            json,
                            SecurityHelper.EncryptType.String
                        )
                    // The method name comes from mothed.element when the coroutine runs; for
                    // example, a value X posts to api_Domain + "/DownloadApi.asmx/X".
                    val api = Config.api_Domain + "/DownloadApi.asmx/" +mothed.element
                    val res = Post<String>(api) {
                        body(json)
                    }.await()
                    activity.runOnUiThread { LoadingDialog.hide(activity.binding.root) }
                    try {
                        // An empty reply hides the dialog but shows no message and starts no
                        // download.
                        if (res.isNotEmpty()) {
                            val temp = JsonHelper
                                .getMap(
                                    SecurityHelper
                                        .decryptString(res, SecurityHelper.EncryptType.String)
                                )
                            // A null map or a missing key gives the string "null", which leads to
                            // the busy message instead of throwing.
                            if (temp?.get("result").toString() == "1") {
                                DownloadUtils
                                    .setDownloadPath(filePath.element)
                                    .setDownloadType(DownloadTools.DownloadType.zip)
                                    .setMissionName(activity.binding.txtName.text.toString())
                                    .setSaveFileName(activity.binding.txtName.text.toString())
                                    .startDownload(activity.binding.root.context)
                            }
                            else
                                DialogHelper.ShowMessage(activity.binding.root.context,"服务器正忙，请稍候再试")
                        }
                    } catch (e: Exception) {
                        println(e.message)
                        DialogHelper.ShowMessage(activity.binding.root.context,"服务器正忙，请稍候再试")
                    }
                }.catch {
                    DialogHelper.ShowMessage(activity.binding.root.context, "服务器正忙，请稍候再试")
                    activity.runOnUiThread { LoadingDialog.hide(activity.binding.root) }
                }
            }
        }
        else{
            DialogHelper.ShowMessage(activity.binding.root.context, "文件服务器正忙，请稍候再试")
            activity.runOnUiThread { LoadingDialog.hide(activity.binding.root) }
        }
    }
}
