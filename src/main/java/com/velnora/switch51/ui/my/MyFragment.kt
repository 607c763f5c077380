/*
 * Builds the "my" screen: login and logout, account and activation status, and entry points to
 * sharing, custom functions, favorites, activation, top-up, feedback and the PC client download.
 * onCreateView inflates the binding, creates a fragment-scoped MyViewModel that keeps the login
 * and register dialogs, and wires every click listener. Screens whose outcome changes state are
 * started for a result and handled in onActivityResult. Each path that changes login or activation
 * state ends in MyViewModel.setShow, which redraws the view from UserHelper and Config.
 */
package com.velnora.switch51.ui.my

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.integration.android.IntentIntegrator
import com.velnora.switch51.ActiveActivity
import com.velnora.switch51.CaptureActivity
import com.velnora.switch51.CustomActivity
import com.velnora.switch51.FeedbackActivity
import com.velnora.switch51.LoginDialog
import com.velnora.switch51.R
import com.velnora.switch51.RegDialog
import com.velnora.switch51.ShareActivity
import com.velnora.switch51.TopupActivity
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.Utils.VersionHelper
import com.velnora.switch51.databinding.FragmentMyBinding
import com.velnora.switch51.ui.Collect.UserCollectActivity
import java.util.HashMap

class MyFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. The binding getter uses !!,
     * so any access outside that window, including from a late async callback, throws.
     */
    private var _binding: FragmentMyBinding? = null
    private val binding get() = _binding!!
    /**
     * Passed to the scanner through setRequestCode and matched again in onActivityResult, so the
     * two values must stay the same.
     */
    private val SCAN_CODE = 8888 // 扫码请求码

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the model to this fragment, so the dialogs stored on it
        // belong to this fragment instance.
        val model =
            ViewModelProvider(this).get(MyViewModel::class.java)

        _binding = com.velnora.switch51.databinding.FragmentMyBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val context = root.context
        binding.imageView.setImageResource(R.drawable.head)
        // 登陆，注册 弹层初始化
        model.loginDialog = LoginDialog.Builder(context).setViewModel(model, binding).create()
        model.regDialog = RegDialog.Builder(context).setViewModel(model, binding).create()
        // 登陆按钮
        binding.btnLogin.setOnClickListener {
            model.loginDialog?.show()
        }

        // Sets the first visibility state before any click, based on the stored login and
        // activation flags.
        model.setShow(binding)

        // 退出登陆
        binding.btnLogout.setOnClickListener {

            // Does nothing when no local user is stored, so the confirm dialog only appears for a
            // logged-in account.
            if (UserHelper.localUser().isNullOrEmpty()) return@setOnClickListener
            DialogHelper.showAlertDialog(
                context,
                "操作提示",
                "是否确定登出账号?",
                "退出",
                "取消",
                { dialog, which ->
                    // 清除登陆用户
                    DataHelper.saveData(DataHelper.userKey, "")
                    // The stored user is first overwritten with an empty string and then cleared.
                    // setShow below then re-checks the login state and hides the account-only
                    // views.
                    DataHelper.clearData(DataHelper.userKey)
                    binding.txtName.text = "-"

                    binding.txtDiamond.text = "钻石：-"
                    // Marks the balance as needing a reload. setShow's balance callback sets it
                    // back to false once a balance arrives.
                    Config.needLoadBalance = true;
                    model.setShow(binding)
                })
        }

        // 绑定机器
        binding.itemScan.setOnClickListener {
            // Scanning to bind needs a logged-in user and a machine that is not yet activated. The
            // activate item below applies the same two checks.
            if (UserHelper.isLogin()) {
                if (!Config.isActivated) {
                    initScan()
                } else {
                    DialogHelper.ShowMessage(context, "您已经激活了，无需重新激活")
                }
            } else {
                DialogHelper.ShowMessage(context, "绑定前请先登陆")
            }
        }

        binding.itemShare.setOnClickListener {
            startActivity(Intent(activity, ShareActivity::class.java))
        }

        // 自定义功能
        binding.itemCustom.setOnClickListener {
            startActivity(Intent(activity, CustomActivity::class.java))
        }

        // 我的收藏
        binding.itemCollect.setOnClickListener {
            if (UserHelper.isLogin()) {
                startActivity(Intent(activity, UserCollectActivity::class.java))
            } else {
                DialogHelper.ShowMessage(context, "请先登陆");
            }
        }

        // 激活机器
        binding.itemActive.setOnClickListener {
            if (UserHelper.isLogin()) {
                if (!Config.isActivated) {
                    // On return, the ACTIVATE_CODE branch of onActivityResult calls setShow so the
                    // activation badge and items update.
                    startActivityForResult(Intent(activity, ActiveActivity::class.java), Config.ACTIVATE_CODE)
                } else {
                    DialogHelper.ShowMessage(context, "您已经激活了，无需重新激活")
                }
            } else {
                DialogHelper.ShowMessage(context, "绑定前请先登陆")
            }
        }

        // 下载电脑客户端
        binding.itemPcClient.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Opens Config.PCDownPath through any app that can handle a browsable VIEW intent.
            intent.data = Uri.parse(Config.PCDownPath)
            startActivity(intent)
        }

        // App 版本
        binding.txtVersion.text = "- 版本 v" + VersionHelper.getAppVersionName(context) +  " -"


        // 激活机制升级提示，显示后计数清零
        if (DataHelper.getData(DataHelper.noticeCount).toInt() > 0) {
            DialogHelper.showAlertDialog(
                context,
                "因为 v2.0 以后的版本升级了激活验证机制，只需登陆您激活时的账号，即可恢复激活状态"
            )

            // Resetting the count to "0" means the upgrade notice is shown once and then skipped
            // on later views.
            DataHelper.saveData(DataHelper.noticeCount, 0.toString())
        }


        binding.btnTopup.setOnClickListener {
            // On return, the TOPUP_CODE branch of onActivityResult redraws the screen so a new
            // balance can be loaded.
            startActivityForResult(Intent(activity, TopupActivity::class.java), Config.TOPUP_CODE)
        }

        binding.itemFeedback.setOnClickListener {
            if (UserHelper.isLogin()) {
                startActivity(Intent(activity, FeedbackActivity::class.java))
            } else {
                DialogHelper.ShowMessage(context, "提交反馈前请先登陆")
           }

        }

        return root
    }


    // 扫码
    fun initScan() {
        // forSupportFragment sends the scan result to this fragment's onActivityResult instead of
        // to the activity's.
        val integrator = IntentIntegrator.forSupportFragment(this)
        integrator.setDesiredBarcodeFormats()
        integrator.setCaptureActivity(CaptureActivity::class.java)
        integrator.setPrompt("请对准二维码")
        integrator.setCameraId(0)
        integrator.setBeepEnabled(true)
        integrator.setBarcodeImageEnabled(true)
        // Without this code, the result would not match the SCAN_CODE check in onActivityResult.
        integrator.setRequestCode(SCAN_CODE)
        integrator.initiateScan()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_CODE) {
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            if (result != null) {
                // A scan that returns no contents, such as a cancelled scan, shows nothing.
                result.contents?.let {
                    // The callback map is read for "msg", the text shown to the user, and "key",
                    // which is encrypted and decrypted just below.
                    MachineHelper.checkIsMatchMachine(it) { ret: HashMap<String, Any?>? ->
                        val msg = ret!!["msg"].toString()
                        val key =
                            SecurityHelper.decryptString(
                                ret["key"].toString(),
                                SecurityHelper.EncryptType.String
                            ) as String
                        // 判断 key 是否大于 -2
                        if (key.toInt() > -2) {
                            // Example: key "7" passes 7 > -2 and sends 7 / 2 = 3; key "-1" passes
                            // and sends 0, because integer division truncates; key "-3" fails and
                            // only shows msg.
                            val keyRequest = key.toInt() / 2
                            // 弹框提示是否绑定。
                            DialogHelper.showAlertDialog(
                                context,
                                "操作提示",
                                msg,
                                "绑定",
                                "取消",
                                { dialog, which ->
                                    val root = binding.root.rootView
                                    // The loading overlay covers the root view while the bind
                                    // request runs, and the callback hides it on both success and
                                    // failure.
                                    LoadingDialog.show(root)
                                    val context = binding.root.context
                                    MachineHelper.bindMatchMachine(
                                        context!!,
                                        keyRequest
                                    ) { newVal: Int ->
                                        val resultMsg = if (newVal > 0) "绑定成功" else "绑定失败，请稍候再试"
                                        // Any positive newVal counts as a successful bind. Only
                                        // then is the activated flag set and the screen redrawn.
                                        if (newVal > 0) {
                                            Config.isActivated = true
                                            MyViewModel().setShow(binding)
                                        }
                                        val rootView = binding.root.rootView
                                        LoadingDialog.hide(rootView)
                                        // this@MyFragment is needed because the bare name context
                                        // here would resolve to the local variable declared above.
                                        DialogHelper.showSingleAlertDialog(this@MyFragment.context, resultMsg)
                                    }
                                })
                        } else {
                            DialogHelper.showSingleAlertDialog(context, msg)
                        }
                    }
                }
            } else {
                val context = binding.root.context
                DialogHelper.ShowMessage(context, "扫描失败")
            }
        } else if (requestCode == Config.ACTIVATE_CODE) {
            // Redraws after the activation screen closes, whatever its resultCode, using the
            // current value of Config.isActivated.
            val model = MyViewModel()
            model.setShow(binding)
        } else if (requestCode == Config.TOPUP_CODE) {
            System.out.println("我进来了！！ " + Config.needLoadBalance)
            val model = MyViewModel()
            model.setShow(binding)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding getter fails instead of touching views that
        // have been destroyed.
        _binding = null
    }
}
