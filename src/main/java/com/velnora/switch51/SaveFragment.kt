/*
 * Shows the list held in TopupViewModel.saves as cards with a Glide-loaded cover, title, remark,
 * uploader and version. Tapping a card turns its map into JSON with Gson and opens
 * TopupDetailActivity with that JSON, a title and TopupViewModel.tag. When the scroll listener
 * fires its load-more callback, pageIndex in TopupViewModel.saveConfig goes up by one, the next
 * page for TopupViewModel.nameKey is loaded and appended to the same list the adapter was built
 * on.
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
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.FragmentSaveBinding
import com.velnora.switch51.ui.topup.TopupViewModel

/**
 * A fragment representing a list of Items.
 */
class SaveFragment : Fragment() {

    /**
     * Stays 2 when no arguments are set.
     */
    private var columnCount = 2

    private var _binding: FragmentSaveBinding? = null

    /**
     * The !! throws if the binding is read before onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the bundle lacks the key.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding inflates its own copy of the layout; the view returned and filled is root,
        // and binding only supplies a context for Glide.
        _binding = FragmentSaveBinding.inflate(inflater, container, false);
        var root=inflater.inflate(R.layout.fragment_save, container, false)
        // Set the adapter
        val view = root.findViewById<RecyclerView>(R.id.saveList)

        // The adapter reads TopupViewModel.saves itself, so later appends go into the list it
        // shows.
        view.adapter= KotlinDataAdapter.Builder<HashMap<String, Any>>()
                    .setData(TopupViewModel.saves)
                    .setLayoutId(R.layout.save_item_layout)
                    .addBindView{itemView,itemData->
                        val imgView=itemView.findViewById<ImageView>(R.id.imgCover)
                        // For a CoverPath of "a/1.jpg" the URL is img_Domain followed by
                        // "m_a/1.jpg"; a missing key gives "m_null".
                        var imgUrl=Config.img_Domain+"m_"+itemData["CoverPath"]
                        Glide.with(binding.root.context)
                            .load(imgUrl)
                            .placeholder(R.drawable.default_img)
                            .into(imgView)
                        val txtTitle=itemView.findViewById<TextView>(R.id.txtTitle)
                        // A missing key shows as the text "null", and the same holds for the
                        // fields below.
                        txtTitle.text=itemData["SaveName"].toString();
                        val txtRemark=itemView.findViewById<TextView>(R.id.txtRemark)
                        txtRemark.text=itemData["Remark"].toString();
                        val txtUploadUser=itemView.findViewById<TextView>(R.id.txtUploadUser)
                        txtUploadUser.text=itemData["User"].toString();
                        val txtVersion=itemView.findViewById<TextView>(R.id.txtVersion)
                        txtVersion.text="版本："+itemData["Version"]
                        val saveItem=itemView.findViewById<ConstraintLayout>(R.id.saveItem);
                        saveItem.setOnClickListener {
                            val content=itemData
                            // The whole item map, every key included, is serialised for the detail
                            // screen.
                            val modelJson=Gson().toJson(content)
                            val intent = Intent(activity, TopupDetailActivity::class.java)
                            intent.putExtra("title","存档详情");
                            intent.putExtra("model",modelJson);
                            intent.putExtra("tag",TopupViewModel.tag)
                            startActivity(intent)
                        }
                    }
                    .create()
        var listState: Parcelable? = null
        var listener= BottomRecyclerViewOnScrollerListener();
        listener.setOnLoadMoreListener {
            // pageIndex is parsed from its string form, so a stored 1 becomes 2 before the next
            // page is requested.
            TopupViewModel.saveConfig["pageIndex"]= TopupViewModel.saveConfig["pageIndex"].toString().toInt()+1
            TopupViewModel.LoadSavesByPage(TopupViewModel.nameKey){
                TopupViewModel.saves.addAll(it)
                // Saving and then restoring the layout manager state is meant to keep the scroll
                // position after the append.
                listState = view.layoutManager?.onSaveInstanceState()
                view?.layoutManager?.onRestoreInstanceState(listState)
            }
        }
        view.addOnScrollListener(listener);
        return root;
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            SaveFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }



}
