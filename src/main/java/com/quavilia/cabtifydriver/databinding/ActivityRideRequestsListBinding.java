/*
 * Binds the ride requests list layout: a ConstraintLayout root plus eight child views, among them
 * the RecyclerView rideRequestList and the LinearLayout loaderlayout. inflate creates the layout
 * and delegates to bind. bind resolves each child by id in declaration order and either builds the
 * binding with all of them or throws, naming the first id it could not resolve. The fields are
 * final and set once, so they keep pointing at the same views for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityRideRequestsListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; every public field below is a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animatedEllipsis;

  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final LinearLayout loaderlayout;

  @NonNull
  public final RecyclerView rideRequestList;

  @NonNull
  public final TextView staticText;

  @NonNull
  public final TextView textView41;

  private ActivityRideRequestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animatedEllipsis, @NonNull ConstraintLayout constraintLayout27,
      @NonNull ImageView imageView21, @NonNull ImageView imageView22,
      @NonNull LinearLayout loaderlayout, @NonNull RecyclerView rideRequestList,
      @NonNull TextView staticText, @NonNull TextView textView41) {
    this.rootView = rootView;
    this.animatedEllipsis = animatedEllipsis;
    this.constraintLayout27 = constraintLayout27;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.loaderlayout = loaderlayout;
    this.rideRequestList = rideRequestList;
    this.staticText = staticText;
    this.textView41 = textView41;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityRideRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; attaching
    // happens afterwards with addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ride_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideRequestsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, skipping the constructor call
    // and falling through to the exception below.
    missingId: {
      id = R.id.animatedEllipsis;
      TextView animatedEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (animatedEllipsis == null) {
        break missingId;
      }

      id = R.id.constraintLayout27;
      ConstraintLayout constraintLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout27 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.loaderlayout;
      LinearLayout loaderlayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderlayout == null) {
        break missingId;
      }

      // A view under this id that is not a RecyclerView would throw ClassCastException on
      // assignment rather than break out as missing.
      id = R.id.rideRequestList;
      RecyclerView rideRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestList == null) {
        break missingId;
      }

      id = R.id.staticText;
      TextView staticText = ViewBindings.findChildViewById(rootView, id);
      if (staticText == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a view of any other class
      // passed to bind throws ClassCastException here even though every child was found.
      return new ActivityRideRequestsListBinding((ConstraintLayout) rootView, animatedEllipsis,
          constraintLayout27, imageView21, imageView22, loaderlayout, rideRequestList, staticText,
          textView41);
    }
    // Turns the numeric id left by the break into its resource name, for example
    // package:id/textView41 if only the last lookup failed, and throws NullPointerException with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
