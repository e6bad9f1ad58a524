/*
 * Offers one argument-free navigation action, from the topics tab to the avatar screen, by
 * wrapping its R.id action id in ActionOnlyNavDirections.
 */
package com.elratec.renretro.fragment.channels;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elratec.renretro.R;

public class TopicTabFragmentktDirections {
  private TopicTabFragmentktDirections() {
  }

  @NonNull
  public static NavDirections actionTopicsTabFragmentToAvatarV2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_topicsTabFragment_to_avatarV2Fragment);
  }
}
