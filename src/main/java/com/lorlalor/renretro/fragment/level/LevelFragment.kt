/*
 * Shows a scrollable list of levels for the level number passed as a navigation argument, hides
 * the host's navigation view, and pops the back stack when the close button is tapped.
 * onCreateView stores the argument in currentLevel before onViewCreated builds the adapter from
 * it. onViewCreated then starts a score fetch. The fetch's callback reads the cached score and,
 * while the fragment is live, fills the adapter and progress bar and scrolls to the current level.
 * The host activity must implement NavigationViewController.
 */
package com.lorlalor.renretro.fragment.level

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.ui.adapters.LevelsAdapter
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject

class LevelFragment : BaseFragment() {

    private var levelsAdapter: LevelsAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    var navigationViewController: NavigationViewController? = null
    private var currentLevel = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context does not implement
        // NavigationViewController.
        this.navigationViewController = context as NavigationViewController
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_level, container, false)
        val safeArgs: LevelFragmentArgs by navArgs()
        val level = safeArgs.level
        Log.printLevel("safe: " + safeArgs.level)
        // This must be set here, before onViewCreated passes it to LevelsAdapter.
        currentLevel = level
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.navigationViewController?.hide("level onviewcreate")
        levelsAdapter = LevelsAdapter(currentLevel, baseContext)
        mLayoutManager = LinearLayoutManager(baseContext)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = levelsAdapter
        val close = requireView().findViewById<Button>(R.id.close)
        val background = close.background
        background.level = 3
        requireView().findViewById<Button>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If popping fails with IllegalArgumentException, the error is logged under the
                // fragment's name and the screen stays open instead of crashing.
                try {
                    findNavController().popBackStack()
                } catch (iae: IllegalArgumentException) {
                    Log.d("NavigationError", "${this@LevelFragment.name()}: ${iae.localizedMessage}")
                }
            }
        })
        // The cached score is read once the fetch answers; a failed fetch leaves the cached one.
        baseContext.globalsX.fetchScore { fetchUserScore() }
    }

    override fun getIndex(): Int {
        return 1251251
    }


    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun name(): String {
        return "view_levels"
    }

    private fun fetchUserScore() {
        // The fetch can answer after the view is gone, and requireView() in initScore would then
        // throw.
        if (isFragmentLive) {
            // When no score is cached, the list and progress bar keep whatever they already show.
            UserObject.getScore()?.apply {
                initScore(this)
            }
        }
    }

    private fun initScore(score: Score) {
        // The safe call skips the update while levelsAdapter is still null, which is the case
        // before onViewCreated runs.
        levelsAdapter?.replace(score.levels)
        (requireView().findViewById<BIDProgressBar>(R.id.viewProgressBar)).setData(score)
        // The position counts back from the end of the list. For example, with 10 levels and
        // currentLevel 3, pos = 10 - 3 = 7.
        val pos = score.levels.size - currentLevel
        requireView().findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(pos)

    }

}
