/*
 * Lists the videos tagged with one label, whose id and display name arrive as the intent extras
 * "lid" and "labelName". After the view binding is set, a loading indicator is shown and
 * InformationViewModel.LoadVideosByLabelId is asked for the rows. Its callback builds an
 * InformationDataAdapter whose bind step fills each row's title, date, cover and up to three label
 * chips, then hides the indicator. Tapping a row opens WebSiteActivity on that video's page.
 */
package com.velnora.switch51

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.adapters.InformationDataAdapter
import com.velnora.switch51.databinding.ActivityInformationSearchBinding
import com.velnora.switch51.ui.information.InformationViewModel

class InformationSearchActivity : AppCompatActivity() {

    /**
     * Set at the start of onCreate and used afterwards for every view lookup, so nothing may touch
     * it before onCreate runs.
     */
    lateinit var binding: ActivityInformationSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInformationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { onBackPressed() }

        val rvList = binding.videosList
        val bundle = intent.extras

        // A null bundle or a missing extra becomes the text "null" here, since toString is called
        // on the nullable result.
        binding.tvLabelName.text = bundle?.get("labelName").toString()

        val labelID = bundle?.get("lid").toString()

        // The id went through toString, so an absent "lid" arrives as the literal string "null";
        // in that case nothing is loaded and the list stays empty.
        if (labelID != "null"){
            LoadingDialog.show(binding.root)
            InformationViewModel.LoadVideosByLabelId(labelID) {

                rvList.adapter = InformationDataAdapter.Builder<HashMap<String, Any>>()
                    .setData(it)
                    .isNormalShow(true)
                    .addBindView { itemView, itemData ->
                        //填充资料
                        itemView.findViewById<TextView>(R.id.tvToolsTitle).text = itemData["Title"].toString()
                        itemView.findViewById<TextView>(R.id.tvDate).apply {
                            val date = itemData["CreateDate"].toString()
                            // Keeps only the part before the first "T" of a timestamp shaped like
                            // "yyyy-MM-ddThh:mm:ss", leaving just the day portion.
                            val newDate = date.substring(0, date.indexOf("T"))

                            text = newDate
                        }

                        // The cover URL is the image domain, then the fixed folder "VideoCovers/",
                        // then the row's ImgCover file name.
                        val cover = Config.img_Domain + "VideoCovers/" + itemData["ImgCover"]
                        val imgView = itemView.findViewById<ImageView>(R.id.imgCover)
                        Glide.with(this).load(cover)
                            .placeholder(R.drawable.default_img)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                            .into(imgView)

                        val labelIds = itemData["LabelIds"].toString()

                        // Every label view is hidden first, so a recycled row shows only its own labels.
                        listOf(R.id.tvLabel1, R.id.tvLabel2, R.id.tvLabel3).forEach { itemView.findViewById<View>(it).visibility = View.GONE }
                        //绑定标签
                        if (labelIds.isNotEmpty()){
                            // LabelIds is a comma-separated id list. For "4,7,9,12" the three
                            // chips show the names of ids 4, 7 and 9, and id 12 falls through the
                            // when without being shown. Each chip's tag keeps the raw id.
                            val labels = labelIds.split(",")
                            for (i in labels.indices){
                                val label = InformationViewModel.getLabelName(labels[i])
                                when {
                                    i == 0 -> {
                                        itemView.findViewById<TextView>(R.id.tvLabel1).apply {
                                            text = "#$label"
                                            visibility = View.VISIBLE
                                            tag = labels[i]
                                        }
                                    }
                                    i == 1 -> {
                                        itemView.findViewById<TextView>(R.id.tvLabel2).apply {
                                            text = "#$label"
                                            visibility = View.VISIBLE
                                            tag = labels[i]
                                        }
                                    }
                                    i == 2 -> {
                                        itemView.findViewById<TextView>(R.id.tvLabel3).apply {
                                            text = "#$label"
                                            visibility = View.VISIBLE
                                            tag = labels[i]
                                        }
                                    }
                                }
                            }
                        }

                        itemView.setOnClickListener {

                            // The row ID is parsed as an integer and appended as the vid query
                            // parameter of the video page address.
                            val vID = itemData["ID"].toString().toInt()
                            val url = Config.video_Domain + "video.aspx?vid=" + vID
                            val context: Context = this.binding.root.context
                            val intent = Intent(context, WebSiteActivity::class.java);
                            intent.putExtra("url", url);
                            // The "can_back" extra, set to "1", is passed to WebSiteActivity
                            // together with the url.
                            intent.putExtra("can_back", "1")
                            this.startActivity(intent)
                        }

                    }
                    .create()
                // Hiding runs inside the callback after the adapter is set, so the indicator stays
                // up for the whole load.
                LoadingDialog.hide(binding.root)
            }
        }

    }
}
