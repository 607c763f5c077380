/*
 * Shows one game's detail screen, built from a JSON map passed in the launching intent's "data"
 * extra. onCreate parses that map, fills the title, cover and category, and wires the download,
 * collect, web search and feedback actions. It also calls loadOthers, which starts three separate
 * requests whose results fill the cheats, mods and saves fields and their summary labels. The
 * three content click handlers read those fields and forward the list as JSON to
 * GameDetailTopupListActivity, with a tag telling which kind it is.
 */
package com.velnora.switch51

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DialogHelper
import com.velnora.switch51.Utils.HttpHelper
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.databinding.ActivityGameDetailBinding
import androidx.appcompat.app.AppCompatActivity

class GameDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGameDetailBinding

    /**
     * These three stay null until their request in loadOthers completes; the matching click
     * handler treats null or empty as nothing to open.
     */
    var cheats: List<HashMap<String, Any>>? = null
    var mods: List<HashMap<String, Any>>? = null
    var saves: List<HashMap<String, Any>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        val bundle = this.intent.extras
        // Without extras, bundle?.get yields null and Kotlin's toString turns it into the text
        // "null", which is what reaches JsonHelper.getMap.
        val data = bundle?.get("data").toString()
        var dataMap = JsonHelper.getMap(data)
        // A missing key likewise becomes the string "null", so gameId may be "null" when it is
        // sent to the server.
        val gameName = dataMap?.get("Name").toString()
        val gameId = dataMap?.get("ID").toString()

        // The requests run on coroutines and suspend on the network, so the views below are filled
        // before any of their results are applied.
        loadOthers(gameId)

        binding.txtGameTitle.text = gameName
        // String concatenation turns a missing CoverPath into the text "null" appended to the
        // image domain; the placeholder is shown until the load succeeds.
        val img = Config.img_Domain + dataMap?.get("CoverPath")
        Glide.with(binding.root.context).load(img).placeholder(R.drawable.default_img).into(binding.bannerView)
        binding.txtCategory.text = GameItem.GetCategoryName(dataMap?.get("CategoryId").toString())

        binding.btnDownload.setOnClickListener {
            GameDetailDialog.Builder(binding.root.context).setData(dataMap!!).create().show()
        }

        // Read once here for type 0; afterwards the local flag alone tracks toggles made on this
        // screen.
        var isCollect = UserHelper.isCollect(gameId, 0)
        binding.btnCollect.setImageResource(if (isCollect) R.drawable.collect else R.drawable.uncollect)
        binding.btnCollect.setOnClickListener {
            if (UserHelper.isLogin()) {
                // The icon flips right away, without waiting on setCollect, whose callback does
                // nothing here.
                isCollect = !isCollect
                binding.btnCollect.setImageResource(if (isCollect) R.drawable.collect else R.drawable.uncollect)
                UserHelper.setCollect(gameId) {}
            } else {
                DialogHelper.ShowMessage(binding.root.context, "收藏前请先去【我的】登陆")
            }
        }

        binding.cheatContent.setOnClickListener(View.OnClickListener {
            // Taps made before the cheats request finishes, or after it returned no entries, are
            // ignored.
            if(cheats == null || cheats?.isEmpty()!!){
                return@OnClickListener
            }

            var cheatData = Gson().toJson(cheats)
            var intent = Intent(this@GameDetailActivity,GameDetailTopupListActivity::class.java)
            intent.putExtra("data", cheatData)
            // The tag tells the list screen the kind: "0" cheats, "1" saves, "2" mods. The title
            // reuses the count label, which is always set by then, because loadOthers assigns the
            // list and sets that label in one step without suspending between them.
            intent.putExtra("tag", "0")
            intent.putExtra("title",  binding.txtCheatsCount.text)
            startActivity(intent)
        })

        binding.saveContent.setOnClickListener(View.OnClickListener {
            if(saves == null || saves?.isEmpty()!!){
                return@OnClickListener
            }


            var saveData = Gson().toJson(saves)
            var intent = Intent(this@GameDetailActivity,GameDetailTopupListActivity::class.java)
            intent.putExtra("data", saveData)
            intent.putExtra("tag", "1")
            intent.putExtra("title",  binding.txtsavesCount.text)
            startActivity(intent)
        })

        binding.modContent.setOnClickListener(View.OnClickListener {
             if(mods == null || mods?.isEmpty()!!){
                 return@OnClickListener
             }

            var modData = Gson().toJson(mods)
            var intent = Intent(this@GameDetailActivity,GameDetailTopupListActivity::class.java)
            intent.putExtra("data", modData)
            intent.putExtra("tag", "2")
            intent.putExtra("title",  binding.txtmodsCount.text)
            startActivity(intent)
        })

        binding.btnWeb.setOnClickListener {
            // Search with the part of the title before the first separator, or the whole title
            val splits = arrayOf("|", "/", "【", "\\", "(", "（" )
            // 0 doubles as "no separator found", so a separator at position 0 is treated the same
            // as none and the whole title is searched. For "Zelda|塞尔达" the pipe is at 5, giving
            // "Zelda".
            var index = 0
            for (i in splits.indices) {
                var s = splits[i]
                val tmpIndex = gameName.indexOf(s)
                // The smallest positive position wins: for "A(B)/C", "(" is at 1 and "/" is at 4,
                // so index ends as 1 and the search is "A".
                if (tmpIndex > -1 && (index == 0 || tmpIndex < index)) {
                    index = tmpIndex
                }
            }
            val searchStr = if (index == 0) gameName else gameName.substring(0, index)
            val url = "https://search.bilibili.com/all?keyword=$searchStr"
            // The keyword is put into the URL as is, without encoding.
            if (searchStr.isNotEmpty()) {
                val intent = Intent(binding.root.context, WebSiteActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }

        binding.tvlinks.setOnClickListener(View.OnClickListener { view ->

            if(UserHelper.isLogin()){
                val intent = Intent(binding.root.context, FeedbackActivity::class.java)
                intent.putExtra("gameName", gameName)
                intent.putExtra("checkIndex", 0)
                startActivity(intent)
            }else {
                DialogHelper.ShowMessage(binding.root.context, "提交反馈前请先登陆")
            }
        })
    }
    /**
     * Each of the three blocks posts gameId and a fresh sk to its own endpoint in its own scope,
     * so the three results can arrive in any order and are handled independently of one another.
     */
    fun loadOthers(gameId: String)
    {

        scopeNet {
            val url= Config.api_Domain+"API.asmx/GetGamesCheatsByGameId"
            val json =  Post<String>(url) {
                param("gameId", gameId)
                param("sk", HttpHelper.GetSK())
            }.await()
            cheats = JsonHelper.getList(json)
            // For 3 cheats whose first SaveName is "X", the labels become "金手指（3）" and "#X"; with
            // none, only the top line is hidden and the count label keeps its layout text.
            if ( cheats?.size!! > 0) {
                binding.txtCheatsCount.text = "金手指（${cheats?.size}）"
                binding.txtCheatsTop.text = "#" + cheats!![0]["SaveName"]
            } else {
                binding.txtCheatsTop.visibility = View.GONE
            }
        }

        scopeNet {
            val url= Config.api_Domain+"API.asmx/GetGamesModsByGameId"
            val json =  Post<String>(url) {
                param("gameId", gameId)
                param("sk", HttpHelper.GetSK())
            }.await()
            mods= JsonHelper.getList(json)
            if (mods?.size!! > 0) {
                binding.txtmodsCount.text = "Mod/补丁（${mods?.size}）"
                // Mods take their top line from the "Name" key, while cheats and saves use
                // "SaveName".
                binding.txtmodsTop.text = "#" + mods!![0]["Name"]
            } else {
                binding.txtmodsTop.visibility = View.GONE
            }
        }


        scopeNet {
            val url= Config.api_Domain+"API.asmx/GetGamesSavesByGameId"
            val json =  Post<String>(url) {
                param("gameId", gameId)
                param("sk", HttpHelper.GetSK())
            }.await()
            saves= JsonHelper.getList(json)
            if (saves?.size!!> 0) {
                binding.txtsavesCount.text = "游戏存档（${saves?.size}）"
                binding.txtsavesTop.text = "#" +saves!![0]["SaveName"]
            } else {
                binding.txtsavesTop.visibility = View.GONE
            }
        }

    }

}
