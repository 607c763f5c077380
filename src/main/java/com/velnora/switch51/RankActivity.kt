/*
 * Shows a ranked game list split into tabs, keeping the list, page number, selected tab and
 * per-tab key in RankViewModel's companion so they outlive the activity. onCreate picks the
 * starting tab from the "goTag" extra, fetches only the first time the screen opens
 * (isFistLoad_Rank) and otherwise redraws the cached games. Tabs 0 and 1 load through
 * GetGamesByTag in one request, while tabs 2 to 4 set nameKey and load pages through
 * LoadGamesByPage. Further pages are fetched as the list is scrolled to its end. needLoad is
 * cleared around programmatic tab selection so onTabSelected does not start a second load.
 */
package com.velnora.switch51

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.drake.net.scope.NetCoroutineScope
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Utils.Config.isFistLoad_Rank
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.databinding.FragmentRankBinding
import com.velnora.switch51.ui.rank.RankViewModel
import com.velnora.switch51.ui.rank.RankViewModel.Companion.nameKey
import com.velnora.switch51.ui.rank.RankViewModel.Companion.needLoad
import com.velnora.switch51.ui.rank.RankViewModel.Companion.tag
import kotlinx.coroutines.cancel

class RankActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener  {
    lateinit var binding: FragmentRankBinding
    var rankViewModel: RankViewModel? = null
    // The request in flight; a tab switch cancels it, so the old tab's games are not added.
    var loading: NetCoroutineScope? = null

    /**
     * Runs both for user tab switches and for the select() calls in onCreate, which hold needLoad
     * false so only real switches reload. The tab's position becomes tag, which the load-more
     * listener reads as well.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tag = tab?.position.toString();
        if(needLoad){
            LoadingDialog.show(binding.root)
            // The shared list is emptied before any new load, so a tab switch replaces the cached
            // games instead of appending to them, starting again from the first page.
            if(RankViewModel.games.size>0)
                RankViewModel.games.clear();
            RankViewModel.pageIndex = 1
            loading?.cancel()
            when(tag){
                "0","1"->{
                    loading = rankViewModel!!.GetGamesByTag { games ->
                        RankViewModel.games.addAll(games)
                        println(RankViewModel.games)
                        GameItem.setGameItem(binding.root.context, binding.gamesList, games)
                        LoadingDialog.hide(binding.root)
                    }
                }
                "2","3","4"->{
                    // Each of tabs 2 to 4 maps to its own fixed nameKey for LoadGamesByPage. In
                    // this branch tag is always 2, 3 or 4, so the empty-string case is not
                    // reached.
                    nameKey = when (tag.toInt()) {
                        2 ->
                            "中文"
                        3 ->
                            "英文"
                        4 ->
                            "日文"

                        else -> ""
                    }
                    loading = rankViewModel!!.LoadGamesByPage(false){ games ->
                        RankViewModel.games.addAll(games)
                        GameItem.setGameItem(binding.root.context, binding.gamesList, games)
                        LoadingDialog.hide(binding.root)
                    }
                }
                else->{
                }
            }

        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rankTab = binding.rankTab
        rankTab.addOnTabSelectedListener(this)

        // The extra is stored through toString, and later tag.toInt() calls expect it to hold a
        // tab position. Without the extra, the companion's existing tag is kept.
        val bundle = intent?.extras
        bundle?.get("goTag")?.let {
            tag = it.toString()
        }
        rankViewModel = ViewModelProvider(this).get(RankViewModel::class.java)
        val activity = binding.gamesList.context
        val root = binding.root
        // Only the first opening fetches. Tags 0 and 1 use the single tag request, and higher tags
        // use the paged one.
        if(isFistLoad_Rank){
            LoadingDialog.show(root)
            // A new tab starts its own list from the first page.
            RankViewModel.games.clear()
            RankViewModel.pageIndex = 1
            if(tag.toInt()<=1){
                loading = rankViewModel!!.GetGamesByTag{ games ->
                    RankViewModel.games.addAll(games)
                    GameItem.setGameItem(activity, binding.gamesList, games)
                    LoadingDialog.hide(root)
                }
            }
            else{
                nameKey = when (tag.toInt()) {
                    2 ->
                        "中文"
                    3 ->
                        "英文"
                    4 ->
                        "日文"

                    else -> ""
                }
                loading = rankViewModel!!.LoadGamesByPage(false){ games ->
                    RankViewModel.games.addAll(games)
                    GameItem.setGameItem(binding.root.context, binding.gamesList, games)
                    LoadingDialog.hide(binding.root)
                }
            }

            // Select the tab without a second load
            needLoad = false
            val tab = rankTab.getTabAt(tag.toInt());
            tab?.select()
            needLoad = true
            // Cleared so any later onCreate takes the else branch and reuses RankViewModel.games
            // instead of fetching again.
            isFistLoad_Rank = false
        }
        else{
            // Select the tab without reloading, then show the cached games
            needLoad = false
            val tab = rankTab.getTabAt(tag.toInt());
            tab?.select()
            GameItem.setGameItem(activity, binding.gamesList, RankViewModel.games)
            LoadingDialog.hide(root)
            needLoad = true
        }
        var recyclerViewState: Parcelable? = null
        recyclerViewState = binding.gamesList.layoutManager?.onSaveInstanceState();
        val listener = BottomRecyclerViewOnScrollerListener()
        // Only paged tabs (tag above 1) load more, because tags 0 and 1 receive their whole list
        // in one request. pageIndex is raised before the request, so the first scroll to the end
        // asks for page 2, then 3, and so on.
        listener.setOnLoadMoreListener {
            if(tag.toInt()>1) {
                LoadingDialog.show(root)
                RankViewModel.pageIndex++;
                loading = rankViewModel!!.LoadGamesByPage(false) { games ->
                    RankViewModel.games.addAll(games)
                    // setGameItem is given the whole accumulated list, not just the new page. The
                    // scroll state is saved just before and restored after, so the list keeps its
                    // place instead of jumping to the top.
                    recyclerViewState = binding.gamesList.layoutManager?.onSaveInstanceState()
                    GameItem.setGameItem(activity, binding.gamesList, RankViewModel.games)
                    binding.gamesList.layoutManager?.onRestoreInstanceState(recyclerViewState)
                    LoadingDialog.hide(root)
                }
            }

        }
        binding.gamesList.addOnScrollListener(listener)
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }
}
