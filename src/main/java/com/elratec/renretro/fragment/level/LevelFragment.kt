/*
 * Shows the user's levels in a vertical RecyclerView, opened at a level passed in the navigation
 * arguments. When the view is created, it hides the host's navigation view and builds a
 * LevelsAdapter around the current level. It then reads the score held by UserObject. When a score
 * exists, it fills the adapter and progress bar and scrolls to the current level's row. The close
 * button pops the back stack.
 */
package com.elratec.renretro.fragment.level

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentLevelBinding
import com.elratec.renretro.extentions.setBackgroundLevel
import com.elratec.renretro.extentions.setOnSafeClickListener
import com.elratec.renretro.model.user.Score
import com.elratec.renretro.ui.adapters.LevelsAdapter
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.autoCleared

class LevelFragment : BaseFragment() {

    private var binding: FragmentLevelBinding by autoCleared()
    private var levelsAdapter: LevelsAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    var navigationViewController: NavigationViewController? = null
    private var currentLevel = 1

    override fun name(): String {
        return "view_levels"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host activity implements
        // NavigationViewController.
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLevelBinding.inflate(inflater, container, false)
        navigationViewController?.hide("level onviewcreate")
        // The level is read before the adapter is built because the adapter and the later scroll
        // position both depend on it.
        currentLevel =
            navArgs<LevelFragmentArgs>().value.level

        levelsAdapter = LevelsAdapter(currentLevel, baseContext)
        mLayoutManager = LinearLayoutManager(baseContext)
        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.adapter = levelsAdapter
        binding.close.setBackgroundLevel(3)
        binding.close.setOnSafeClickListener {
            // A failed navigation is logged under the screen name instead of crashing.
            try {
                findNavController().popBackStack()
            } catch (e: IllegalArgumentException) {
                Log.d("NavigationError", "${name()}: ${e.localizedMessage}")
            }
        }
        // This runs last so the adapter and binding it uses already exist.
        fetchUserScore()
        return binding.root

    }

    private fun fetchUserScore() {
        // Nothing loads if the fragment is not live, and a null score leaves the list empty.
        if (isFragmentLive) {
            val score = UserObject.getScore()
            score?.let { initScore(it) }
        }
    }

    private fun initScore(score: Score) {
        levelsAdapter?.replace(score.levels)
        binding.viewProgressBar.setData(score)
        // Scroll to the row of the current level
        val position = score.levels.size - currentLevel
        // The index counts back from the end of the list: with 10 levels and currentLevel 3 it is
        // 10 - 3 = 7.
        binding.recyclerview.scrollToPosition(position)
    }
}
