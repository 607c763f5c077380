/*
 * Builds a registration dialog that reads a user name and two password fields, validates them, and
 * submits them through UserHelper.userReg. The Builder needs setViewModel to supply a MyViewModel
 * and an optional FragmentMyBinding; the click handler uses them to show or hide the loading
 * overlay and to call setShow, and skips those steps when the binding is null. When the result is
 * "1", the encrypted user name is saved, collect lists 0 to 3 are requested, a mobile check runs
 * and the dialog is hidden. Any other result shows the returned message.
 */
package com.velnora.switch51

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.FragmentMyBinding
import com.velnora.switch51.ui.my.MyViewModel

class RegDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * A theme id of 0 makes Dialog fall back to the context's default dialog theme.
     */
    constructor(context: Context) : this(context, 0)

    class Builder(private val context: Context) {
        // Both fields stay null until setViewModel runs, and the click handler reads them only
        // when clicked, so later values are picked up.
        private var viewModel:MyViewModel? = null
        private var binding:FragmentMyBinding? = null
        fun setViewModel(viewModel:MyViewModel,binding:FragmentMyBinding?):Builder{
            this.binding=binding;
            this.viewModel=viewModel;
            return this;
        }
        fun create(): RegDialog {
            val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog =
                RegDialog(
                    context,
                    R.style.NobackDialog
                )
            // The layout is inflated with a null parent, so its size and margin come from params
            // below.
            val layout = inflater.inflate(R.layout.user_reg_layout,null)
            // A transparent window background leaves only the inflated layout visible.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins on LayoutParams are in pixels, not dp.
            params.marginStart=10
            dialog.addContentView(layout,params)
            val btnLogin=layout.findViewById<Button>(R.id.btnLogin)
            btnLogin.setOnClickListener {
                val userName=layout.findViewById<TextView>(R.id.txtUser).text.toString()
                val password=layout.findViewById<TextView>(R.id.txtPwd).text.toString()
                val passwordA=layout.findViewById<TextView>(R.id.txtPwdA).text.toString()
                // A null or empty result means the input passed; any other string is shown as the
                // error.
                var checkResult= UserHelper.verifyUserInput(userName,password,passwordA)
                // Unequal passwords replace whatever the validator returned, so the mismatch
                // message wins even when verifyUserInput reported something else.
                if(password!=passwordA) {
                    checkResult = "两次输入的密码不一致，请检查.";
                }

                if (checkResult.isNullOrEmpty()) {
                    // The overlay is attached to the fragment's root, so it only appears when a
                    // binding was given.
                    if (binding != null) LoadingDialog.show(binding!!.root)
                    UserHelper.userReg(userName,password){
                        println(it)
                        // Only a result whose string form is exactly "1" counts as success; a
                        // missing key stringifies to "null" and falls to the else branch.
                        if(it["result"].toString()=="1") {
                            DialogHelper.ShowMessage(context,it["msg"].toString())
                            DataHelper.saveData(DataHelper.userKey,SecurityHelper.encryptString(userName, SecurityHelper.EncryptType.Account))
                            (0..3).forEach { UserHelper.getUserCollectList(it) }
                            MachineHelper.CheckMobile(context){}
                            if (binding != null) viewModel?.setShow(binding!!)
                            // hide only makes the dialog invisible; it is not dismissed.
                            dialog.hide()
                        }
                        else {
                            // On failure the overlay is removed so the user can edit the fields
                            // and retry.
                            if (binding != null) LoadingDialog.hide(binding!!.root)
                            DialogHelper.ShowMessage(context,it["msg"].toString())
                        }
                    }
                } else {
                    DialogHelper.ShowMessage(context,checkResult)
                }
            }

            return dialog
        }
    }
}
