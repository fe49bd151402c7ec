/*
 * Gives typed access to the 30 required children of the riderequestslistitem2 layout: a nested
 * ConstraintLayout, two Guidelines, three image views (one of them a CircularImageView) and 24
 * TextViews. Both inflate overloads lead into bind. bind looks up every child under the root and
 * builds an instance only when none is missing; otherwise it throws before any object exists.
 * Views such as endRide, startRide, reachedPickup and pickPassenger are plain TextViews here. This
 * class sets no text or listeners on any of them, so callers fill and wire every view through the
 * public fields.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class Riderequestslistitem2Binding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final TextView dropOffLocationPassenger;

  @NonNull
  public final TextView endRide;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final TextView passengerDetailsShow;

  @NonNull
  public final TextView passengerDistanceTime;

  /**
   * Typed as the CircularImageView class from the com.mikhaellopez library, unlike imageView36 and
   * imageView37, which are plain ImageViews.
   */
  @NonNull
  public final CircularImageView passengerImageView;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerPaymentShow;

  @NonNull
  public final TextView passengerPhone;

  @NonNull
  public final TextView passengerView;

  @NonNull
  public final TextView paymentReceived;

  @NonNull
  public final TextView pickPassenger;

  @NonNull
  public final TextView pickupLocationPassenger;

  @NonNull
  public final TextView reachedPickup;

  @NonNull
  public final TextView rideBooked;

  @NonNull
  public final TextView startRide;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView95;

  /**
   * Takes 31 arguments, the root followed by the 30 children, in the same order as the fields.
   * Many neighbouring parameters share the TextView type, so two swapped arguments still compile
   * but leave a field pointing at the wrong view. The call at the end of bind must stay aligned
   * with this list.
   */
  private Riderequestslistitem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout25, @NonNull TextView dropOffLocationPassenger,
      @NonNull TextView endRide, @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull ImageView imageView36, @NonNull ImageView imageView37,
      @NonNull TextView passengerDetailsShow, @NonNull TextView passengerDistanceTime,
      @NonNull CircularImageView passengerImageView, @NonNull TextView passengerName,
      @NonNull TextView passengerPaymentShow, @NonNull TextView passengerPhone,
      @NonNull TextView passengerView, @NonNull TextView paymentReceived,
      @NonNull TextView pickPassenger, @NonNull TextView pickupLocationPassenger,
      @NonNull TextView reachedPickup, @NonNull TextView rideBooked, @NonNull TextView startRide,
      @NonNull TextView textView106, @NonNull TextView textView107, @NonNull TextView textView110,
      @NonNull TextView textView113, @NonNull TextView textView114, @NonNull TextView textView118,
      @NonNull TextView textView87, @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView textView95) {
    this.rootView = rootView;
    this.constraintLayout25 = constraintLayout25;
    this.dropOffLocationPassenger = dropOffLocationPassenger;
    this.endRide = endRide;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.passengerDetailsShow = passengerDetailsShow;
    this.passengerDistanceTime = passengerDistanceTime;
    this.passengerImageView = passengerImageView;
    this.passengerName = passengerName;
    this.passengerPaymentShow = passengerPaymentShow;
    this.passengerPhone = passengerPhone;
    this.passengerView = passengerView;
    this.paymentReceived = paymentReceived;
    this.pickPassenger = pickPassenger;
    this.pickupLocationPassenger = pickupLocationPassenger;
    this.reachedPickup = reachedPickup;
    this.rideBooked = rideBooked;
    this.startRide = startRide;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView110 = textView110;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView118 = textView118;
    this.textView87 = textView87;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView95 = textView95;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Riderequestslistitem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root that depend
    // on a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Riderequestslistitem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true. If asked to attach,
    // LayoutInflater.inflate would return the parent rather than the new layout, and bind would
    // then search the wrong view. Adding the view afterwards keeps root pointing at the inflated
    // layout, while passing parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.riderequestslistitem2, parent, false);
    // With attachToParent true, parent must not be null; addView is called on it directly and
    // would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Riderequestslistitem2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving the block by break keeps the failing ID in id for the message below. The only other
    // exit is the return after the last lookup, so the lines after the block run only when a view
    // was missing.
    missingId: {
      // Lookups run in the character order of the field names, which decides the reported ID when
      // several views are absent. If both endRide and startRide are missing, endRide is named
      // because it is checked third. textView118 is checked before textView87 because '1' sorts
      // before '8'.
      id = R.id.constraintLayout25;
      ConstraintLayout constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.dropOffLocationPassenger;
      TextView dropOffLocationPassenger = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocationPassenger == null) {
        break missingId;
      }

      id = R.id.endRide;
      TextView endRide = ViewBindings.findChildViewById(rootView, id);
      if (endRide == null) {
        break missingId;
      }

      // Both guidelines are required like every other child, so a layout that drops either
      // guideline13 or guideline14 makes bind throw here, even though a Guideline draws nothing.
      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.passengerDetailsShow;
      TextView passengerDetailsShow = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsShow == null) {
        break missingId;
      }

      id = R.id.passengerDistanceTime;
      TextView passengerDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (passengerDistanceTime == null) {
        break missingId;
      }

      id = R.id.passengerImageView;
      CircularImageView passengerImageView = ViewBindings.findChildViewById(rootView, id);
      if (passengerImageView == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerPaymentShow;
      TextView passengerPaymentShow = ViewBindings.findChildViewById(rootView, id);
      if (passengerPaymentShow == null) {
        break missingId;
      }

      id = R.id.passengerPhone;
      TextView passengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (passengerPhone == null) {
        break missingId;
      }

      id = R.id.passengerView;
      TextView passengerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerView == null) {
        break missingId;
      }

      id = R.id.paymentReceived;
      TextView paymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceived == null) {
        break missingId;
      }

      id = R.id.pickPassenger;
      TextView pickPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pickPassenger == null) {
        break missingId;
      }

      id = R.id.pickupLocationPassenger;
      TextView pickupLocationPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationPassenger == null) {
        break missingId;
      }

      id = R.id.reachedPickup;
      TextView reachedPickup = ViewBindings.findChildViewById(rootView, id);
      if (reachedPickup == null) {
        break missingId;
      }

      id = R.id.rideBooked;
      TextView rideBooked = ViewBindings.findChildViewById(rootView, id);
      if (rideBooked == null) {
        break missingId;
      }

      id = R.id.startRide;
      TextView startRide = ViewBindings.findChildViewById(rootView, id);
      if (startRide == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // even after all 30 children were found.
      return new Riderequestslistitem2Binding((ConstraintLayout) rootView, constraintLayout25,
          dropOffLocationPassenger, endRide, guideline13, guideline14, imageView36, imageView37,
          passengerDetailsShow, passengerDistanceTime, passengerImageView, passengerName,
          passengerPaymentShow, passengerPhone, passengerView, paymentReceived, pickPassenger,
          pickupLocationPassenger, reachedPickup, rideBooked, startRide, textView106, textView107,
          textView110, textView113, textView114, textView118, textView87, textView91, textView92,
          textView95);
    }
    // getResourceName gives the full "package:id/name" form, so a missing end-ride label is
    // reported as "Missing required view with ID: com.quavilia.cabtifydriver:id/endRide".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that message, and nothing catches it
    // here, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
