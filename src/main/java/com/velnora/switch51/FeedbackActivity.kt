/*
 * Shows a feedback form, limits how many times a day it can be sent, and posts the feedback to the
 * server. onCreate reads the checkIndex and gameName extras, then registers the radio-group
 * listener, which keeps curType and the text box in step with the chosen option. It then
 * preselects an option and hides the options that do not apply. The send button checks a daily
 * counter stored encrypted under "FeedbackLimit", asks the user to confirm, saves the increased
 * counter, posts the encrypted form and shows the server's msg.
 */
package com.velnora.switch51

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.MachineHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.ActivityFeedbackBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap

class FeedbackActivity : AppCompatActivity() {
    lateinit var binding: ActivityFeedbackBinding
    /**
     * Daily cap on submissions, compared against the stored sendCount for today's date.
     */
    val maxLimit = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to 3 when no extras are passed, which gives the free-text layout.
        var checkIndex = 3
        var name = ""
        intent.extras?.let {
            checkIndex = it["checkIndex"].toString().toInt()
            name = it["gameName"].toString()
        }
        val tvContent=binding.tvContent
        var curType = ""
        // Registered before the when block below calls check(). Those preselecting calls therefore
        // trigger this listener and set curType; checking first would leave curType empty.
        binding.rgOptions.setOnCheckedChangeListener { group, checkedId ->
            if (checkIndex == 0 || checkIndex == 1) {
                when (checkedId) {
                    R.id.rbBaidu -> tvContent.setText("【$name】,百度链接丢失，要求补链")
                    R.id.rbAli -> tvContent.setText("【$name】,阿里云盘链接丢失 或者 希望增加阿里云盘资源")
                }
            } else if (checkIndex == 3) {
                // In mode 3, choosing rbPwd fills fixed text and locks the box. Choosing any other
                // option clears the box and unlocks it.
                if (checkedId == R.id.rbPwd) {
                    tvContent.setText("游戏压缩包有解压密码，请告知")
                    tvContent.isEnabled = false
                } else {
                    tvContent.setText("")
                    tvContent.isEnabled = true
                }
            }
            // Maps the chosen option to the Type code sent to the server. If nothing is ever
            // checked, for example when checkIndex is 2, curType stays "".
            when (checkedId) {
                R.id.rbBaidu -> curType = "0"
                R.id.rbAli -> curType = "1"
                R.id.rbOther -> curType = "2"
                R.id.rbPwd -> curType = "3"
            }
        }
        // Example: checkIndex 0 checks rbBaidu, so the listener sets curType to "0". The text is
        // then written again and the box is locked, so only the preset message can be sent.
        when (checkIndex) {
            0, 1 -> {//checkIndex=0 百度链接丢失 ; checkIndex=1 阿里云丢失
                if (checkIndex == 0) {
                    binding.rgOptions.check(R.id.rbBaidu)
                    tvContent.setText("【$name】,百度链接丢失，要求补链")
                } else {
                    binding.rgOptions.check(R.id.rbAli)
                    tvContent.setText("【$name】,阿里云盘链接丢失 或者 希望增加阿里云盘资源")
                }
                binding.rbPwd.visibility = View.GONE
                binding.rbOther.visibility = View.GONE
                tvContent.isEnabled = false
            }

            3 -> {
                // Through the listener this sets curType to "2" and leaves the text box empty and
                // editable.
                binding.rgOptions.check(R.id.rbOther)
                binding.rbBaidu.visibility = View.GONE
                binding.rbAli.visibility = View.GONE
            }
        }
        binding.btnMyfeedback.setOnClickListener {
            val intent = Intent(binding.root.context, MyFeedbackActivity::class.java)
            startActivity(intent)
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        //提交反馈内容
        binding.btnSend.setOnClickListener {
            val localDate = LocalDate.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val curDate = localDate.format(formatter)
            // Stored value is encrypted JSON of the form {"sendCount": n, "date": "yyyy-MM-dd"}.
            val limitJson = DataHelper.getData("FeedbackLimit")
            var totalCount = 0
            var canFeedback = true
            if (!limitJson.isNullOrEmpty()) {
                val localJson = SecurityHelper.decryptString(
                    limitJson,
                    SecurityHelper.EncryptType.String
                )
                val jsonMap = JsonHelper.getMap(localJson)
                val lastDate = jsonMap?.get("date").toString()
                // A record from an earlier day is ignored, so the count starts again from 0 each
                // new date. Example: a stored count of 2 for today allows a send and saves 3. The
                // next press reads 3, and because 3 < 3 is false it is refused.
                if (curDate.equals(lastDate)) {
                    val sendCount = jsonMap?.get("sendCount").toString()
                    totalCount = sendCount.toInt()
                    canFeedback = totalCount < maxLimit
                }
            }
            if (canFeedback) {
                val localJsonMap = HashMap<String, Any>()
                localJsonMap.put("sendCount", totalCount + 1)
                localJsonMap.put("date", curDate);
                // The increased counter is prepared here but written only when the user confirms
                // the dialog.
                val saveJson = Gson().toJson(localJsonMap)
                val content = binding.tvContent.text.toString()
                if (content.isNotEmpty()) {
                    DialogHelper.showAlertDialog(
                        binding.root.context,
                        "是否马上提交反馈？"
                    ) { _, _ ->
                        DataHelper.saveData(
                            "FeedbackLimit",
                            SecurityHelper.encryptString(
                                saveJson,
                                SecurityHelper.EncryptType.String
                            )
                        )
                        // The counter has already been saved before the request, so a send that
                        // fails still counts against the daily cap.
                        scopeNetLife {
                            // Body has two form fields: datas, holding the encrypted JSON of
                            // title, type, user and device, and sk from HttpHelper.GetSK().
                            val re = Post<String>(Config.api_Domain + "/API.asmx/SendFeedbackMobile") {
                                val jmap = HashMap<String, Any?>()
                                jmap.put("Title", content)
                                jmap.put("Type", curType)
                                jmap.put("User", UserHelper.localUser())
                                jmap.put(
                                    "MachineId",
                                    MachineHelper.deviceName + " - " + MachineHelper.mac
                                )
                                val json = Gson().toJson(jmap)
                                param("datas", SecurityHelper.encryptString(
                                    json,
                                    SecurityHelper.EncryptType.String
                                ))
                                param("sk", HttpHelper.GetSK())
                            }.await()
                            var msg = ""
                            try {
                                val jsonMap = JsonHelper.getMap(re)
                                msg = jsonMap?.get("msg").toString()
                                val code = jsonMap?.get("code").toString()
                                // On code "1" the screen closes, and the server's msg is still
                                // shown afterwards.
                                if (code == "1") {
                                    onBackPressed()
                                }
                            } catch (e: Exception) {
                                DialogHelper.ShowMessage(binding.root.context, "服务器正忙，请稍候再试...")
                                return@scopeNetLife
                            } catch (e: Throwable) {
                                DialogHelper.ShowMessage(binding.root.context, msg)
                                throw e
                            }
                            DialogHelper.ShowMessage(binding.root.context, msg)
                        }
                    }
                } else {
                    DialogHelper.ShowMessage(binding.root.context, "请先输入需要提交的反馈内容")
                }
            } else {
                DialogHelper.ShowMessage(binding.root.context, "提交失败，一天只能提交${maxLimit}次反馈")
            }
        }
    }
}
