/*
 * Shows a list of collected items in four tabs: games, cheats, saves and mods/patches. The
 * selected tab position is stored as a string in UserCollectViewModel.tag, and LoadCollectDatas
 * reads it back as the type for UserHelper.getUserDetailCollectList. When the reply comes back,
 * the list's adapter is rebuilt with a row layout for that type, or with a single "no record" row
 * when the reply is empty. Tapping a cheat, save or mod row sends that row as JSON to
 * TopupDetailActivity. When the detail screen returns RESULT_CANCELED, the current tab is loaded
 * again.
 */
package com.velnora.switch51.ui.Collect

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.velnora.switch51.R
import com.velnora.switch51.TopupDetailActivity
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.Utils.SecurityHelper
import com.velnora.switch51.Utils.UserHelper
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.ActivityUserCollectBinding

/**
 * The activity listens to its own tab bar, so every tab change runs the same load path as the
 * refresh button.
 */
class UserCollectActivity : AppCompatActivity(),TabLayout.OnTabSelectedListener {

    lateinit var binding:ActivityUserCollectBinding
    /**
     * These are request codes passed to startActivityForResult; onActivityResult never reads
     * requestCode, so they only tell the launches apart and do not change what happens on return.
     */
    val RESULT_CODE_CHEAT=100
    val RESULT_CODE_SAVE=101
    val RESULT_CODE_MOD=102
    val RESULT_CODE_GAME=103

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityUserCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tabMode.addOnTabSelectedListener(this)


        // tag is reached through UserCollectViewModel rather than through this instance, so it is
        // reset here; without that a new screen would load whatever tab was last chosen.
        UserCollectViewModel.tag="0"
        LoadCollectDatas()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnRefersh.setOnClickListener {
            LoadCollectDatas()
        }
    }

    fun LoadCollectDatas(){
        // tag must hold an integer string, because toInt throws on anything else; 0 means games, 1
        // cheats, 2 saves and 3 mods, as the branches below show.
        val type=UserCollectViewModel.tag.toInt()
        // The dialog is hidden only as the first step of the reply callback.
        LoadingDialog.show(binding.root.rootView)
        UserHelper.getUserDetailCollectList(type, call = { list->
            LoadingDialog.hide(binding.root.rootView)
            val gamesList=binding.gamesList
            if(list.size>0){
                // A non-empty reply with a type outside 0 to 3 matches no branch, so the list
                // keeps its previous adapter.
                if(type== 0){
                    for(item in list){
                        // The rows are changed in place, so every game map gets an ID entry copied
                        // from GameId, as a string, before GameItem.setGameItem binds them.
                        item["ID"]=item["GameId"].toString()
                    }
                    GameItem.setGameItem(binding.root.context,binding.gamesList,list)
                }
                else if(type==1){
                    gamesList.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
                        .setData(list)
                        .setLayoutId(R.layout.cheat_item_layout)
                        .addBindView { itemView, itemData ->
                            val imageView=itemView.findViewById<ImageView>(R.id.imgCover)
                            // CoverPath is appended straight to the image domain; a missing key
                            // would show as the text "null" in the URL.
                            val url=Config.img_Domain+"${itemData.get("CoverPath")}"
                            Glide.with(binding.root.context)
                                .load(url)
                                .placeholder(R.drawable.default_img)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                                .into(imageView)
                            itemView.findViewById<TextView>(R.id.txtTitle).text="${itemData.get("Name")}"
                            itemView.findViewById<TextView>(R.id.txtRemark).text="${itemData.get("Remark")}"
                            // The uploader name arrives encrypted and is decrypted into a copy of
                            // the row, so the JSON sent on click carries the decrypted value and a
                            // row bound again still decrypts the encrypted original.
                            val row=HashMap(itemData)
                            row["User"]=SecurityHelper.decryptString(itemData["User"].toString(),SecurityHelper.EncryptType.Account)
                            itemView.findViewById<TextView>(R.id.txtUploadUser).text="${row.get("User")}"
                            // The label and the version are joined, so a row with Version 1.2
                            // shows 版本：1.2.
                            itemView.findViewById<TextView>(R.id.txtVersion).text="版本："+"${itemData.get("Version")}"

                            val cheatItem=itemView.findViewById<ConstraintLayout>(R.id.cheatItem)
                            cheatItem.setOnClickListener {
                                val gson= Gson()
                                // The click adds SaveName, taken from the row's Name, to the
                                // copied row only, so the adapter's data stays unchanged.
                                row["SaveName"]=itemData["Name"].toString()
                                val modelJson=gson.toJson(row)
                                val intent:Intent = Intent(DataHelper.activity, TopupDetailActivity::class.java)
                                intent.putExtra("title","金手指详情");
                                intent.putExtra("model",modelJson);
                                // The tag extra tells the detail screen what kind of item it
                                // shows: 0 for cheats, 1 for saves, 2 for mods.
                                intent.putExtra("tag",0);
                                startActivityForResult(intent,RESULT_CODE_CHEAT);
                            }
                        }
                        .create()
                }
                else if(type==2){
                    gamesList.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
                        .setData(list)
                        .setLayoutId(R.layout.save_item_layout)
                        .addBindView { itemView, itemData ->
                            val imageView=itemView.findViewById<ImageView>(R.id.imgCover)
                            val url=Config.img_Domain+"${itemData.get("CoverPath")}"
                            Glide.with(binding.root.context)
                                .load(url)
                                .placeholder(R.drawable.default_img)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                                .into(imageView)
                            itemView.findViewById<TextView>(R.id.txtTitle).text="${itemData.get("Name")}"
                            itemView.findViewById<TextView>(R.id.txtRemark).text="${itemData.get("Remark")}"
                            // This is the same copy-then-decrypt step as for cheat rows, so the
                            // save detail also receives the decrypted uploader.
                            val row=HashMap(itemData)
                            row["User"]=SecurityHelper.decryptString(itemData["User"].toString(),SecurityHelper.EncryptType.Account)
                            itemView.findViewById<TextView>(R.id.txtUploadUser).text="${row.get("User")}"
                            itemView.findViewById<TextView>(R.id.txtVersion).text="版本："+"${itemData.get("Version")}"

                            val saveItem=itemView.findViewById<ConstraintLayout>(R.id.saveItem)
                            saveItem.setOnClickListener {
                                val gson= Gson()
                                row["SaveName"]=itemData["Name"].toString()
                                val modelJson=gson.toJson(row)
                                val intent:Intent = Intent(DataHelper.activity, TopupDetailActivity::class.java)
                                intent.putExtra("title","存档详情");
                                intent.putExtra("model",modelJson);
                                intent.putExtra("tag",1);
                                startActivityForResult(intent,RESULT_CODE_SAVE);
                            }
                        }
                        .create()
                }
                else if(type==3){
                    gamesList.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
                        .setData(list)
                        .setLayoutId(R.layout.mod_item_layout)
                        .addBindView { itemView, itemData ->
                            val imageView = itemView.findViewById<ImageView>(R.id.imgCover)
                            // The decrypted uploader is used twice, in the screenshot path and in
                            // the label.
                            val uploadUser=SecurityHelper.decryptString(itemData.get("User").toString(), SecurityHelper.EncryptType.Account);
                            val name=itemData.get("Name").toString();
                            var url=""
                            var imgs=itemData.get("Imgs").toString()
                            // When Imgs is a comma-separated list, only its first entry is used.
                            // For example, "a.png,b.png" with uploader u and name m gives the
                            // domain followed by mods/u/m/screens/a.png. When Imgs is empty, the
                            // row falls back to CoverPath.
                            if(imgs.length>0){
                                val img=imgs.split(",")[0]
                                url=Config.img_Domain+"mods"+"/"+uploadUser+"/"+name+"/screens/"+img;
                            }
                            else{
                                url=Config.img_Domain+"${itemData.get("CoverPath")}"
                            }

                            // Unlike the cheat and save covers, mod images are loaded without the
                            // rounded-corner transform.
                            Glide.with(binding.root.context)
                                .load(url)
                                .placeholder(R.drawable.default_img)
                                .into(imageView)

                            itemView.findViewById<TextView>(R.id.txtTitle).text = "${name}"
                            itemView.findViewById<TextView>(R.id.txtRemark).text = "${itemData.get("Remark")}"
                            itemView.findViewById<TextView>(R.id.txtUploadUser).text = "${uploadUser}"

                            val modItem = itemView.findViewById<ConstraintLayout>(R.id.modItem)
                            modItem.setOnClickListener {
                                val gson= Gson()
                                // Here the JSON is built from itemData itself rather than from a
                                // decrypted copy, so its User field is sent as received and no
                                // SaveName is added.
                                val modelJson=gson.toJson(itemData)
                                val intent:Intent = Intent(DataHelper.activity, TopupDetailActivity::class.java)
                                intent.putExtra("title","Mod/补丁详情");
                                intent.putExtra("model",modelJson);
                                intent.putExtra("tag",2);
                                startActivityForResult(intent,RESULT_CODE_MOD);
                            }
                        }
                        .create()
                }

            }
            else{
                // One empty map is added so that the adapter has exactly one row to draw. That row
                // ignores the map and only shows the tips text.
                list.add(HashMap()); //设置默认提示文本的
                gamesList.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
                    .setData(list)
                    .setLayoutId(R.layout.list_norecord_item)
                    .addBindView { itemView, itemData ->
                        var tab=""
                        // The category word is chosen by type; any type other than 0, 2 or 3 falls
                        // through to the cheats word.
                        if(type==2){
                            tab="存档"
                        }
                        else  if(type==3){
                            tab="Mod/补丁"
                        }
                        else if(type==0){
                            tab="游戏"
                        }
                        else {
                            tab="金手指"
                        }
                        // The message tells the user that nothing from the chosen category has
                        // been collected yet.
                        itemView.findViewById<TextView>(R.id.txtTips).text="哎呀，您还没有收藏有 【${tab}】喔 ，快去收藏吧"
                    }
                    .create()
            }
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tab position becomes the new type string; a null tab would store "null", which toInt
        // in LoadCollectDatas cannot parse.
        UserCollectViewModel.tag= tab?.position.toString()
        LoadCollectDatas()
    }

    /**
     * Leaving a tab needs no work, because the next selection reloads the list.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Tapping the current tab again does not reload it; the refresh button does that.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        System.out.println(resultCode)
        // RESULT_CANCELED is the code returned when the detail screen finishes without setting a
        // result, so backing out of a detail page reloads the list for the current tab; other
        // result codes leave it as is.
        if(resultCode==RESULT_CANCELED){
          // This uses the tag that is current on return, so the list reloaded is whichever tab is
          // selected then.
          LoadCollectDatas()
        }
    }
}
