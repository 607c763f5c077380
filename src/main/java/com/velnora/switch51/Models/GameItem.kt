/*
 * Builds a game list and a category bar from game records held as string-keyed maps. setGameItem
 * binds each record to a game_item_layout row showing the cover, name, category name, date and
 * download sources, and a tap opens GameDetailActivity with the record as JSON. Category names are
 * looked up in the shared categoryList through GetCategoryName. setGameCateroryItem adds one
 * TextView per category to the fragment's categoryBox; a tap stores that category's ID in
 * HomeViewModel.categoryId, recolors the bar, loads games and rebinds the list through
 * setGameItem.
 */
package com.velnora.switch51.Models

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.velnora.switch51.GameDetailActivity
import com.velnora.switch51.R
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.ui.home.HomeFragment
import com.velnora.switch51.ui.home.HomeViewModel
import java.util.HashMap

/**
 * Holds one game record parsed from JSON into itemMap.
 */
class GameItem(gameJson: String) {
    var homeFragment : HomeFragment? = null
    var itemMap :HashMap<String, Any>? = null

    init {
        this.itemMap = JsonHelper.getMap(gameJson)

    }

    companion object{
        /**
         * Shared by all callers and read by GetCategoryName; while it is null, every category
         * label is empty.
         */
        var categoryList : ArrayList<HashMap<String, Any>>? = null
        fun setGameItem(context: Context,rootView : RecyclerView, items : ArrayList<HashMap<String, Any>>){
            rootView.layoutManager = LinearLayoutManager(context);
            // Replaces any earlier adapter, so each call rebinds the whole list from items.
            rootView.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>().setData(items)
                .setLayoutId(R.layout.game_item_layout)
                .addBindView { itemView, item ->
                    val imgCover = itemView.findViewById<ImageView>(R.id.imgCover)
                    // The "m_" prefix goes before the cover path on the image domain.
                    val imgUrl = "${Config.img_Domain}m_" + item["CoverPath"]
                    Glide.with(context)
                        .load(imgUrl)
                        .placeholder(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                        .into(imgCover)

                    val txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)
                    txtTitle.text = item["Name"].toString()

                    val txtCategory = itemView.findViewById<TextView>(R.id.txtCategory)
                    txtCategory.text = GetCategoryName( item["CategoryId"].toString())

                    val txtUploadUser = itemView.findViewById<TextView>(R.id.txtUploadUser)
                    item["UploadUser"].toString()
                    // The upload-user view shows the creation date as yyyy/MM/dd
                    val createDate = item["CreateDate"].toString()
                    // CreateDate must contain "T"; for example 2021-03-05T10:00:00 keeps
                    // 2021-03-05 and shows as 2021/03/05.
                    val date = createDate.substring(0,createDate.indexOf("T"))
                    txtUploadUser.text = date.replace("-","/")

                    val txtDownloadSource = itemView.findViewById<TextView>(R.id.txtDownloadSource)
                    var source = "度盘"
                    // The second source label is appended only when AliUrl is exactly "Has".
                    if(item["AliUrl"].toString()== "Has") {
                        source += " | 阿里盘"
                    }
                    txtDownloadSource.text = source


                    itemView.setOnClickListener {
                        // The whole row map is serialized with Gson and passed to
                        // GameDetailActivity under the "data" key.
                        val jsonStr = Gson().toJson(item)
                        val intent = Intent(context, GameDetailActivity::class.java);
                        intent.putExtra("data",jsonStr)
                        context.startActivity(intent)
                    }
                }
                .create();
        }

        /**
         * Scans categoryList linearly, so a later entry with the same ID wins. It returns an empty
         * string when the list is null or nothing matches. IDs are compared as strings, so an ID
         * of 3 stored as a Double would read "3.0" and not match "3".
         */
        fun GetCategoryName(id:String): String {
            var cateName = ""
            if(categoryList != null){
                for(i in 0 until categoryList!!.size){
                    val category =categoryList!![i]
                    if(category["ID"].toString() == id) cateName = category["Name"].toString()
                }
            }
            return cateName
        }

        fun setGameCateroryItem(context: Context, items : ArrayList<HashMap<String, Any>>,homeFragment:HomeFragment){
            //加上一个全部的Category
            if(items.isEmpty() || items[0]["ID"].toString().toInt()>-1) {
                val temp = HashMap<String,Any>()
                temp["Name"] = "全部"
                temp["ID"] = -1
                items.add(0,temp)
            }

            for( k in 0 until items.size){
                val txtCate = TextView(context)
                txtCate.text = items[k]["Name"].toString()
                // The tag carries the category ID that the click handler parses back into an Int.
                txtCate.tag = items[k]["ID"].toString()
                txtCate.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
                // The first view, the -1 entry, starts in the selected color.
                txtCate.setTextColor(Color.parseColor(if(k ==0) "#EF4349" else "#BCBCBC"))
                // Height is set in pixels, not sp or dp.
                txtCate.height = 60
                txtCate.setTypeface(Typeface.DEFAULT_BOLD)
                txtCate.setPadding(10,0 ,10 , 0)
                txtCate.setOnClickListener {
                    HomeViewModel.init()
                    HomeViewModel.categoryId = txtCate.tag.toString().toInt()
                    val txtCateView = it as TextView
                    val parent = txtCateView.parent as LinearLayout
                    for(i in 0 until parent.childCount){
                        val view = parent[i]
                        if( view is TextView){
                            // Highlights only the views whose tag matches the new ID and greys all
                            // the others.
                            if(view.tag.toString().toInt() == HomeViewModel.categoryId){
                                view.setTextColor(Color.parseColor("#EF4349"))
                            }else{
                                view.setTextColor(Color.parseColor("#BCBCBC"))
                            }
                        }
                    }
                    LoadingDialog.show(homeFragment.binding.root)

                    // The flag is true only for the -1 entry. Results are appended to
                    // HomeViewModel.games and rebound, and the view scrolls to the top. The catch
                    // also hides the loading dialog, so it never stays open after a failure.
                    homeFragment.homeViewModel?.LoadGamesByPage(HomeViewModel.categoryId == -1){
                        HomeViewModel.games.addAll(it)
                        setGameItem(context,  homeFragment.binding.gamesList,HomeViewModel.games)
                        val scrollView =  homeFragment.binding.nestedView
                        scrollView.scrollTo(0,0)
                        LoadingDialog.hide(homeFragment.binding.root)
                    }?.catch { LoadingDialog.hide(homeFragment.binding.root) }
                }
                homeFragment.binding.categoryBox.addView(txtCate)
            }

        }
    }

}
