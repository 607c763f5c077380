/*
 * Shows a list of entries that arrive as JSON in the intent's "data" extra, with the "title" extra
 * as the header. The "tag" extra, parsed as an integer each time it is used, chooses the row
 * layout and which fields each row shows. For tags below 2, the row's "User" field is decrypted
 * into a copy of the row. Tapping a row turns that copy into JSON with Gson and opens
 * TopupDetailActivity with a title chosen by tag, the JSON and the tag.
 */
package com.velnora.switch51

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.ActivityGameDetailTopupListBinding

class GameDetailTopupListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGameDetailTopupListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameDetailTopupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            onBackPressed();
        }
        val cxt = binding.root.context;
        val data:Bundle? = intent.extras
        // Missing extras or a missing key produce the string "null", which is passed to
        // JsonHelper.getList as it is.
        val rawData = data?.get("data").toString()

        var list = JsonHelper.getList(rawData)
        val title = data?.get("title").toString()

        binding.txtTitle.text = title;
        // Kept as a string. A missing tag gives "null", and the first toInt() call below throws.
        val tag = data?.get("tag").toString()
        val linearLayoutManager = LinearLayoutManager(cxt)
        binding.topupList.layoutManager = linearLayoutManager
        var layoutId : Int
        // Only tag 2 uses the second layout; 0, 1 and any other number use the first one.
        if (tag.toInt()!=2)
            layoutId = R.layout.game_detail_topup_item
        else
            layoutId = R.layout.game_detail_topup_item2
        val topupAdapter: KotlinDataAdapter<HashMap<String, Any?>> =
            KotlinDataAdapter.Builder<HashMap<String, Any?>>()
                .setData(list)
                .setLayoutId(layoutId)

                .addBindView { itemView, itemData ->
                    val user = itemData["User"].toString()
                    // HashMap's copy constructor makes a shallow copy, so the item data itself is
                    // never changed here.
                    val row = HashMap(itemData)
                    // Tag 0 or 1 shows SaveName and Version. Tag 2, and also 3 or higher, shows
                    // "Name" instead.
                    if (tag.toInt() < 2){
                        // The decrypted value goes into a copy of the row, so a row bound again
                        // still decrypts the encrypted original.
                        row["User"] = SecurityHelper.decryptString(user,
                            SecurityHelper.EncryptType.Account
                        )
                        val txtTopupName = itemView.findViewById<TextView>(R.id.txtTopupName)
                        // A SaveName of "Slot1" gives "#Slot1"; a missing one gives "#null".
                        txtTopupName.text = "#" + itemData["SaveName"];
                        var txtVersion = itemView.findViewById<TextView>(R.id.txtVersion);
                            txtVersion.text = "版本：" + itemData["Version"];
                    }else{
                        val txtTopupName = itemView.findViewById<TextView>(R.id.txtTopupName)
                        txtTopupName.text = "#" + itemData["Name"];
                    }
                    val topUpItem = itemView.findViewById<ConstraintLayout>(R.id.topUpItem)
                    // The listener captures the copied row, so for tags below 2 the detail page
                    // receives the decrypted "User".
                    topUpItem.setOnClickListener(View.OnClickListener {
                        val gson = Gson()
                        val items = gson.toJson(row)
                        var title = ""
                        // A tag outside 0 to 2 matches no branch and leaves the title empty.
                        when(tag.toInt()){
                            2 -> title = "Mod/补丁详情"
                            1 -> title = "存档详情"
                            0 -> title = "金手指详情"
                        }
                        val goDetailPage = Intent(cxt, TopupDetailActivity::class.java)
                        goDetailPage.putExtra("title", title);
                        goDetailPage.putExtra("model", items);
                        // The tag is passed on as the original string, not as the parsed number.
                        goDetailPage.putExtra("tag", tag);
                        startActivity(goDetailPage);
                    })
                }
                .create()
        binding.topupList.adapter = topupAdapter
    }
}
