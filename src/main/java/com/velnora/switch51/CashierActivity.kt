package com.velnora.switch51

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velnora.switch51.databinding.ActivityCashierBinding

class CashierActivity : AppCompatActivity() {


    private lateinit var binding : ActivityCashierBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url!!.startsWith("weixin://")) {
                    val it = Intent()
                    it.action = Intent.ACTION_VIEW
                    it.data = Uri.parse(url)
                    startActivity(it)
                    // Returning true tells the WebView not to load this URL itself.
                    return true
                }else {
                    return true
                }
            }
        }
        // Headers passed to loadUrl go only with that one request, so later navigations inside the
        // page do not carry this Referer.
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = "https://www.cashier-site.example"
        // Same site as the Referer, percent-encoded (":" as %3A, "/" as %2F) so it can sit inside
        // the redirect_url query parameter without breaking the query string.
        val EncodeUrl = "https%3A%2F%2Fwww.cashier-site.example"
        binding.webView.loadUrl(
            "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=PREPAY_ID_PLACEHOLDER&package=PACKAGE_PLACEHOLDER&redirect_url=${EncodeUrl}", extraHeaders
        )
    }
}
