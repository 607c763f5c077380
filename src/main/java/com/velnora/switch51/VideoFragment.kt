/*
 * Builds the video tab: a paged RecyclerView over InformationViewModel.videoList and a strip of
 * label chips above it. Each row shows a title, the part of CreateDate before "T", a rounded cover
 * loaded with Glide, and up to three label tags. Tapping a tag or a chip opens
 * InformationSearchActivity with the label id and "#"-prefixed name. Tapping the row opens
 * WebSiteActivity with a video URL. Scrolling to the bottom raises videoConfig's pageIndex, calls
 * LoadVideosByPage and appends the result to the shared list. The strip holds at most the first
 * ten labels, plus an extra selected-style chip placed first.
 */
package com.velnora.switch51

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.adapters.InformationDataAdapter
import com.velnora.switch51.databinding.FragmentVideosBinding
import com.velnora.switch51.ui.information.InformationViewModel

class VideoFragment : Fragment() {
    private var _binding: FragmentVideosBinding? = null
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
        _binding = FragmentVideosBinding.inflate(inflater,container,false)
        val root = binding.root
        val listview = root.findViewById<RecyclerView>(R.id.videosList)
        listview.adapter = InformationDataAdapter.Builder<HashMap<String, Any>>()
            .setData(InformationViewModel.videoList)
            .addBindView { itemview, itemdata ->
                itemview.findViewById<TextView>(R.id.tvToolsTitle).text = itemdata["Title"].toString()
                // Keeps only the text before the first "T". For example, "XXXXTYYYY" is shown as
                // "XXXX".
                itemview.findViewById<TextView>(R.id.tvDate).text = itemdata["CreateDate"].toString().let {
                    it.substring(0,it.indexOf("T"))
                }
                // The cover URL joins img_Domain, the "VideoCovers/" folder and ImgCover. A
                // missing ImgCover appends the text "null".
                val cover = Config.img_Domain+"VideoCovers/"+itemdata["ImgCover"]
                // default_img is shown until the cover loads. RoundedCorners(10) rounds the
                // corners with a 10-pixel radius.
                Glide.with(this).load(cover).placeholder( R.drawable.default_img).apply(RequestOptions.bitmapTransform(
                    RoundedCorners(10))).into(itemview.findViewById<ImageView>(R.id.imgCover))
                // One listener is shared by the three tag boxes of a row. It reads the label id
                // from the box's tag and sends the box's displayed text, which already starts with
                // "#", as labelName.
                val onTagClick = View.OnClickListener {

                    val label = it as TextView
                    val lid = label.tag.toString()
                    val intent : Intent?= Intent(binding.root.context,InformationSearchActivity::class.java)
                    intent?.apply {
                        putExtra("lid",lid)
                        putExtra("labelName",label.text)
                    }
                    startActivity(intent)

                }

                val labelIds = itemdata["LabelIds"].toString()

                val tagBox1 = itemview.findViewById<TextView>(R.id.tvLabel1)
                val tagBox2 = itemview.findViewById<TextView>(R.id.tvLabel2)
                val tagBox3 = itemview.findViewById<TextView>(R.id.tvLabel3)
                // All three boxes are hidden first so that only label ids with a known name
                // become visible for this row, and none for a row without labels.
                tagBox1.visibility=View.GONE
                tagBox2.visibility=View.GONE
                tagBox3.visibility=View.GONE
                // An empty LabelIds string leaves all boxes hidden. For example, "3,7" splits into
                // ["3","7"], and each id's name is looked up.
                if(labelIds.length>0){
                    val labels = labelIds.split(",")

                    for(i in labels.indices){
                        val label = InformationViewModel.getLabelName(labels[i])

                        if(label.isNotEmpty()){
                            // The box is chosen by the id's position in LabelIds, not by how many
                            // boxes are already shown. If the first id has no name, box 1 stays
                            // hidden while box 2 can still show. Ids after the third are ignored.
                            when(i){
                                0->{
                                    tagBox1.text = "#"+label
                                    tagBox1.visibility = View.VISIBLE
                                    tagBox1.tag = labels[i]
                                    tagBox1.setOnClickListener(onTagClick)

                                }
                                1->{
                                        tagBox2.text = "#"+label
                                        tagBox2.visibility = View.VISIBLE
                                        tagBox2.tag = labels[i]
                                        tagBox2.setOnClickListener(onTagClick)
                                }
                                2->{
                                        tagBox3.text = "#"+label
                                        tagBox3.visibility = View.VISIBLE
                                        tagBox3.tag = labels[i]
                                        tagBox3.setOnClickListener(onTagClick)
                                }
                            }

                        }

                    }
                }
                itemview.setOnClickListener {
                    // ID is parsed to an Int and placed in the vid query parameter. The URL goes
                    // under the "url" extra, whereas the tools list uses "html".
                    val vid = itemdata["ID"].toString().toInt()
                    val url = Config.video_Domain+"video.aspx?vid=${vid}"
                    val intent = Intent(context,WebSiteActivity::class.java)
                    intent.putExtra("url",url)
                    intent.putExtra("can_back","1")

                    startActivity(intent)

                }
            }
            .create()

        var listState: Parcelable?=null
        listview.addOnScrollListener(BottomRecyclerViewOnScrollerListener().apply {
            setOnLoadMoreListener {
                // The page counter is parsed from its stored value and incremented before
                // LoadVideosByPage runs.
                InformationViewModel.videoConfig["pageIndex"]= Integer.parseInt(InformationViewModel.videoConfig["pageIndex"].toString())+1
                InformationViewModel.LoadVideosByPage {
                    InformationViewModel.videoList.addAll(it)
                    // keep the scroll position after appending the next page
                    listState = listview.layoutManager?.onSaveInstanceState()
                    listview.adapter?.notifyDataSetChanged()
                    listview.layoutManager?.onRestoreInstanceState(listState)
                }
            }
        })
        val labels = root.findViewById<LinearLayout>(R.id.tagList)

        // take(10) only limits the index range to min(10, size). Each item is then read from the
        // full labels list and cast to a map.
        for (i in  InformationViewModel.labels.take(10) .indices){
            val item = InformationViewModel.labels[i] as HashMap<String,Any?>
            // Passing container with attachToRoot false gives the chip layout params without
            // attaching it. It is added to the strip by the addView call below.
            val tagItemView = inflater.inflate(R.layout.tag_unselect_layout,container,false)
            val tvLabel = tagItemView.findViewById<TextView>(R.id.tvTagName)
            tvLabel.text = item["LabelName"].toString()
            // The label ID kept in the view's tag is what the click handler sends as "lid".
            tagItemView.tag = item["ID"].toString()
            tagItemView.setOnClickListener {
                val tag = it.tag.toString()
                val tvLabel = it.findViewById<TextView>(R.id.tvTagName)
                val intent : Intent?= Intent(binding.root.context,InformationSearchActivity::class.java)
                intent?.apply {
                    putExtra("lid",tag)
                    // Chips show the bare name, so the "#" is added here to match the row tags'
                    // labelName.
                    putExtra("labelName","#${tvLabel.text}")
                }
                startActivity(intent)
            }
            labels.addView(tagItemView)
        }


        //AddTag all;
        val tagUnSelectAll = inflater.inflate(R.layout.tag_unselect_layout, container, false);
        val allTvTag = tagUnSelectAll.findViewById<TextView>(R.id.tvTagName)
        val allTagBox = tagUnSelectAll.findViewById<ConstraintLayout>(R.id.tagBox)
        // The extra chip is styled as selected: selected background, tag_cur icon and white text.
        allTagBox.setBackgroundResource(R.drawable.tag_item_selected_background)
        val allImg = tagUnSelectAll.findViewById<ImageView>(R.id.imageView22)
        allImg.setImageResource(R.drawable.tag_cur)
        allTvTag.setTextColor(Color.parseColor("#ffffff"));
        allTvTag.text  = "全部";
        // It is inserted at index 0, so it comes before the label chips. It gets no tag and no
        // click listener.
        labels.addView(tagUnSelectAll,0);

        return root
    }

    companion object {
        const val ARG_COLUMN_COUNT = "column-count"

        /**
         * newInstance stores columnCount in the fragment's arguments under ARG_COLUMN_COUNT.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            VideoFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
