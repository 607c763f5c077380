/*
 * Shows InformationViewModel.toolsList in a RecyclerView, one row per map, and opens
 * WebSiteActivity for a tapped row. When the list is scrolled to the bottom, the pageIndex in
 * toolsConfig goes up by one and LoadToolsByPage is called. Its result is appended to the same
 * shared list that the adapter was given, so the new rows appear once notifyDataSetChanged runs.
 */
package com.velnora.switch51

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.adapters.KotlinDataAdapter
import com.velnora.switch51.databinding.FragmentToolsBinding
import com.velnora.switch51.ui.information.InformationViewModel

class ToolsFragment : Fragment() {
    private var _binding: FragmentToolsBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentToolsBinding.inflate(inflater,container,false)
        // The host gets the layout's outer container, which holds this RecyclerView.
        val toolsList = binding.root.findViewById<RecyclerView>(R.id.toolsList)
        // Each row is bound by the lambda below, which sets the title from the map's "Name" entry.
        toolsList.adapter  =  KotlinDataAdapter.Builder<HashMap<String, Any>>()
            .setData(InformationViewModel.toolsList)
            .setLayoutId(R.layout.information_item_01)
            .addBindView { itemview, itemdata->
                itemview.findViewById<TextView>(R.id.tvToolsTitle).text = itemdata["Name"].toString()
                // The click passes "Name" as the title, "Remark" under the "html" key and
                // "DownloadUrl" as is. A missing key becomes the text "null", because toString is
                // called on a null value.
                itemview.setOnClickListener {
                        val title = itemdata["Name"].toString()
                        val url = itemdata["Remark"].toString()
                        val intent = Intent(context,WebSiteActivity::class.java)
                        intent.putExtra("title",title)
                        intent.putExtra("html",url)
                        intent.putExtra("downloadUrl",itemdata["DownloadUrl"].toString())
                        intent.putExtra("can_back","1")
                        startActivity(intent)
                    }

                }
                .create()
        var listState: Parcelable?=null
        toolsList.addOnScrollListener(BottomRecyclerViewOnScrollerListener().apply {
            setOnLoadMoreListener {
                // pageIndex is stored untyped, so it is read back through toString and parsed. For
                // example, 1 becomes 2 before the next page is requested.
                InformationViewModel.toolsConfig["pageIndex"]= Integer.parseInt(InformationViewModel.toolsConfig["pageIndex"].toString())+1
                InformationViewModel.LoadToolsByPage {
                    InformationViewModel.toolsList.addAll(it)
                    // keep the scroll position after appending the next page
                    listState = toolsList.layoutManager?.onSaveInstanceState()
                    toolsList.adapter?.notifyDataSetChanged()
                    toolsList.layoutManager?.onRestoreInstanceState(listState)
                }
            }
        })
        return toolsList.parent as View
    }
}
