/*
 * Shows short toasts and confirm dialogs; the shorter showAlertDialog overloads fill in a fixed
 * title and button labels and forward to the full one, while the single-button variant builds its
 * own dialog.
 */
package com.velnora.switch51.Utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.widget.Toast

object DialogHelper {
    fun ShowMessage(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showAlertDialog(
        context: Context?,
        title: String,
        msg: String,
        btnPText: String,
        btnNText: String,
        positiveClick: DialogInterface.OnClickListener?
    ) {
        // The negative button has a null listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(context).setTitle(title).setMessage(msg)
            .setPositiveButton(btnPText, positiveClick)
            .setNegativeButton(btnNText, null)
            .create()
            .apply {
                // getButton returns the button only after show() has created the dialog's views,
                // so the red recolor has to come after show.
                show()
                getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setTextColor(Color.parseColor("#F44336"))
            }
    }

    fun showAlertDialog(
        context: Context?,
        msg: String,
        positiveClick: DialogInterface.OnClickListener?
    ) {
        showAlertDialog(context, "操作提示", msg, "确定", "取消", positiveClick)
    }

    fun showAlertDialog(context: Context?, msg: String) {
        showAlertDialog(context, "操作提示", msg, "确定", "取消", null)
    }

    fun showSingleAlertDialog(context: Context?, msg: String) {
        AlertDialog.Builder(context).setTitle("操作提示").setMessage(msg)
            .setPositiveButton("确定", null)
            .setNegativeButton("", null)
            .create()
            .apply {
                show()
                getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setTextColor(Color.parseColor("#F44336"))
            }
    }
}
