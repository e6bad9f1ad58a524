/*
 * Gives the navigation action that leads from the topics tab screen to the avatar screen, with no
 * arguments.
 */
package com.elratec.renretro.fragment.topics;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class TopicTabFragmentktDirections {
  private TopicTabFragmentktDirections() {
  }

  public static NavDirections actionTopicsTabFragmentToAvatarV2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_topicsTabFragment_to_avatarV2Fragment);
  }
}
