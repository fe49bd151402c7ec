/*
 * Binds the ride history layout: a ConstraintLayout root, the RecyclerView rideHistoryList, the
 * LinearLayout loaderlayout and six more child views. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind finds
 * each of the eight children by id in a fixed order and throws at the first one missing, so a
 * returned binding always has every field filled.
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

public final class ActivityRidesListBinding implements ViewBinding {
  /**
   * Private root of the layout; getRoot returns exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animatedEllipsis;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final LinearLayout loaderlayout;

  @NonNull
  public final RecyclerView rideHistoryList;

  @NonNull
  public final TextView staticText;

  @NonNull
  public final TextView textView11;

  /**
   * Only bind calls this, and only after each argument has been checked for null.
   */
  private ActivityRidesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animatedEllipsis, @NonNull ConstraintLayout constraintLayout14,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull LinearLayout loaderlayout, @NonNull RecyclerView rideHistoryList,
      @NonNull TextView staticText, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.animatedEllipsis = animatedEllipsis;
    this.constraintLayout14 = constraintLayout14;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.loaderlayout = loaderlayout;
    this.rideHistoryList = rideHistoryList;
    this.staticText = staticText;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is attached nowhere until the caller places it.
   */
  @NonNull
  public static ActivityRidesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_rides_list, parent, false);
    // Requires a non-null parent in this branch, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidesListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup below breaks out of this labeled block, skipping the return and reaching
    // the exception with id naming the view not found.
    missingId: {
      id = R.id.animatedEllipsis;
      TextView animatedEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (animatedEllipsis == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      // Ids such as loaderlayout, animatedEllipsis and staticText are also used by the ride
      // requests binding; lookups start from rootView, so each binding finds only views inside the
      // layout it was given.
      id = R.id.loaderlayout;
      LinearLayout loaderlayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderlayout == null) {
        break missingId;
      }

      id = R.id.rideHistoryList;
      RecyclerView rideHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryList == null) {
        break missingId;
      }

      id = R.id.staticText;
      TextView staticText = ViewBindings.findChildViewById(rootView, id);
      if (staticText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Casting requires the root itself to be a ConstraintLayout; otherwise bind throws
      // ClassCastException after all lookups have passed.
      return new ActivityRidesListBinding((ConstraintLayout) rootView, animatedEllipsis,
          constraintLayout14, imageView19, imageView20, loaderlayout, rideHistoryList, staticText,
          textView11);
    }
    // Example: if rideHistoryList were absent, id would still hold its id here and the message
    // would end with a name of the form package:id/rideHistoryList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
