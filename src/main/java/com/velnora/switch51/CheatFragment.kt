/*
 * Shows cheat entries from the shared TopupViewModel.cheats list, each a string-keyed map, in a
 * vertical staggered grid whose column count comes from the fragment arguments. Each cell fills a
 * rounded cover image and text fields from its map. Tapping a cell serialises the whole map to
 * JSON and opens TopupDetailActivity with it. When the scroll listener asks for more, the fragment
 * bumps pageIndex in TopupViewModel.cheatConfig, calls TopupViewModel.LoadCheatsByPage and appends
 * the returned items to the same shared list. Create it through newInstance so the column count
 * argument is set.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.FragmentCheatBinding
import com.velnora.switch51.ui.topup.TopupViewModel

/**
 * A fragment representing a list of Items.
 */
class CheatFragment : Fragment() {

    /**
     * Used as is when the fragment has no arguments bundle.
     */
    private var columnCount = 2

    private var _binding: FragmentCheatBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If a bundle exists but lacks this key, getInt returns 0 instead of keeping the
            // default of 2.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This binding is only used for its root's context in the Glide call below; the grid
        // itself comes from the separate inflate on the next line.
        _binding = FragmentCheatBinding.inflate(inflater,container,false)
        val view = inflater.inflate(R.layout.fragment_cheat, container, false)
        val list = view.findViewById<RecyclerView>(R.id.cheatList).apply {
            layoutManager = StaggeredGridLayoutManager(columnCount,StaggeredGridLayoutManager.VERTICAL)
        }
        // The adapter is built over the shared TopupViewModel.cheats list, the same list that
        // load-more appends to.
        list.adapter = KotlinDataAdapter.Builder<HashMap<String, Any>>()
            .setData(TopupViewModel.cheats)
            .setLayoutId(R.layout.cheat_item_layout)
            .addBindView {itemView, itemData ->
                val image = itemView.findViewById<ImageView>(R.id.imgCover)
                // Cover URL is the image domain, then "m_", then CoverPath; e.g. CoverPath
                // "a/b.jpg" gives img_Domain + "m_a/b.jpg".
                val ImgPath = Config.img_Domain + "m_" + itemData["CoverPath"]
                // The placeholder shows until the image arrives, and corners are rounded with a
                // 30-pixel radius.
                Glide.with(binding.root.context)
                    .load(ImgPath)
                    .placeholder(R.drawable.default_img)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(image)
                val title = itemView.findViewById<TextView>(R.id.txtTitle)
                // String templates turn a missing key into the text "null" rather than failing.
                title.text = "${itemData["SaveName"]}"
                val remark = itemView.findViewById<TextView>(R.id.txtRemark)
                remark.text = "${itemData["Remark"]}"
                val uploadUser = itemView.findViewById<TextView>(R.id.txtUploadUser)
                uploadUser.text = "${itemData["User"]}"
                val version = itemView.findViewById<TextView>(R.id.txtVersion)
                version.text = "版本：${itemData["Version"]}"
                val cheatItem = itemView.findViewById<ConstraintLayout>(R.id.cheatItem)
                cheatItem.setOnClickListener {
                    // Gson turns the map into a string so it can travel as an intent extra, sent
                    // under "model" along with a title and TopupViewModel.tag.
                    val json = Gson().toJson(itemData)
                    val i = Intent(activity,TopupDetailActivity::class.java)
                    i.putExtra("title","金手指详情")
                    i.putExtra("model",json)
                    i.putExtra("tag", TopupViewModel.tag)
                    startActivity(i)
                }
            }
            .create()

        var recyclerViewState: Parcelable?
        val mBottomScrollerListener = BottomRecyclerViewOnScrollerListener()
        mBottomScrollerListener.setOnLoadMoreListener {
            // pageIndex is stored as Any, so it goes through toString() before toInt(); e.g. a
            // stored 3 becomes 4 and is written back before the next page is requested.
            val pageIndex = (TopupViewModel.cheatConfig["pageIndex"].toString()).toInt() + 1
            TopupViewModel.cheatConfig["pageIndex"] = pageIndex
            TopupViewModel.LoadCheatsByPage(TopupViewModel.nameKey){
                TopupViewModel.cheats.addAll(it)
                // The layout manager state is saved and then restored at once, so the scroll
                // position is kept after the list grows.
                recyclerViewState = list.layoutManager?.onSaveInstanceState()
                list.layoutManager?.onRestoreInstanceState(recyclerViewState)
            }
        }

        list.addOnScrollListener(mBottomScrollerListener)
        return list
    }


    companion object {
        const val ARG_COLUMN_COUNT = "column-count"
        /**
         * Lets Java callers write CheatFragment.newInstance(n) without going through Companion.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            CheatFragment().apply {
                // The arguments bundle survives fragment recreation, and onCreate reads the column
                // count back from it.
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
