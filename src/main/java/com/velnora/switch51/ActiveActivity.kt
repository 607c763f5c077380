package com.velnora.switch51

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.PayHelper
import com.velnora.switch51.databinding.ActivityActiveBinding
import com.velnora.switch51.ui.my.MyViewModel
import java.util.Timer
import java.util.TimerTask

class ActiveActivity : AppCompatActivity() {

    lateinit var binding: ActivityActiveBinding
    /**
     * Non-null only while a polling run is active; setTimeOutCheckPay treats null as permission to
     * start a new run.
     */
    var checkPayTimer: Timer? = null
    /**
     * Number of one-second ticks a polling run lasts before it stops itself.
     */
    val setTimeOut = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this)[MyViewModel::class.java]
        binding = ActivityActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When IMGS_CONFIG is null the safe call yields null and toString turns it into the text
        // "null", so Glide receives that string rather than a null model.
        val imgUrl = Config.IMGS_CONFIG?.get("activeRemarkMobile").toString()
        Glide.with(binding.root.context).load(imgUrl).placeholder(R.drawable.default_img)
            .into(binding.imgRemark)

        val wvBrowser = binding.webView
        wvBrowser.settings.javaScriptEnabled = true
        wvBrowser.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                view?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //微信支付url保存下来，由购买按钮跳转
                if (url!!.startsWith("weixin://")) {
                    PayHelper.jihuoTempOrder["payUrl"] = url
                }
                return true
            }
        }
        val header: MutableMap<String, String> = HashMap()
        header["Referer"] = "https://www.paysite.example"

        binding.btnBack.setOnClickListener {
            this.onBackPressed()
        }

        //自动生成订单
        if (PayHelper.orderIsTimeOut(PayHelper.PayType.JIHUO)) {
            LoadingDialog.show(binding.root.rootView)
            // The price is scaled by 100: a price of "12" gives 1200.0, passed as the string
            // "1200.0" to createOrder and as a float to getPayUrl.
            val payPrice = Config.androidActivePrice.toFloat() * 100
            PayHelper.createOrder(
                PayHelper.PayType.JIHUO, payPrice.toString()
            ) { orderId ->
                if (orderId.isNotEmpty()) {
                    PayHelper.getPayUrl(PayHelper.PayType.JIHUO, payPrice) { payUrl ->
                        if (payUrl.isNotEmpty()) {
                            wvBrowser.loadUrl(payUrl, header)
                            LoadingDialog.hide(binding.root.rootView)
                        }
                        LoadingDialog.hide(binding.root.rootView)
                    }
                } else {
                    LoadingDialog.hide(binding.root.rootView)
                }
            }
        }
        binding.btnBuy.text = "微信支付 ￥${Config.androidActivePrice}"
        binding.btnBuy.setOnClickListener {
            // A missing entry reads as empty, so with no URL stored the busy message shows.
            val orderUrl = PayHelper.jihuoTempOrder["payUrl"]?.toString().orEmpty()
            if (orderUrl.isNotEmpty()) {
                //启动30s定时器轮询支付
                setTimeOutCheckPay()
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                val contentUrl = Uri.parse(orderUrl)
                intent.data = contentUrl
                startActivity(intent)
            } else {
                DialogHelper.ShowMessage(binding.root.context, "系统正忙，请稍候再试...")
            }
        }
        binding.btnCode.setOnClickListener {
            binding.codePanel.visibility = View.VISIBLE
        }
        binding.btnCodeActive.setOnClickListener {
            val code = binding.txtCode.text
            // Only the length is checked, so any text of 14 or more characters is sent.
            if (code.length < 14) {
                DialogHelper.ShowMessage(binding.root.context, "请输入【AN-】开头完整的14位激活码")
            } else {
                LoadingDialog.show(binding.root)
                MachineHelper.activeByCode(binding.root.context, code.toString()) {
                    val resMap = JsonHelper.getMap(it)!!
                    // Success depends only on the msg field matching a fixed success text; any
                    // other msg is shown to the user as is.
                    var isSuccess = resMap["msg"].toString() == "核销成功"
                    if (isSuccess) {
                        DialogHelper.ShowMessage(binding.root.context, "激活成功.")
                        Config.isActivated = true
                        val intent = Intent()
                        // Result code 7777 tells the calling activity that activation succeeded
                        // through a code.
                        setResult(7777, intent)
                        finish()
                    } else {
                        DialogHelper.ShowMessage(binding.root.context, resMap["msg"].toString())
                    }
                    LoadingDialog.hide(binding.root.rootView)
                }
            }
        }
        binding.btnActive.setOnClickListener {
            LoadingDialog.show(binding.root)
            MachineHelper.CheckMobile(binding.root.context) {
                LoadingDialog.hide(binding.root)
                // A manual check: "8" is treated as activated, and any other value shows a notice
                // that the payment result may arrive several minutes late.
                if (it == "8") {
                    //激活成功了 直接退出去更新UI
                    this.onBackPressed()
                } else {
                    DialogHelper.showAlertDialog(
                        binding.root.context,
                        "获取支付结果失败，可能会有3-5分钟延迟，也可以把微信支付截图通过微信发给技术客服"
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Cancelling here and in onDestroy stops polling once the screen goes away; Timer.cancel
        // has no effect when called a second time.
        checkPayTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        checkPayTimer?.cancel()
    }

    private fun setTimeOutCheckPay() {
        // A tap while a run is active does nothing, so only one timer polls at a time.
        if (null == checkPayTimer) {
            runOnUiThread {
                LoadingDialog.show(binding.root)
            }
            var nums = 0
            // A daemon timer, so it does not keep the process alive.
            checkPayTimer = Timer("", true).apply {
                // Fires at once and then every 1000 ms; ticks 5, 10, 15, 20 and 25 call
                // CheckMobile, five checks in all, and at tick 30 the run ends.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        //run on a new thread,so cannot update ui
                        nums++
                        if (nums < setTimeOut) {
                            if (nums % 5 == 0) {
                                MachineHelper.CheckMobile(binding.root.context) {
                                    if (it == "8") {
                                        // Closing the screen through onBackPressed also cancels
                                        // this timer.
                                        this@ActiveActivity.onBackPressed()
                                    }
                                }
                            }
                        } else {
                            runOnUiThread {
                                LoadingDialog.hide(binding.root)
                            }
                            // Cancels the timer and clears the field, so a later buy tap polls again.
                            checkPayTimer?.cancel()
                            checkPayTimer = null
                        }
                    }
                }, 0, 1000)
            }
        }
    }
}
