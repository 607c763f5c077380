/*
 * Fills a detail screen from the JSON model and the tag in its launching intent, then wires the
 * collect and download buttons, both gated on UserHelper.isLogin. Collecting flips the icon at
 * once and reports the change through UserHelper.setCollect. Downloading shows the spinner and
 * passes a DownloadConfirmCallback, holding this activity, the tag and the shared id box, to
 * UserHelper.CheckIsRepairDownload. gotoDownload builds the file URL and the API method name for
 * the tag, checks the file with a HEAD request, and reports the outcome to GotoDownloadCallback on
 * the UI thread.
 */
package com.velnora.switch51

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.ActivityTopupDetailBinding
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Shows one cheat, save or mod passed in as JSON under "model"; "tag" (an Int or a String) says
 * which: 0 cheat, 1 save, 2 mod.
 */
class TopupDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityTopupDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }

        val bundle = intent.extras
        binding.txtTitle.text = bundle?.get("title").toString()
        val model = JsonHelper.getMap(bundle?.get("model").toString())
        // The tag may arrive as an Int or a String: both 2 and "2" become 2 here.
        val tag = bundle?.get("tag").toString().toInt()
        // The id sits in a Ref.ObjectRef so that the click listeners and DownloadConfirmCallback
        // share one box.
        val key = Ref.ObjectRef<String>()
        key.element = model["ID"].toString()

        val user = model["User"].toString()
        // Mods keep their title under Name; cheats and saves keep it under SaveName.
        val name = (if (tag == 2) model["Name"] else model["SaveName"]).toString()
        binding.txtName.text = name
        binding.txtVersion.text = "版本：${model["Version"]}"
        binding.txtVersion.visibility = if (tag == 2) View.GONE else View.VISIBLE
        binding.txtUploadUser.text = user
        binding.txtRemark.text = model["Remark"].toString()

        // A mod shows its screenshots, stored under its uploader and name; the others their cover.
        val imgs = model["Imgs"]?.toString().orEmpty()
        if (tag == 2 && imgs.isNotEmpty()) {
            binding.imgCover.visibility = View.GONE
            binding.bannerView.visibility = View.VISIBLE
            // Each file name becomes a map with a CoverPath. For example, Imgs "a.jpg,b.jpg" gives
            // two slides, mods/u/n/screens/a.jpg and mods/u/n/screens/b.jpg.
            val screens = imgs.split(",").map { hashMapOf<String, Any>("CoverPath" to "mods/$user/$name/screens/$it") }
            binding.bannerView.setAdapter(TopupBannerAdapter(ArrayList(screens)))
        } else {
            binding.bannerView.visibility = View.GONE
            Glide.with(binding.root.context).load(Config.img_Domain + model["CoverPath"])
                .placeholder(R.drawable.default_img).into(binding.imgCover)
        }

        // Collections count games as type 0, so a cheat, save or mod is its tag + 1.
        var isCollect = UserHelper.isCollect(key.element, tag + 1)
        binding.btnCollect.setImageResource(if (isCollect) R.drawable.collect else R.drawable.uncollect)
        binding.btnCollect.setOnClickListener {
            if (UserHelper.isLogin()) {
                // The flag and the icon change at once rather than on setCollect's reply.
                isCollect = !isCollect
                binding.btnCollect.setImageResource(if (isCollect) R.drawable.collect else R.drawable.uncollect)
                UserHelper.setCollect(key.element, tag + 1) {}
            } else {
                DialogHelper.ShowMessage(binding.root.context, "收藏前请先去【我的】登陆")
            }
        }

        binding.btnDownload.setOnClickListener {
            if (UserHelper.isLogin()) {
                LoadingDialog.show(binding.root)
                // Here the plain tag is passed, not tag + 1 as for collections.
                UserHelper.CheckIsRepairDownload(key.element, tag, DownloadConfirmCallback(this, tag, key))
            } else {
                DialogHelper.ShowMessage(binding.root.context, "下载前请先去【我的】登陆")
            }
        }
    }

    /**
     * The file lies on the file domain by kind and id; GotoDownloadCallback hears whether it answers,
     * and for a paid download asks the DownloadApi method of that kind.
     */
    fun gotoDownload(tag: Int, key: String, needPay: Boolean = true) {
        val filePath = Ref.ObjectRef<String>()
        val mothed = Ref.ObjectRef<String>()
        // Any tag other than 0 or 1 takes the mods branch. For example, tag 2 gives File_Domain +
        // "mods/<key>.zip" and the method DownloadMod.
        when (tag) {
            0 -> { filePath.element = "${Config.File_Domain}cheats/$key.zip"; mothed.element = "DownloadCheat" }
            1 -> { filePath.element = "${Config.File_Domain}saves/$key.zip"; mothed.element = "DownloadSave" }
            else -> { filePath.element = "${Config.File_Domain}mods/$key.zip"; mothed.element = "DownloadMod" }
        }
        LoadingDialog.show(binding.root)
        val callback = GotoDownloadCallback(needPay, this, filePath, key, mothed)
        // A HEAD request asks only for headers, so the file's presence is checked without
        // downloading it.
        val request = Request.Builder().url(filePath.element).head().build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp runs these callbacks off the main thread, so the result is posted to the
                // UI thread before GotoDownloadCallback can touch views.
                runOnUiThread { callback(false) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read, so the response is closed at once to free the
                // connection. isSuccessful depends only on the status code and stays readable
                // after closing.
                response.close()
                runOnUiThread { callback(response.isSuccessful) }
            }
        })
    }
}
