/*
 * Shows saved-game covers in a RecyclerView through KotlinDataAdapter. Each row of
 * save_item_layout loads only the cover image, using the same URL scheme as the game list.
 */
package com.velnora.switch51.Models

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velnora.switch51.R
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.JsonHelper
import com.velnora.switch51.adapters.KotlinDataAdapter
import java.util.HashMap

/**
 * Holds one saved record parsed from JSON into itemMap.
 */
class SaveItem(gameJson: String) {
    var itemMap :HashMap<String, Any>? = null

    init {
        this.itemMap = JsonHelper.getMap(gameJson)

    }

    companion object{
        fun setSaveItem(context: Context, rootView : RecyclerView, items : ArrayList<HashMap<String, Any>>){
            rootView.layoutManager = LinearLayoutManager(context);
            // Each call sets a fresh layout manager and adapter over items.
            rootView.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>().setData(items)
                .setLayoutId(R.layout.save_item_layout)
                .addBindView { itemView, item ->
                    val imgCover = itemView.findViewById<ImageView>(R.id.imgCover)
                    // The cover URL is the image domain plus "m_" plus CoverPath; while the image
                    // loads, and if the load fails, default_img is shown.
                    val imgUrl = "${Config.img_Domain}m_" + item["CoverPath"]
                    Glide.with(context)
                        .load(imgUrl)
                        .placeholder(R.drawable.default_img)
                        .into(imgCover)

                }
                .create();
        }

    }

}
