/*
 * Navigation helper with one factory that returns an argument-free action to the avatar
 * destination, identified by its generated resource id. The private constructor blocks instances.
 */
package com.lorlalor.renretro.fragment.topics;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorlalor.renretro.R;

public class TopicTabFragmentktDirections {
  private TopicTabFragmentktDirections() {
  }

  @NonNull
  public static NavDirections actionTopicsTabFragmentToAvatarV2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_topicsTabFragment_to_avatarV2Fragment);
  }
}
