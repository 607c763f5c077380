/*
 * Shows a login form in a borderless dialog. On success it stores the encrypted account, refreshes
 * user data and updates the profile screen. LoginDialog.Builder takes the context and, through
 * setViewModel, an optional MyViewModel and FragmentMyBinding; create then builds the dialog and
 * its button handlers. The binding drives the loading indicator and the final setShow refresh, so
 * without it those steps are skipped. The view model's loginDialog and regDialog references let
 * the register button swap one dialog for the other.
 */
package com.velnora.switch51

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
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

class LoginDialog(context: Context, themeResId: Int) : Dialog(context, themeResId){
    /**
     * Theme id 0 leaves the choice of theme to the Dialog base class.
     */
    constructor(context: Context) : this(context, 0)
    class Builder(private val context: Context) {

        var binding: FragmentMyBinding? = null
        var viewModel: MyViewModel? = null

        // Must be called before create for the loading indicator, the post-login refresh and the
        // register switch to work; it returns the builder for chaining.
        fun setViewModel(viewModel: MyViewModel, binding: FragmentMyBinding?): Builder {
            this.binding = binding
            this.viewModel = viewModel

            return this
        }

        fun create(): LoginDialog {
            // instantiate the dialog with the custom Theme
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Built with the NobackDialog style. The transparent window background set below lets
            // the inflated layout supply the visible shape.
            val dialog = LoginDialog(context, R.style.NobackDialog)

            val layout: View = inflater.inflate(R.layout.user_login_layout, null)

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, so this is 10 px, not 10 dp.
            params.marginStart = 10
            dialog.addContentView(layout, params)

            // set the confirm button
            layout.findViewById<Button>(R.id.btnLogin).setOnClickListener {

                val user = layout.findViewById<TextView>(R.id.txtUser).text.toString()
                val pwd = layout.findViewById<TextView>(R.id.txtPwd).text.toString()

            //輸入建檢核
                val errMsg = UserHelper.verifyUserInput(user, pwd)

                // verifyUserInput returns null or an empty string when the input passes. Any other
                // text is shown to the user instead of trying to log in.
                if(errMsg.isNullOrEmpty()) {

                    //check user
                    if (this.binding != null)
                        LoadingDialog.show(this.binding!!.root)

                    UserHelper.checkUserAndLogin(user, pwd) { res ->
                        if (res["result"].toString() == "1") {
                           //登入成功--> 儲存使用者資料--> 關閉對話框--> 同步使用者資料
                            DataHelper.saveData(DataHelper.userKey, SecurityHelper.encryptString(user,
                                SecurityHelper.EncryptType.Account))
                            (0..3).forEach { UserHelper.getUserCollectList(it) }
                            // hide keeps the dialog object so it can be shown again later, unlike
                            // dismiss.
                            dialog.hide()
                            MachineHelper.CheckMobile(context)  {
                                // A CheckMobile result of "6" runs synchronizationActive first and
                                // refreshes the view in its callback; any other result refreshes
                                // at once.
                                if (it == "6")
                                    MachineHelper.synchronizationActive {
                                        if (this.binding != null) this.viewModel?.setShow(this.binding!!)
                                    }
                                else
                                    if (this.binding != null) this.viewModel?.setShow(this.binding!!)
                            }

                        } else {
                            //非法
                            if (this.binding != null) LoadingDialog.hide(this.binding!!.root)
                            // On a failed login the loading indicator is hidden and the server's
                            // msg text is shown. The dialog stays open for another try.
                            DialogHelper.ShowMessage(context, res["msg"].toString())
                        }

                    }
                }   else{

                    //錯誤--> 產生錯誤訊息----  反應為 warning msg

                    DialogHelper.ShowMessage(context,errMsg)


                }

        }
            // switch to the register dialog
            layout.findViewById<TextView>(R.id.btnReg).setOnClickListener {
                // Goes through the view model's stored dialogs rather than this instance, so it
                // has an effect only when loginDialog and regDialog were set there.
                this.viewModel?.loginDialog?.hide()
                this.viewModel?.regDialog?.show()
            }


            return dialog
    }}
}
