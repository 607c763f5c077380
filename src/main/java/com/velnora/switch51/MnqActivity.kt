/*
 * Shows a screen about the latest Android download. On creation it fetches a JSON file from the
 * configured API domain, parses it into a map, and fills the text views and cover image from that
 * map's keys. The second tap handler reads the same map to copy an extraction code and then opens
 * its link, so it depends on the fetch having finished.
 */
package com.velnora.switch51

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.databinding.ActivityMnqBinding

import kotlinx.coroutines.delay

class MnqActivity : AppCompatActivity() {
    lateinit var binding: ActivityMnqBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMnqBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        val mnqFilePath = Config.api_Domain+"update/android/latest.json"
        // Shared by the fetch coroutine and the later click handler; it stays null until the
        // response has been parsed.
        var version : HashMap<String, Any>? = null

        scopeNet {
            val result = Get<String>(mnqFilePath).await()

            version = JsonHelper.getMap(result)

            // A missing key shows as the text "null", because the nullable lookup goes through
            // concatenation or toString.
            binding.txtVersion.text = "版本："+ version?.get("Version")
            binding.txtMnqTitle.text = version?.get("Title").toString()
            binding.txtRemark.text = version?.get("Remark").toString()
            binding.txtTips.text = version?.get("Tips").toString()
            binding.txtRemmand.text = version?.get("Remmand").toString()
            binding.txtMachine.text = "推荐机型：" + version?.get("Support")

            Glide.with(binding.root.context).load(version?.get("CoverPath"))
                .placeholder(R.drawable.default_img)
                .into(binding.imgCover)
        }

        // This link comes from Config, not the fetched JSON, so it opens even before loading
        // finishes.
        binding.txtEnglishDown.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(Config.skylinePath_Lastest)
            ContextCompat.startActivity(binding.root.context, intent, null)
        }

        binding.txtAliDown.setOnClickListener {
            scopeNet {
                // If tapped before the version JSON has loaded (or after it failed), nothing is
                // copied or opened.
                val aliPath = version?.get("AliPath")?.toString() ?: return@scopeNet

                // With no AliPwd key, toString on the null lookup makes the copied code the text
                // "null".
                val pwd = version?.get("AliPwd").toString()

                //复制提取码
                val cm = binding.root.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("", pwd)
                cm.setPrimaryClip(mClipData)
                Toast.makeText(binding.root.context,"已复制提取码【$pwd】，直接粘贴即可", Toast.LENGTH_SHORT).show()

                // The 1500 ms pause keeps the toast visible before the browser takes over the
                // screen.
                delay(1500)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(aliPath)
                ContextCompat.startActivity(binding.root.context, intent, null)
            }
        }
    }
}
