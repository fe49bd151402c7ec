/*
 * Gives typed access to twenty-one views of one inflated layout under a LinearLayout root: two
 * AppCompatButtons, one plain View, fifteen TextViews, a CircularImageView and two ImageViews. The
 * flow is inflate, then bind, then the private constructor. bind resolves every child by ID in a
 * fixed order and stops at the first absent one, throwing with its resource name, so a returned
 * instance has no null fields. Nothing here sets text, images or click handling; any of that
 * happens in callers through the public fields.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class RidecompledailoglayoutBinding implements ViewBinding {
  /**
   * This is the same object bind received, and getRoot returns it as the LinearLayout that bind's
   * cast produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  /**
   * Typed as a plain View, so bind accepts whatever widget class carries this ID. Callers needing
   * its specific type must cast it.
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
  public final TextView durationtxt;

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
  public final TextView textView101;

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
   * Takes the root and all twenty-one views in the same order that bind passes them. Keeping the
   * two lists aligned matters because many parameters share the type TextView, and a swap would
   * still compile.
   */
  private RidecompledailoglayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton accept, @NonNull View constraintLayout24,
      @NonNull TextView distanceTimeShow, @NonNull TextView dropoffLocation,
      @NonNull TextView duration, @NonNull TextView durationtxt,
      @NonNull CircularImageView imageView29, @NonNull ImageView imageView33,
      @NonNull ImageView imageView35, @NonNull TextView nameShow, @NonNull TextView paymentShow,
      @NonNull TextView phoneNoShow, @NonNull TextView pickupLocation,
      @NonNull AppCompatButton reject, @NonNull TextView textView101, @NonNull TextView textView88,
      @NonNull TextView textView89, @NonNull TextView textView90, @NonNull TextView textView93,
      @NonNull TextView textView97, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.accept = accept;
    this.constraintLayout24 = constraintLayout24;
    this.distanceTimeShow = distanceTimeShow;
    this.dropoffLocation = dropoffLocation;
    this.duration = duration;
    this.durationtxt = durationtxt;
    this.imageView29 = imageView29;
    this.imageView33 = imageView33;
    this.imageView35 = imageView35;
    this.nameShow = nameShow;
    this.paymentShow = paymentShow;
    this.phoneNoShow = phoneNoShow;
    this.pickupLocation = pickupLocation;
    this.reject = reject;
    this.textView101 = textView101;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView93 = textView93;
    this.textView97 = textView97;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidecompledailoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent LayoutParams, so the caller decides where, and
    // whether, it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidecompledailoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's LayoutParams here. attachToRoot false keeps
    // inflate returning the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.ridecompledailoglayout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at this call, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is assigned to a local of the field's class, so a view of another class
   * under a listed ID ends in ClassCastException inside bind rather than in the missing-view
   * error. Because all twenty-one IDs are required, removing a view from the layout also requires
   * removing its lookup and field here, or every bind throws.
   */
  @NonNull
  public static RidecompledailoglayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in `id` for the error.
    int id;
    missingId: {
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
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

      id = R.id.durationtxt;
      TextView durationtxt = ViewBindings.findChildViewById(rootView, id);
      if (durationtxt == null) {
        break missingId;
      }

      // This is the only lookup typed to a class from outside the platform and AndroidX libraries,
      // so a layout change that swaps this view's class surfaces here.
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

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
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

      // Argument order mirrors the constructor parameters. This is reached only when all
      // twenty-one lookups succeeded, and the cast needs a LinearLayout root.
      return new RidecompledailoglayoutBinding((LinearLayout) rootView, accept, constraintLayout24,
          distanceTimeShow, dropoffLocation, duration, durationtxt, imageView29, imageView33,
          imageView35, nameShow, paymentShow, phoneNoShow, pickupLocation, reject, textView101,
          textView88, textView89, textView90, textView93, textView97, textView99);
    }
    // The full resource name, e.g. "com.quavilia.cabtifydriver:id/accept", identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, e.g. "Missing required view with ID:
    // com.quavilia.cabtifydriver:id/accept" when the first check fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
