/*
 * Acts on a download-status result by hiding the loading dialog and asking the user to confirm.
 * The prompt's wording depends on the tag and on whether the item is free to download again. On
 * confirmation it calls gotoDownload.
 */
package com.velnora.switch51

import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.LoadingDialog
import kotlin.jvm.internal.Ref

class DownloadConfirmCallback(
    private val activity: TopupDetailActivity,
    private val tag: Int,
    private val key: Ref.ObjectRef<String>
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // 1：已下载过，可免费下载
        if (result == 1) {
            LoadingDialog.hide(activity.binding.root)
            // Tags 0, 1 and 2 name the item kind (cheat, save, Mod/patch); any other tag still
            // shows the dialog, but with an empty message.
            val msg: String = when (tag) {
                0 -> "您已下载过该金手指，则免费下载，是否下载？"
                1 -> "您已下载过该存档，则免费下载，是否下载？"
                2 -> "您已下载过该Mod/补丁，则免费下载，是否下载？"
                else -> ""
            }
            // key.element is read only when the user confirms, so it picks up whatever value the
            // ref holds at that moment.
            DialogHelper.showAlertDialog(activity.binding.root.context, msg) { _, _ -> activity.gotoDownload(tag, key.element,false) }
        } else {
            LoadingDialog.hide(activity.binding.root)
            val msg: String = when (tag) {
                0 -> "您将花费1钻石下载该金手指(钻石归上传者所得)，是否下载？"
                1 -> "您将花费1钻石下载该存档(钻石归上传者所得)，是否下载？"
                2 -> "您将花费1钻石下载该Mod/补丁(钻石归上传者所得)，是否下载？"
                else -> ""
            }
            DialogHelper.showAlertDialog(activity.binding.root.context, msg) { _, _ -> activity.gotoDownload(tag, key.element) }
        }
    }
}
