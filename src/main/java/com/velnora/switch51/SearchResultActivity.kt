/*
 * Shows search results for a name passed in the launching intent. It titles the screen with that
 * name, resets the shared HomeViewModel state and stores the name as its filter, then asks the
 * view model for a page of games. The callback fills the list or shows the empty view, and hides
 * the loading dialog in either case.
 */
package com.velnora.switch51

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.databinding.ActivitySearchResultBinding
import com.velnora.switch51.ui.home.HomeViewModel

class SearchResultActivity : AppCompatActivity() {

    internal lateinit var  binding: ActivitySearchResultBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        binding = ActivitySearchResultBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val context =  binding.root.context
        val nameKey =intent.getStringExtra("nameKey").toString()
        binding.txtTitle.text = "搜索结果 -> $nameKey"
        binding.btnBack.setOnClickListener{
            onBackPressed()
        }

        // With no search name, the request is not made and the loading dialog is never shown.
        if (nameKey.isNotEmpty()) {
            LoadingDialog.show(binding.root)
            HomeViewModel.init();
            HomeViewModel.nameKey = nameKey
            model.LoadGamesByPage(false) {  itemDataList ->
                if (itemDataList.size > 0) {

                    GameItem.setGameItem(context, binding.gamesList, itemDataList)
                    binding.noRecordsView.visibility = View.GONE
                }else {
                    // An empty result hides the whole game box, not only the list, so only the
                    // no-records view remains.
                    binding.noRecordsView.visibility = View.VISIBLE
                    binding.gameBox.visibility = View.GONE
                }
                LoadingDialog.hide(binding.root)
            }
        }
    }
}
