package com.velnora.switch51

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.PayHelper
import com.velnora.switch51.databinding.ActivityTopupBinding

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

class TopupActivity : AppCompatActivity() {

    lateinit var binding :ActivityTopupBinding

    /**
     * Non-null while result polling runs, which stops setTimeOutCheckPay from starting a second
     * poll.
     */
    var checkPayTimer : Timer? = null
    /**
     * Non-null while waiting for a payment link, so setCheckPayUrlLoad starts only one watcher.
     */
    var checkPayItemClickTimer  : Timer? = null
    /**
     * Written by the WebView client callback and read on the timer's background thread.
     */
    var isPayClicked = false
    /**
     * Tick limit for both timers: ticks 1 to 29 do work, and tick 30, about 29 seconds after the
     * start, stops the timer.
     */
    private val setTimeOut = 30
    /**
     * Keeps the latest message from checkPayResult so it can be shown when the polling window ends
     * without success.
     */
    var resultMsg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener() {
            onBackPressed()
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // SSL错误时取消加载
                handler?.cancel()
            }
            // Returning true for every URL stops the WebView from navigating after the first
            // loadUrl. A weixin link is only stored, for the watcher timer to open.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 记录微信支付链接；所有URL都不在WebView中跳转
                if (url!!.startsWith("weixin://")) {
                    PayHelper.topupTempOrder["payUrl"]=url
                    isPayClicked=true
                }
                return true
            }
        }

        binding.btnBack.setOnClickListener() {
            onBackPressed()
        }

        binding.item1.setOnClickListener() {
            createTopupOrder(100)
        }

        binding.item2.setOnClickListener() {
            createTopupOrder(500)
        }


    }

    /**
     * Also called from the result callback after a successful payment, so leaving the screen
     * always stops any polling that is still running.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        checkPayTimer?.cancel()
        if (checkPayItemClickTimer!=null){
            checkPayItemClickTimer?.cancel()
        }
    }

    /**
     * May be called from a timer thread, so the loading dialog is shown through runOnUiThread.
     */
    private fun setTimeOutCheckPay(){
        var nums=0;
        if (checkPayTimer==null) {
            runOnUiThread{LoadingDialog.show(binding.root)}
            checkPayTimer= fixedRateTimer("",true,0,1000 ) {
                nums++
                if (nums<setTimeOut) {
                    // As nums counts from 1 to 29, checks run on ticks 5, 10, 15, 20 and 25, so
                    // there are at most five requests.
                    if (nums.mod(5)==0){
                        PayHelper.checkPayResult( PayHelper.topupTempOrder["orderNo"].toString() ){ res->
                            resultMsg= res["msg"].toString()
                            if (res["result"]=="200") {
                                // Replacing the map removes the order number, link and price. A
                                // later tap therefore cannot reuse this paid order's link.
                                PayHelper.topupTempOrder=HashMap<String,Any>()
                                onBackPressed()
                            }
                        }
                    }

                }else{
                    // When the window ends, any last message is shown, the loading dialog is
                    // hidden, and the field is cleared so a new poll can start.
                    if (resultMsg.isNotEmpty()){
                        runOnUiThread{DialogHelper.ShowMessage(binding.root.context, resultMsg)}
                    }
                    runOnUiThread{LoadingDialog.hide( binding.root)}
                    this.cancel()
                    checkPayTimer=null
                }
            }
        }
    }


    /**
     * Clearing isPayClicked first means only a link captured after this page load triggers the
     * intent.
     */
    private fun setCheckPayUrlLoad(){
        var nums=0;
        if (checkPayItemClickTimer==null) {
            isPayClicked=false
            // Daemon timer ticking every second on a background thread. It polls isPayClicked for
            // up to 29 ticks and cancels itself after the first click or when the window ends; the
            // field is then cleared so that the next top-up polls again.
            checkPayItemClickTimer= fixedRateTimer("",true,0,1000 ) {
                nums++
                if (nums<setTimeOut) {
                    if (isPayClicked){
                        val url=PayHelper.topupTempOrder["payUrl"].toString()
                        if (url.isNotEmpty()){
                            // Result polling starts before the intent hands control to the payment
                            // app.
                            setTimeOutCheckPay()
                            val intent=Intent()
                            intent.action="android.intent.action.VIEW"
                            intent.data=Uri.parse(url)
                            startActivity(intent)
                        }else{
                            DialogHelper.ShowMessage(binding.root.context, "系统正忙，请稍候再试...")
                        }
                       this.cancel()
                       checkPayItemClickTimer=null

                    }
                }else{
                    this.cancel()
                    checkPayItemClickTimer=null
                }
            }
        }
    }

    /**
     * A new order is made if PayHelper reports that the last top-up order timed out. Otherwise the
     * stored link is reopened when the price matches. For example, tapping 100 twice while the
     * order is still valid reopens the saved link, but tapping 500 next creates a new order.
     */
    private fun createTopupOrder(price: Int){
        val oisTimeOut=PayHelper.orderIsTimeOut(PayHelper.PayType.TOPUP)
        if (oisTimeOut){
            LoadingDialog.show(binding.root)
            PayHelper.createOrder(PayHelper.PayType.TOPUP,price.toString() ){ orderId->
                if (orderId.isNotEmpty()){
                    PayHelper.getPayUrl( PayHelper.PayType.TOPUP,price){ url ->
                        if (url.isNotEmpty()){
                            val headers = HashMap<String, String>()
                            // The payment page is requested with a Referer header.
                            headers["Referer"]= "https://www.vendor.example"
                            binding.webView.loadUrl(url,headers)
                            // The price is stored so a repeated tap on the same amount can take
                            // the reuse branch.
                            PayHelper.topupTempOrder["price"]= price
                            LoadingDialog.hide(binding.root.rootView)
                            setCheckPayUrlLoad()
                        }
                        LoadingDialog.hide(binding.root.rootView)
                    }
                }else{LoadingDialog.hide(binding.root.rootView)}
            }
        }else{
            // A missing price gives null, which never equals price, so a new order is created.
            if (PayHelper.topupTempOrder["price"]?.toString()?.toInt()==price) {
                val url=PayHelper.topupTempOrder["payUrl"]?.toString().orEmpty()
                if (url.isNotEmpty()){
                    setTimeOutCheckPay()
                    val intent=Intent()
                    intent.action="android.intent.action.VIEW"
                    intent.data=Uri.parse(url)
                    startActivity(intent)
                }
            }else{
                LoadingDialog.show(binding.root)
                PayHelper.createOrder( PayHelper.PayType.TOPUP,price.toString() ){ orderId->
                    if (orderId.isNotEmpty()){
                        PayHelper.getPayUrl( PayHelper.PayType.TOPUP,price){ url ->
                            if (url.isNotEmpty()){
                                val headers = HashMap<String, String>()
                                headers["Referer"]= "https://www.vendor.example"
                                binding.webView.loadUrl(url,headers)
                                PayHelper.topupTempOrder["price"]= price
                                LoadingDialog.hide(binding.root.rootView)
                                setCheckPayUrlLoad()
                            }
                            LoadingDialog.hide(binding.root.rootView)
                        }
                    }else{LoadingDialog.hide(binding.root.rootView)}
                }
            }
        }
    }
}
