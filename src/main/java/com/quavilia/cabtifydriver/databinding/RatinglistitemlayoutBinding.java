/*
 * Holds the two views of one inflated layout, a MaterialTextView and a RatingBar, under a
 * LinearLayout root. inflate produces a fresh hierarchy, and bind resolves both children by ID, so
 * each call yields a new, fully populated instance or throws. Because the fields are final, an
 * instance stays tied to the root it was bound to, and binding a different root means calling bind
 * again.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.textview.MaterialTextView;

public final class RatinglistitemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView passengerName;

  @NonNull
  public final RatingBar passengerRatingBar;

  private RatinglistitemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView passengerName, @NonNull RatingBar passengerRatingBar) {
    this.rootView = rootView;
    this.passengerName = passengerName;
    this.passengerRatingBar = passengerRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatinglistitemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives a root whose LayoutParams come from the
   * parent's type but which is not yet added. Attaching is left to whatever container receives it.
   */
  @NonNull
  public static RatinglistitemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ratinglistitemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatinglistitemlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in `id` for the error.
    int id;
    missingId: {
      id = R.id.passengerName;
      MaterialTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerRatingBar;
      RatingBar passengerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (passengerRatingBar == null) {
        break missingId;
      }

      // If passengerName is absent, the error names it even when passengerRatingBar is also
      // missing, because passengerName is checked first.
      return new RatinglistitemlayoutBinding((LinearLayout) rootView, passengerName,
          passengerRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
