/*
 * Shows either an HTML snippet or a URL taken from the launching intent's extras in a WebView,
 * with a title bar, back and close buttons and an optional download button. onCreate configures
 * the WebView and installs two clients. The WebViewClient keeps only http(s) navigation inside the
 * view and copies page titles into txtTitle. The WebChromeClient moves fullscreen video into
 * flVideo and back again. CLOSE_FLAG is shared by onCreate, the close button and onBackPressed,
 * and decides whether Back walks WebView history or finishes the activity.
 */
package com.velnora.switch51

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.databinding.ActivityWebsiteBinding

class WebSiteActivity : AppCompatActivity() {

    private lateinit var binding : ActivityWebsiteBinding;

    /**
     * When true, Back finishes the activity even if the WebView has history; it is set from the
     * "can_back" extra or by the close button.
     */
    var CLOSE_FLAG:Boolean = false;//控制返回键是关闭页面还是网页后退
    /**
     * Saved in onShowCustomView so that onHideCustomView can tell the WebView the fullscreen view
     * is gone.
     */
    var mCustomCallBack: WebChromeClient.CustomViewCallback? = null
    var CAN_BACK = false
    /**
     * The fullscreen view currently shown in flVideo, or null; while it is non-null, further
     * onShowCustomView requests are refused.
     */
    var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        val bundle = intent.extras
        binding = ActivityWebsiteBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.webView.setBackgroundColor(Color.parseColor("#252526"));
        binding.webView.getSettings().setJavaScriptEnabled(true); // 设置web支持JS
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webView.getSettings().setDomStorageEnabled(true);// 启用DOM存储
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) //硬件加速

        binding.webView.setWebViewClient(object : WebViewClient() {

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // 处理相关错误
                val webSettings = view?.settings;
                webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                var title = view?.title
                // Titles containing "kplayer" are replaced with a fixed label before they are
                // shown.
                if(title!!.indexOf("kplayer")>-1){
                    title = "\u89c6\u9891\u64ad\u653e";
                }
                binding.txtTitle.text = title;
            }
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The placeholder stays until onPageFinished writes the new page's title.
                binding.txtTitle.text = "Loading...";
                // 非http(s)链接不在WebView中加载
                return (if (url != null) {
                    // Returning false lets the WebView load the link itself, which happens for
                    // http: and https: links and for a null url. Any other scheme, such as
                    // "tel:123", returns true and is not loaded.
                    when {
                        url.startsWith("http:") or url.startsWith("https:") -> {
                            false
                        }
                        else -> {
                            true
                        }
                    }
                } else {
                    false
                })
            }
        })

        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Only one custom view is shown at a time; a second request is dismissed at once
                // through its own callback.
                if (mView != null) {
                    callback?.onCustomViewHidden();
                    return;
                }
                mView = view;
                mView?.visibility = View.VISIBLE;
                mCustomCallBack =callback;
                binding.flVideo.addView(mView)
                binding.normalVideo.visibility = View.GONE;
                binding.flVideo.visibility = View.VISIBLE;
                binding.flVideo.bringToFront();
                // Landscape orientation and FLAG_FULLSCREEN are undone in onHideCustomView.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                super.onShowCustomView(view, callback)
            }
            override fun onHideCustomView() {
                mView?.visibility = View.GONE;
                binding.flVideo.removeView(mView);
                mView = null;
                binding.normalVideo.visibility = View.VISIBLE;
                binding.flVideo.visibility = View.GONE;
                // Exceptions from the callback are swallowed so that orientation and the
                // fullscreen flag are still restored below.
                try {
                    mCustomCallBack?.onCustomViewHidden();
                } catch (ex: Exception) {
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                super.onHideCustomView()
            }
        })
        if (bundle != null) {
            // A missing "html" extra turns into the string "null" through toString, and that is
            // how its absence is tested; "downloadUrl" is checked the same way below.
            val html = (bundle?.get("html")).toString()
            if(html != "null"){
                var next:MatchResult? = Regex("[a-zA-Z]+://[^\\s]*").find(html);
                var tml:String = html;
                if(next != null&&next.value.indexOf("d.51switch.cn")==-1){
                    tml = tml.replace(next.value,"<a href='"+next.value+"' style='text-decoration:none;color:cornflowerblue;'>\u70b9\u51fb\u89c2\u770b\u89c6\u9891</a>",false);
                }
                // The title extra is HTML-escaped inside <title> so that onPageFinished can show
                // it. The body text goes in unescaped, so the anchor added above stays markup.
                val result = "<title>"+TextUtils.htmlEncode(bundle!!.get("title").toString())+"</title>"+"<div style='color:white;line-height:25px;text-indent:2em;font-size:16px;'>"+tml+"</div>";
                // base64, so that '#' and '%' in the text are not read as part of a URL
                binding.webView.loadData(Base64.encodeToString(result.toByteArray(), Base64.NO_PADDING),"text/html;charset=UTF-8","base64")
                var downloadUrl = bundle!!.get("downloadUrl").toString();
                if(downloadUrl != "null"){
                    binding.btnDownload.visibility = View.VISIBLE;
                    //下载操作
                    binding.btnDownload.setOnClickListener(View.OnClickListener {
                        //如果激活了
                        if(Config.isActivated) {
                            //打开外部浏览器
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = Uri.parse(downloadUrl)
                            ContextCompat.startActivity(binding.getRoot().context, intent, null)
                        }else{
                            DialogHelper.showAlertDialog(
                                binding.getRoot().context,"\u4e0b\u8f7d\u63d0\u793a",
                                "\u60a8\u662f\u975e\u6fc0\u6d3b\u7528\u6237\uff0c\u6682\u65f6\u65e0\u6cd5\u4e0b\u8f7d\uff0c\u6fc0\u6d3b\u7528\u6237\u4e0b\u8f7d\u6c38\u4e45\u514d\u8d39\u5305\u66f4\u65b0\uff0c\u662f\u5426\u5148\u53bb\u6fc0\u6d3b\uff1f",
                                "\u4f18\u60e0\u6fc0\u6d3b","\u53d6\u6d88"
                                ,DialogInterface.OnClickListener { dialogInterface, i ->
                                Config.gotoActive(binding.getRoot().context)
                            })
                        }
                    })
                }
            }else{
                // Reached only when "html" is absent; an empty url string is skipped.
                val url = (bundle!!.get("url")).toString()
                if(url.length>0){
                    binding.webView.loadUrl(url)
                }
            }

            //控制返回刷新。
            if(bundle!!.get("can_back")!=null){
                // Only the value "1" sets CLOSE_FLAG; any other present value clears it.
                CLOSE_FLAG =  "1".equals((bundle!!.get("can_back")).toString());
            }

        }
        binding.btnBack.setOnClickListener(View.OnClickListener {
            onBackPressed();
        })
        binding.btnClose.setOnClickListener(View.OnClickListener {
            // Makes this Back press finish the activity regardless of WebView history.
            CLOSE_FLAG  =true;
            onBackPressed();
        })
    }

    override fun onBackPressed() {
        // Back steps through page history while it can, then finishes the activity.
        if(!CLOSE_FLAG && binding.webView.canGoBack()) {
            binding.webView.goBack();
        }else{
            super.onBackPressed()
        }
    }

}
