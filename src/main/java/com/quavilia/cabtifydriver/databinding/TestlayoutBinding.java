/*
 * Wraps the views of the testlayout resource in one object, so callers reach its six buttons
 * through typed fields instead of separate id lookups. Both inflate overloads create the view tree
 * and hand it to bind. bind can also be called directly on a tree inflated elsewhere; it finds
 * each button under the root and builds the instance through the private constructor. Once built,
 * the root and all fields stay the same for the life of the object.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class TestlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button endRide;

  @NonNull
  public final Button paymentReceived;

  @NonNull
  public final Button pickPassenger;

  @NonNull
  public final Button reachedPickup;

  @NonNull
  public final Button rideBooked;

  @NonNull
  public final Button startRide;

  private TestlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button endRide,
      @NonNull Button paymentReceived, @NonNull Button pickPassenger,
      @NonNull Button reachedPickup, @NonNull Button rideBooked, @NonNull Button startRide) {
    this.rootView = rootView;
    this.endRide = endRide;
    this.paymentReceived = paymentReceived;
    this.pickPassenger = pickPassenger;
    this.reachedPickup = reachedPickup;
    this.rideBooked = rideBooked;
    this.startRide = startRide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the first missing view. For example, if endRide is found but paymentReceived is not, the
    // error names paymentReceived.
    missingId: {
      id = R.id.endRide;
      Button endRide = ViewBindings.findChildViewById(rootView, id);
      if (endRide == null) {
        break missingId;
      }

      id = R.id.paymentReceived;
      Button paymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceived == null) {
        break missingId;
      }

      id = R.id.pickPassenger;
      Button pickPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pickPassenger == null) {
        break missingId;
      }

      id = R.id.reachedPickup;
      Button reachedPickup = ViewBindings.findChildViewById(rootView, id);
      if (reachedPickup == null) {
        break missingId;
      }

      id = R.id.rideBooked;
      Button rideBooked = ViewBindings.findChildViewById(rootView, id);
      if (rideBooked == null) {
        break missingId;
      }

      id = R.id.startRide;
      Button startRide = ViewBindings.findChildViewById(rootView, id);
      if (startRide == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new TestlayoutBinding((ConstraintLayout) rootView, endRide, paymentReceived,
          pickPassenger, reachedPickup, rideBooked, startRide);
    }
    // Reached only after a break, so the resource name of the failing id makes the exception point
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
