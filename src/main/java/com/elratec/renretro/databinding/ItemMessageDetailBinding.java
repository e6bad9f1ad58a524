/*
 * Gives typed access to the views of the item_message_detail layout. Both inflate overloads end in
 * bind, and so does a caller that passes in an already inflated root. bind looks up twenty-three
 * views under the root by resource id and refuses to build the object if any of them is absent.
 * The instance only holds references: it keeps the root and every view it found in final fields
 * and never looks them up again, so callers read and change the views directly through these
 * fields.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Final, with a private constructor, so bind is the only way an instance is created, and every
 * field is non-null once it exists.
 */
public final class ItemMessageDetailBinding implements ViewBinding {
  /**
   * The inflated root element, exposed through getRoot and kept apart from the public child
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RectextAvailable;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentsen;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final RelativeLayout imageReceiverComplete;

  @NonNull
  public final RelativeLayout imageSenderComplete;

  @NonNull
  public final CardView lockedContent;

  @NonNull
  public final TextView lockedText;

  @NonNull
  public final TextView lockedTime;

  @NonNull
  public final ImageView readit;

  @NonNull
  public final LinearLayout receiverComplete;

  @NonNull
  public final RoundedImageView receiverImage;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView receiverTime;

  @NonNull
  public final LinearLayout senderComplete;

  @NonNull
  public final RoundedImageView senderImage;

  @NonNull
  public final RelativeLayout senderLyt;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final RelativeLayout senderTextAvailable;

  @NonNull
  public final TextView timePhoto;

  @NonNull
  public final TextView times;

  /**
   * Stores the references as given without checking them; bind does all null checks before calling
   * this.
   */
  private ItemMessageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RectextAvailable, @NonNull LinearLayout containerMessage,
      @NonNull LinearLayout content, @NonNull LinearLayout contentsen,
      @NonNull AppCompatTextView date, @NonNull LinearLayout dateContainer,
      @NonNull RelativeLayout imageReceiverComplete, @NonNull RelativeLayout imageSenderComplete,
      @NonNull CardView lockedContent, @NonNull TextView lockedText, @NonNull TextView lockedTime,
      @NonNull ImageView readit, @NonNull LinearLayout receiverComplete,
      @NonNull RoundedImageView receiverImage, @NonNull TextView receiverText,
      @NonNull TextView receiverTime, @NonNull LinearLayout senderComplete,
      @NonNull RoundedImageView senderImage, @NonNull RelativeLayout senderLyt,
      @NonNull TextView senderText, @NonNull RelativeLayout senderTextAvailable,
      @NonNull TextView timePhoto, @NonNull TextView times) {
    this.rootView = rootView;
    this.RectextAvailable = RectextAvailable;
    this.containerMessage = containerMessage;
    this.content = content;
    this.contentsen = contentsen;
    this.date = date;
    this.dateContainer = dateContainer;
    this.imageReceiverComplete = imageReceiverComplete;
    this.imageSenderComplete = imageSenderComplete;
    this.lockedContent = lockedContent;
    this.lockedText = lockedText;
    this.lockedTime = lockedTime;
    this.readit = readit;
    this.receiverComplete = receiverComplete;
    this.receiverImage = receiverImage;
    this.receiverText = receiverText;
    this.receiverTime = receiverTime;
    this.senderComplete = senderComplete;
    this.senderImage = senderImage;
    this.senderLyt = senderLyt;
    this.senderText = senderText;
    this.senderTextAvailable = senderTextAvailable;
    this.timePhoto = timePhoto;
    this.times = times;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not turned into layout
   * params (there is no parent to generate them) and the view stays detached.
   */
  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's layout params; attachToParent true with a
   * null parent fails at parent.addView with NullPointerException.
   */
  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true the inflater would return the
    // parent rather than the new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_message_detail, parent, false);
    // Adding the view after inflation means bind receives the item's own root whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required descendant of rootView in a fixed order and builds the binding only when
   * all are found. ViewBindings.findChildViewById searches the children of rootView and not
   * rootView itself, so an id placed on the root element would not be found this way.
   */
  @NonNull
  public static ItemMessageDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block and skips the
    // constructor, so reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in constructor-parameter order and only the first missing view is reported;
      // for example, if both date and times are absent, the break happens at date and the message
      // names date, because times is never reached.
      id = R.id.RectextAvailable;
      RelativeLayout RectextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (RectextAvailable == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentsen;
      LinearLayout contentsen = ViewBindings.findChildViewById(rootView, id);
      if (contentsen == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.imageReceiverComplete;
      RelativeLayout imageReceiverComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageReceiverComplete == null) {
        break missingId;
      }

      id = R.id.imageSenderComplete;
      RelativeLayout imageSenderComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageSenderComplete == null) {
        break missingId;
      }

      id = R.id.lockedContent;
      CardView lockedContent = ViewBindings.findChildViewById(rootView, id);
      if (lockedContent == null) {
        break missingId;
      }

      id = R.id.lockedText;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      id = R.id.lockedTime;
      TextView lockedTime = ViewBindings.findChildViewById(rootView, id);
      if (lockedTime == null) {
        break missingId;
      }

      id = R.id.readit;
      ImageView readit = ViewBindings.findChildViewById(rootView, id);
      if (readit == null) {
        break missingId;
      }

      id = R.id.receiverComplete;
      LinearLayout receiverComplete = ViewBindings.findChildViewById(rootView, id);
      if (receiverComplete == null) {
        break missingId;
      }

      id = R.id.receiverImage;
      RoundedImageView receiverImage = ViewBindings.findChildViewById(rootView, id);
      if (receiverImage == null) {
        break missingId;
      }

      id = R.id.receiverText;
      TextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.receiverTime;
      TextView receiverTime = ViewBindings.findChildViewById(rootView, id);
      if (receiverTime == null) {
        break missingId;
      }

      id = R.id.senderComplete;
      LinearLayout senderComplete = ViewBindings.findChildViewById(rootView, id);
      if (senderComplete == null) {
        break missingId;
      }

      id = R.id.senderImage;
      RoundedImageView senderImage = ViewBindings.findChildViewById(rootView, id);
      if (senderImage == null) {
        break missingId;
      }

      id = R.id.senderLyt;
      RelativeLayout senderLyt = ViewBindings.findChildViewById(rootView, id);
      if (senderLyt == null) {
        break missingId;
      }

      id = R.id.senderText;
      TextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.senderTextAvailable;
      RelativeLayout senderTextAvailable = ViewBindings.findChildViewById(rootView, id);
      if (senderTextAvailable == null) {
        break missingId;
      }

      id = R.id.timePhoto;
      TextView timePhoto = ViewBindings.findChildViewById(rootView, id);
      if (timePhoto == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // All child references are non-null here; the cast of rootView is the last check and throws
      // ClassCastException if the root element is not a RelativeLayout.
      return new ItemMessageDetailBinding((RelativeLayout) rootView, RectextAvailable,
          containerMessage, content, contentsen, date, dateContainer, imageReceiverComplete,
          imageSenderComplete, lockedContent, lockedText, lockedTime, readit, receiverComplete,
          receiverImage, receiverText, receiverTime, senderComplete, senderImage, senderLyt,
          senderText, senderTextAvailable, timePhoto, times);
    }
    // Turns the numeric id into its full resource name (package:id/entry) for a readable message,
    // using the Resources of rootView, the same resources the layout came from.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as NullPointerException instead of being returned as null, so no
    // caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
