/*
 * Shows the local user's feedback entries in a scrolling list. onCreate wires the back button and
 * then calls loadMyFeedback. That method posts the user and sk parameters to GetUserFeedbacks and
 * passes the raw response body to a callback. The callback parses the body with JsonHelper and
 * builds a KotlinDataAdapter whose bind step fills each row.
 */
package com.velnora.switch51

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.ActivityMyFeedbackBinding

class MyFeedbackActivity: AppCompatActivity() {

    lateinit var binding: ActivityMyFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        val context = binding.root.context
        // The list gets its layout manager and adapter only when the response is non-empty, so an
        // empty body leaves it blank.
        loadMyFeedback { res ->
            if (res.isNotEmpty()) {
                val list = JsonHelper.getList(res)
                val linearLayoutManager = LinearLayoutManager(context)
                binding.feedbackList.layoutManager = linearLayoutManager

                val adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
                    .setData(list)
                    .setLayoutId(R.layout.my_feedback_item)
                    .addBindView { itemView, itemData ->
                        itemView.findViewById<TextView>(R.id.tvFeedbackTitle).text = itemData["Title"].toString()
                        val tvResult = itemView.findViewById<TextView>(R.id.tvResult)
                        // Content holds the reply text; any non-empty value marks the entry as
                        // answered (green label), otherwise pending (red label).
                        val result = itemData["Content"].toString()
                        tvResult.text = if (result.isNotEmpty()) "已回复" else "待回复"
                        tvResult.setTextColor( if (result.isNotEmpty()) "#4CAF50".toColor() else "#F46A6A".toColor() )
                        val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
                        // Keep only the date part before the 'T' separator
                        val date = itemData["CreateDate"].toString().run { substring(0, indexOf("T")) }
                        tvDate.text = date

                        // Each row captures its own result at bind time, so a tap shows that reply
                        // in a dialog, or a waiting message when there is none.
                        itemView.setOnClickListener { v ->
                            if (result.isNotEmpty())
                                DialogHelper.showAlertDialog(context, "反馈结果", result, "确定", "", null)
                            else
                                DialogHelper.ShowMessage(context, "客服暂时还没有回复，请耐心等待")
                        }

                    }.create()

                binding.feedbackList.adapter = adapter
            }
        }
    }

    /**
     * Color.parseColor accepts strings such as "#4CAF50" and throws IllegalArgumentException for
     * unparseable input.
     */
    fun String.toColor(): Int {
        return Color.parseColor(this)
    }

    private fun loadMyFeedback(call: (String) -> Unit) {
        val url = "${Config.api_Domain}UserAPI.asmx/GetUserFeedbacks"
        scopeNet {

            // await suspends inside the Net coroutine scope until the POST returns the body as a
            // String, and the callback then gets it unchanged.
            val message = Post<String>(url) {
                param("user", UserHelper.localUser())
                param("sk", HttpHelper.GetSK())
            }.await()
            call(message)
        }
    }
}
