/*
 * Shows the mods in TopupViewModel.mods as a RecyclerView of mod_item_layout rows. Tapping a row
 * opens TopupDetailActivity, passing that mod as JSON together with TopupViewModel.tag. Reaching
 * the bottom of the list raises the page index in TopupViewModel.modConfig, loads that page
 * through TopupViewModel.LoadModsByGameKey, and appends the results to the same list the adapter
 * reads.
 */
package com.velnora.switch51

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.FragmentModBinding
import com.velnora.switch51.ui.topup.TopupViewModel

/**
 * A fragment representing the list of mods.
 */
class ModFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentModBinding.inflate(inflater, container, false)
        val list = binding.modList
        // setData keeps the reference to TopupViewModel.mods, so rows appended to it later are the
        // ones the adapter counts and binds.
        list.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
            .setData(TopupViewModel.mods)
            .setLayoutId(R.layout.mod_item_layout)
            .addBindView { itemView, itemData ->
                val user = itemData["User"].toString()
                val name = itemData["Name"].toString()
                // Imgs holds comma-separated file names. For user u, name n and Imgs
                // "a.jpg,b.jpg", the row loads img_Domain + "mods/u/n/screens/a.jpg".
                val imgs = itemData["Imgs"].toString()
                // The first screenshot stands for the mod; without one, its cover.
                val imgUrl = if (imgs.isNotEmpty()) Config.img_Domain + "mods/$user/$name/screens/" + imgs.split(",")[0]
                else Config.img_Domain + itemData["CoverPath"]
                Glide.with(itemView)
                    .load(imgUrl)
                    .placeholder(R.drawable.default_img)
                    .into(itemView.findViewById<ImageView>(R.id.imgCover))
                itemView.findViewById<TextView>(R.id.txtTitle).text = name
                itemView.findViewById<TextView>(R.id.txtRemark).text = "${itemData["Remark"]}"
                itemView.findViewById<TextView>(R.id.txtUploadUser).text = user
                itemView.findViewById<ConstraintLayout>(R.id.modItem).setOnClickListener {
                    // TopupDetailActivity reads these extras back: model through JsonHelper.getMap
                    // and tag through toString().toInt(). The tag picks the mod fields and the
                    // mods file path.
                    val i = Intent(activity, TopupDetailActivity::class.java)
                    i.putExtra("title", "Mod/补丁详情")
                    i.putExtra("model", Gson().toJson(itemData))
                    i.putExtra("tag", TopupViewModel.tag)
                    startActivity(i)
                }
            }
            .create()

        var listState: Parcelable?
        val listener = BottomRecyclerViewOnScrollerListener()
        listener.setOnLoadMoreListener {
            // pageIndex is read through toString().toInt(), so either a stored Int or a numeric
            // String works. A value of 1 becomes 2, which requests the next page.
            TopupViewModel.modConfig["pageIndex"] = TopupViewModel.modConfig["pageIndex"].toString().toInt() + 1
            TopupViewModel.LoadModsByGameKey {
                TopupViewModel.mods.addAll(it)
                listState = list.layoutManager?.onSaveInstanceState()
                list.layoutManager?.onRestoreInstanceState(listState)
            }
        }
        list.addOnScrollListener(listener)
        return binding.root
    }
}
