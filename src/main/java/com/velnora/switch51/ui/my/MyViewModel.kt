/*
 * Holds the login and register dialogs and redraws the "my" screen from shared state. Account
 * views follow UserHelper.isLogin, and the activation badge and items follow Config.isActivated.
 * For a logged-in user whose real name differs from the default name, it shows the name and
 * fetches the balance asynchronously.
 */
package com.velnora.switch51.ui.my

import android.view.View
import androidx.lifecycle.ViewModel
import com.velnora.switch51.LoginDialog
import com.velnora.switch51.R
import com.velnora.switch51.RegDialog
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.FragmentMyBinding

class MyViewModel : ViewModel() {

    /**
     * Stored here so the fragment's login button can show the same dialog instance each time.
     */
    var loginDialog: LoginDialog? = null
    var regDialog: RegDialog? = null

    fun setShow(binding: FragmentMyBinding) {
        val loginStatus = UserHelper.isLogin()
        binding.txtName.visibility = if (loginStatus) View.VISIBLE else View.GONE
        binding.txtDiamond.visibility = if (loginStatus) View.VISIBLE else View.GONE
        binding.btnLogin.visibility = if (loginStatus) View.GONE else View.VISIBLE
        binding.btnLogout.visibility = if (loginStatus) View.VISIBLE else View.GONE
        binding.btnTopup.visibility = if (loginStatus) View.VISIBLE else View.GONE
        // Activation items depend only on Config.isActivated, not on login, so they stay visible
        // after logout if the machine is not activated.
        binding.itemActive.visibility = if (Config.isActivated) View.GONE else View.VISIBLE

        binding.itemScan.visibility = if (Config.isActivated) View.GONE else View.VISIBLE

        val imgName = if (loginStatus) R.drawable.head else R.drawable.default_head
        binding.imageView.setImageResource(imgName)

        val active = if (Config.isActivated) R.drawable.active else R.drawable.unactive
        binding.imageView3.setImageResource(active)


        if (loginStatus) {
            // For the default user name, the name and balance text are left as they were before
            // this call.
            if (UserHelper.realUser() != UserHelper.defaultName) { // 不是默认登陆的用户名
                binding.txtName.text = UserHelper.realUser()

                // 获取用户余额
                UserHelper.loadUserBanlance { balance ->
                    UserHelper.balance = balance

                    // Runs when the balance arrives, then clears needLoadBalance and hides any
                    // loading overlay. The binding must still be attached at that point.
                    binding.txtDiamond.text = "钻石：${UserHelper.balance}"
                    Config.needLoadBalance = false;
                    val root = binding.root.rootView
                    LoadingDialog.hide(root)
                }
            }
        } else {
            binding.txtName.text = "-"
            binding.txtDiamond.text = "钻石：-"
        }
    }
}
