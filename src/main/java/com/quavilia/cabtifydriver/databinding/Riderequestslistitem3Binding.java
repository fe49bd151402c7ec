/*
 * Collects the ride sheet's seventeen child views into public final fields, so ride code can fill
 * the passenger and fare texts and wire the step buttons. inflate creates the layout without
 * attaching it and passes it to bind. bind looks up the ids under the root one by one, stops at
 * the first absent view and throws NullPointerException with its resource name. A returned binding
 * therefore holds every view, none of them null.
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

/**
 * View references for riderequestslistitem3, the ride's sheet: the passenger, the places, the fare
 * and one button per step of the ride (reached pickup, passenger picked, start, end, payment).
 */
public final class Riderequestslistitem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancel is an ImageView and cancelRide a button; both are required, so the layout must keep
   * both ids.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AppCompatButton cancelRide;

  @NonNull
  public final TextView dropOffLocationPassenger;

  @NonNull
  public final AppCompatButton endRide;

  @NonNull
  public final TextView passengerDistanceTime;

  /**
   * A CircularImageView, not a plain ImageView, so the layout element at this id must be that
   * class.
   */
  @NonNull
  public final CircularImageView passengerImageView;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerPaymentShow;

  /**
   * passengerPhone is a text view while phoneCall is an ImageView; they are separate required ids.
   */
  @NonNull
  public final TextView passengerPhone;

  @NonNull
  public final AppCompatButton paymentReceived;

  @NonNull
  public final ImageView phoneCall;

  @NonNull
  public final AppCompatButton pickPassenger;

  @NonNull
  public final TextView pickupLocationPassenger;

  @NonNull
  public final AppCompatButton reachedPickup;

  @NonNull
  public final AppCompatButton startRide;

  @NonNull
  public final TextView textView91;

  /**
   * Capitalised as its XML id is, so code refers to it as binding.Time.
   */
  @NonNull
  public final TextView Time;

  /**
   * Takes seventeen views plus the root, in the same order bind finds them. It is private, so only
   * bind creates instances.
   */
  private Riderequestslistitem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull AppCompatButton cancelRide,
      @NonNull TextView dropOffLocationPassenger, @NonNull AppCompatButton endRide,
      @NonNull TextView passengerDistanceTime, @NonNull CircularImageView passengerImageView,
      @NonNull TextView passengerName, @NonNull TextView passengerPaymentShow,
      @NonNull TextView passengerPhone, @NonNull AppCompatButton paymentReceived,
      @NonNull ImageView phoneCall, @NonNull AppCompatButton pickPassenger,
      @NonNull TextView pickupLocationPassenger, @NonNull AppCompatButton reachedPickup,
      @NonNull AppCompatButton startRide, @NonNull TextView textView91, @NonNull TextView Time) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelRide = cancelRide;
    this.dropOffLocationPassenger = dropOffLocationPassenger;
    this.endRide = endRide;
    this.passengerDistanceTime = passengerDistanceTime;
    this.passengerImageView = passengerImageView;
    this.passengerName = passengerName;
    this.passengerPaymentShow = passengerPaymentShow;
    this.passengerPhone = passengerPhone;
    this.paymentReceived = paymentReceived;
    this.phoneCall = phoneCall;
    this.pickPassenger = pickPassenger;
    this.pickupLocationPassenger = pickupLocationPassenger;
    this.reachedPickup = reachedPickup;
    this.startRide = startRide;
    this.textView91 = textView91;
    this.Time = Time;
  }

  /**
   * Returns the sheet's top view, the one to hand to whatever container shows it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static Riderequestslistitem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the view is added by addView after
   * inflating.
   */
  @NonNull
  public static Riderequestslistitem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters on the root without
    // adding it, leaving that choice to attachToParent.
    View root = inflater.inflate(R.layout.riderequestslistitem3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Riderequestslistitem3Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup; the throw after the block relies on it still holding the one
    // that failed.
    int id;
    // Each check breaks out at its first null, so later lookups are skipped and only one missing
    // view is reported, even if several are absent.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelRide;
      AppCompatButton cancelRide = ViewBindings.findChildViewById(rootView, id);
      if (cancelRide == null) {
        break missingId;
      }

      id = R.id.dropOffLocationPassenger;
      TextView dropOffLocationPassenger = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLocationPassenger == null) {
        break missingId;
      }

      id = R.id.endRide;
      AppCompatButton endRide = ViewBindings.findChildViewById(rootView, id);
      if (endRide == null) {
        break missingId;
      }

      id = R.id.passengerDistanceTime;
      TextView passengerDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (passengerDistanceTime == null) {
        break missingId;
      }

      id = R.id.passengerImageView;
      // The generic lookup returns the view as a CircularImageView; a plain ImageView at this id
      // would fail with ClassCastException.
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

      id = R.id.paymentReceived;
      AppCompatButton paymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceived == null) {
        break missingId;
      }

      id = R.id.phoneCall;
      ImageView phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.pickPassenger;
      AppCompatButton pickPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pickPassenger == null) {
        break missingId;
      }

      id = R.id.pickupLocationPassenger;
      TextView pickupLocationPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationPassenger == null) {
        break missingId;
      }

      id = R.id.reachedPickup;
      AppCompatButton reachedPickup = ViewBindings.findChildViewById(rootView, id);
      if (reachedPickup == null) {
        break missingId;
      }

      id = R.id.startRide;
      AppCompatButton startRide = ViewBindings.findChildViewById(rootView, id);
      if (startRide == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.Time;
      TextView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      // Every lookup passed. The arguments follow the constructor's order, and the root must be a
      // ConstraintLayout for the cast.
      return new Riderequestslistitem3Binding((ConstraintLayout) rootView, cancel, cancelRide,
          dropOffLocationPassenger, endRide, passengerDistanceTime, passengerImageView,
          passengerName, passengerPaymentShow, passengerPhone, paymentReceived, phoneCall,
          pickPassenger, pickupLocationPassenger, reachedPickup, startRide, textView91, Time);
    }
    // For example, a layout lacking the payment button yields Missing required view with ID:
    // com.quavilia.cabtifydriver:id/paymentReceived.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
