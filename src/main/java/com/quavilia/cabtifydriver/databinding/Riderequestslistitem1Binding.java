/*
 * Wraps one inflated instance of the riderequestslistitem1 layout in an object whose public final
 * fields point straight at its 24 required child views: buttons, text views, images and nested
 * layouts. Callers either inflate the layout through one of the inflate overloads, both of which
 * end in bind, or call bind on a view inflated elsewhere. bind resolves every child by its R.id
 * value and reaches the private constructor only after all of them are found, so a built instance
 * never holds a null child reference. getRoot hands back the outer ConstraintLayout that all the
 * fields live under.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class Riderequestslistitem1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so the layout's outermost element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  /**
   * Typed as a plain View rather than ConstraintLayout, so code that needs ConstraintLayout
   * methods on it must cast it first.
   */
  @NonNull
  public final View constraintLayout24;

  @NonNull
  public final TextView distanceTimeShow;

  @NonNull
  public final TextView dropoffLocation;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTxt;

  /**
   * Typed as the CircularImageView class from the com.mikhaellopez library rather than a plain
   * ImageView.
   */
  @NonNull
  public final CircularImageView imageView29;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView nameShow;

  @NonNull
  public final TextView paymentShow;

  @NonNull
  public final TextView phoneNoShow;

  @NonNull
  public final TextView pickupLocation;

  @NonNull
  public final AppCompatButton reject;

  @NonNull
  public final TextView requestTime;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView99;

  /**
   * Private, so bind is the only way to build an instance; it only stores the references it
   * receives and does no lookups or checks of its own.
   */
  private Riderequestslistitem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton accept, @NonNull ConstraintLayout constraintLayout23,
      @NonNull View constraintLayout24, @NonNull TextView distanceTimeShow,
      @NonNull TextView dropoffLocation, @NonNull TextView duration, @NonNull TextView durationTxt,
      @NonNull CircularImageView imageView29, @NonNull ImageView imageView33,
      @NonNull ImageView imageView35, @NonNull TextView nameShow, @NonNull TextView paymentShow,
      @NonNull TextView phoneNoShow, @NonNull TextView pickupLocation, @NonNull AppCompatButton reject,
      @NonNull TextView requestTime, @NonNull TextView textView101, @NonNull TextView textView86,
      @NonNull TextView textView88, @NonNull TextView textView89, @NonNull TextView textView90,
      @NonNull TextView textView93, @NonNull TextView textView97, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.accept = accept;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout24 = constraintLayout24;
    this.distanceTimeShow = distanceTimeShow;
    this.dropoffLocation = dropoffLocation;
    this.duration = duration;
    this.durationTxt = durationTxt;
    this.imageView29 = imageView29;
    this.imageView33 = imageView33;
    this.imageView35 = imageView35;
    this.nameShow = nameShow;
    this.paymentShow = paymentShow;
    this.phoneNoShow = phoneNoShow;
    this.pickupLocation = pickupLocation;
    this.reject = reject;
    this.requestTime = requestTime;
    this.textView101 = textView101;
    this.textView86 = textView86;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView93 = textView93;
    this.textView97 = textView97;
    this.textView99 = textView99;
  }

  /**
   * Returns the exact view that bind received, typed as ConstraintLayout to narrow the View return
   * type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * left detached.
   */
  @NonNull
  public static Riderequestslistitem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the view itself when asked.
   * LayoutInflater.inflate returns the parent instead of the new view when it attaches, and bind
   * needs the new view. Passing parent still lets the inflater build layout parameters that suit
   * that container.
   */
  @NonNull
  public static Riderequestslistitem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.riderequestslistitem1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Riderequestslistitem1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The block is left only through break missingId, and at that point id still holds the ID that
    // failed. When every child is found, the return inside the block runs instead, so the code
    // after the block runs only for a missing view.
    missingId: {
      // The checks follow the field names compared character by character, and that order decides
      // which ID is reported when several views are missing. With both accept and reject absent,
      // the error names accept. textView101 is checked before textView86 because '1' sorts before
      // '8'.
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.constraintLayout23;
      ConstraintLayout constraintLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout23 == null) {
        break missingId;
      }

      id = R.id.constraintLayout24;
      View constraintLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout24 == null) {
        break missingId;
      }

      id = R.id.distanceTimeShow;
      TextView distanceTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeShow == null) {
        break missingId;
      }

      id = R.id.dropoffLocation;
      TextView dropoffLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropoffLocation == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationTxt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.imageView29;
      CircularImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.nameShow;
      TextView nameShow = ViewBindings.findChildViewById(rootView, id);
      if (nameShow == null) {
        break missingId;
      }

      id = R.id.paymentShow;
      TextView paymentShow = ViewBindings.findChildViewById(rootView, id);
      if (paymentShow == null) {
        break missingId;
      }

      id = R.id.phoneNoShow;
      TextView phoneNoShow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoShow == null) {
        break missingId;
      }

      id = R.id.pickupLocation;
      TextView pickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocation == null) {
        break missingId;
      }

      id = R.id.reject;
      AppCompatButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.requestTime;
      TextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is any other type, even though
      // every child was already found.
      return new Riderequestslistitem1Binding((ConstraintLayout) rootView, accept,
          constraintLayout23, constraintLayout24, distanceTimeShow, dropoffLocation, duration,
          durationTxt, imageView29, imageView33, imageView35, nameShow, paymentShow, phoneNoShow,
          pickupLocation, reject, requestTime, textView101, textView86, textView88, textView89,
          textView90, textView93, textView97, textView99);
    }
    // getResourceName gives the full "package:id/name" form, so a missing accept button is
    // reported as "Missing required view with ID: com.quavilia.cabtifydriver:id/accept".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
