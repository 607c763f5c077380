/*
 * Shows a ranked game list in a RecyclerView, with a tab bar choosing the category. Tabs 0 and 1
 * fetch by tag in one request. Tabs 2 to 4 set a language key and fetch page by page, and
 * scrolling to the bottom loads the next page. The games, selected tab, page index and needLoad
 * flag are read through RankViewModel itself rather than the instance, so they outlive the view.
 * Only the first creation fetches; later ones re-show the kept list. Result callbacks add to that
 * shared list before checking whether the view still exists.
 */
package com.velnora.switch51.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.scope.NetCoroutineScope
import com.google.android.material.tabs.TabLayout
import com.velnora.switch51.Listeners.BottomRecyclerViewOnScrollerListener
import com.velnora.switch51.Models.GameItem
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.Utils.LoadingDialog
import com.velnora.switch51.databinding.FragmentRankBinding
import kotlinx.coroutines.cancel

/**
 * Registers itself on its own tab bar, so every tab change runs onTabSelected.
 */
class RankFragment : Fragment(), TabLayout.OnTabSelectedListener {
    var rankViewModel: RankViewModel? = null
    // The request in flight; a tab switch cancels it, so the old tab's games are not added.
    var loading: NetCoroutineScope? = null
    private var _binding: FragmentRankBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the callbacks test _binding instead,
     * since this getter throws once the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rankViewModel =
            ViewModelProvider(this).get(RankViewModel::class.java)

        _binding = FragmentRankBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val context = binding.gamesList.context
        binding.rankTab.addOnTabSelectedListener(this)

        // This flag is set false just after the first request starts, so later creations take the
        // else branch and reuse RankViewModel.games.
        if (Config.isFistLoad_Rank) {
            LoadingDialog.show(root)
            loading = rankViewModel!!.GetGamesByTag {
                RankViewModel.games.addAll(it)
                // The view may be gone by the time the answer comes; the games are kept for the next.
                if (_binding == null) return@GetGamesByTag
                GameItem.setGameItem(context, binding.gamesList, it)
                LoadingDialog.hide(root)
            }
            Config.isFistLoad_Rank = false
        } else {
            // Restore the previously selected tab without triggering a reload
            RankViewModel.needLoad = false
            // select() calls onTabSelected, which with needLoad false only records the tag;
            // needLoad is set back to true after the list is shown.
            binding.rankTab.getTabAt(RankViewModel.tag.toInt())?.select()
            GameItem.setGameItem(context, binding.gamesList, RankViewModel.games)
            LoadingDialog.hide(root)
            RankViewModel.needLoad = true
        }

        var recyclerViewState = binding.gamesList.layoutManager?.onSaveInstanceState()
        var listener = BottomRecyclerViewOnScrollerListener()
        listener.setOnLoadMoreListener {
            // Tabs 0 and 1 have no further pages, so reaching the bottom there does nothing.
            when (RankViewModel.tag.toInt()) {
                0, 1 -> {}
                else -> {
                    LoadingDialog.show(root)
                    // Advanced before the request; after tab 2's first page, pageIndex 1 becomes 2
                    // for the next call.
                    RankViewModel.pageIndex += 1
                    loading = rankViewModel!!.LoadGamesByPage(false) {
                        RankViewModel.games.addAll(it)
                        if (_binding == null) return@LoadGamesByPage
                        // The scroll position is saved and restored around the rebuild with all
                        // games, so the user stays where they were.
                        recyclerViewState =
                            binding.gamesList.layoutManager?.onSaveInstanceState()
                        GameItem.setGameItem(
                            context,
                            binding.gamesList,
                            RankViewModel.games
                        )
                        binding.gamesList.layoutManager?.onRestoreInstanceState(
                            recyclerViewState
                        )
                        LoadingDialog.hide(root)
                    }
                }
            }

        }
        binding.gamesList.addOnScrollListener(listener)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Lets callbacks that arrive later see the view is gone and only store their games.
        _binding = null
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives the string "null", which matches no branch below, so no request starts.
        RankViewModel.tag = tab?.position.toString()
        if (RankViewModel.needLoad) {
            LoadingDialog.show(binding.root)
            if (RankViewModel.games.size > 0) {
                RankViewModel.games.clear()
            }
            // Each tab starts again from its first page.
            RankViewModel.pageIndex = 1
            // Cancelled before the new request is assigned, so only one load writes to the list at
            // a time.
            loading?.cancel()
            when (RankViewModel.tag) {
                "0", "1" -> {
                    loading = rankViewModel!!.GetGamesByTag {
                        RankViewModel.games.addAll(it)
                        if (_binding == null) return@GetGamesByTag
                        println(RankViewModel.games)
                        GameItem.setGameItem(binding.root.context, binding.gamesList, it)
                        LoadingDialog.hide(binding.root)
                    }
                }
                "2", "3", "4" -> {
                    // Set before LoadGamesByPage runs, with pageIndex already reset to 1 for this
                    // tab.
                    RankViewModel.nameKey = when (RankViewModel.tag) {
                        "2" -> "中文"
                        "3" -> "英文"
                        "4" -> "日文"
                        else -> ""
                    }

                    loading = rankViewModel!!.LoadGamesByPage(false) {
                        RankViewModel.games.addAll(it)
                        if (_binding == null) return@LoadGamesByPage
                        println(RankViewModel.games)
                        // Only this page's items are shown, because the list was cleared above.
                        GameItem.setGameItem(binding.root.context, binding.gamesList, it)
                        LoadingDialog.hide(binding.root)
                    }
                }
            }
        }
    }

    /**
     * Unselecting or reselecting a tab does nothing; tapping the current tab again does not reload
     * it.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
