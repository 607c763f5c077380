/*
 * Binds banner pages to maps, loading each image with Glide from img_Domain joined with the map's
 * CoverPath and showing default_img until it arrives.
 */
package com.velnora.switch51

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.velnora.switch51.Utils.Config

class TopupBannerAdapter(imgs: ArrayList<HashMap<String, Any>>): BannerImageAdapter<HashMap<String, Any>>(imgs) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: HashMap<String, Any>?,
        position: Int,
        size: Int
    ) {
        // A null data or holder throws here, because of the !! checks.
        val url = Config.img_Domain + data!!["CoverPath"]
        Glide.with(holder!!.itemView).load(url).
                placeholder(R.drawable.default_img).
                into(holder.imageView)
    }
}
