/*
 * Binds the ride history bottom sheet layout resource to typed references for each of its
 * thirty-six child views, so callers can reach each view through a final field instead of repeated
 * id lookups. The two inflate methods both lead to bind, and bind can also be called directly with
 * a root view that was inflated elsewhere. bind looks up every expected child id in a fixed order.
 * It passes the views to the private constructor only once all of them are found, and the
 * constructor just stores them. The first absent id stops the search and is reported by resource
 * name in a NullPointerException.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one reference per looked-up child plus the root, all final and set once, so a binding
 * always reflects the single view tree it was built from; instances come only from bind, since the
 * constructor is private.
 */
public final class RidehistorybottomsheetlayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the supplied view
   * to ConstraintLayout, so a root of any other type fails with ClassCastException even after all
   * children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind throws before reaching the
   * constructor if any lookup yields null.
   */
  @NonNull
  public final CardView ActualDropoffcardView;

  @NonNull
  public final CardView ActualPickupcardView;

  @NonNull
  public final CardView ArrivalTimecardView;

  @NonNull
  public final CardView DistancetillPickupView;

  @NonNull
  public final CardView EstimatedDropoffcardView;

  @NonNull
  public final CardView EstimatedPickupcardView;

  @NonNull
  public final CardView PassengerNamecardView;

  @NonNull
  public final CardView PickupTimecardView;

  @NonNull
  public final RatingBar Ratingbypassenger;

  @NonNull
  public final CardView RatingbypassengercardView;

  @NonNull
  public final CardView RideDistancecardView;

  @NonNull
  public final CardView VehicleView;

  @NonNull
  public final CardView WaitingcardView;

  @NonNull
  public final CardView YourratingtopassengercardView;

  @NonNull
  public final MaterialTextView actualDropOffAddress;

  @NonNull
  public final MaterialTextView actualPickUpAddress;

  @NonNull
  public final MaterialTextView arrivalTime;

  @NonNull
  public final CardView bookinTimecardView;

  @NonNull
  public final MaterialTextView bookingDate;

  @NonNull
  public final CardView constraintLayout25;

  @NonNull
  public final MaterialTextView distanceTillPickUp;

  @NonNull
  public final MaterialTextView driverNotRate;

  @NonNull
  public final RatingBar driverRatingBar;

  @NonNull
  public final MaterialTextView dropOffTime;

  @NonNull
  public final MaterialTextView estimateDropOffAddress;

  @NonNull
  public final MaterialTextView estimatePickupAddress;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView passangerNotRate;

  @NonNull
  public final MaterialTextView passengerName;

  @NonNull
  public final MaterialTextView pickUpTime;

  @NonNull
  public final MaterialTextView rideDistance;

  @NonNull
  public final MaterialTextView rideTime;

  @NonNull
  public final MaterialTextView totalAmount;

  @NonNull
  public final MaterialTextView vehical;

  @NonNull
  public final MaterialTextView waitingTime;

  /**
   * Only stores the references it is given, with no lookups or checks; the argument order in bind
   * must match this list exactly, because many parameters share a type (fifteen CardViews,
   * nineteen MaterialTextViews) and a swapped pair would still compile while binding fields to the
   * wrong views.
   */
  private RidehistorybottomsheetlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ActualDropoffcardView, @NonNull CardView ActualPickupcardView,
      @NonNull CardView ArrivalTimecardView, @NonNull CardView DistancetillPickupView,
      @NonNull CardView EstimatedDropoffcardView, @NonNull CardView EstimatedPickupcardView,
      @NonNull CardView PassengerNamecardView, @NonNull CardView PickupTimecardView,
      @NonNull RatingBar Ratingbypassenger, @NonNull CardView RatingbypassengercardView,
      @NonNull CardView RideDistancecardView, @NonNull CardView VehicleView,
      @NonNull CardView WaitingcardView, @NonNull CardView YourratingtopassengercardView,
      @NonNull MaterialTextView actualDropOffAddress, @NonNull MaterialTextView actualPickUpAddress,
      @NonNull MaterialTextView arrivalTime, @NonNull CardView bookinTimecardView,
      @NonNull MaterialTextView bookingDate, @NonNull CardView constraintLayout25,
      @NonNull MaterialTextView distanceTillPickUp, @NonNull MaterialTextView driverNotRate,
      @NonNull RatingBar driverRatingBar, @NonNull MaterialTextView dropOffTime,
      @NonNull MaterialTextView estimateDropOffAddress,
      @NonNull MaterialTextView estimatePickupAddress, @NonNull MaterialTextView materialTextView,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView passangerNotRate,
      @NonNull MaterialTextView passengerName, @NonNull MaterialTextView pickUpTime,
      @NonNull MaterialTextView rideDistance, @NonNull MaterialTextView rideTime,
      @NonNull MaterialTextView totalAmount, @NonNull MaterialTextView vehical,
      @NonNull MaterialTextView waitingTime) {
    this.rootView = rootView;
    this.ActualDropoffcardView = ActualDropoffcardView;
    this.ActualPickupcardView = ActualPickupcardView;
    this.ArrivalTimecardView = ArrivalTimecardView;
    this.DistancetillPickupView = DistancetillPickupView;
    this.EstimatedDropoffcardView = EstimatedDropoffcardView;
    this.EstimatedPickupcardView = EstimatedPickupcardView;
    this.PassengerNamecardView = PassengerNamecardView;
    this.PickupTimecardView = PickupTimecardView;
    this.Ratingbypassenger = Ratingbypassenger;
    this.RatingbypassengercardView = RatingbypassengercardView;
    this.RideDistancecardView = RideDistancecardView;
    this.VehicleView = VehicleView;
    this.WaitingcardView = WaitingcardView;
    this.YourratingtopassengercardView = YourratingtopassengercardView;
    this.actualDropOffAddress = actualDropOffAddress;
    this.actualPickUpAddress = actualPickUpAddress;
    this.arrivalTime = arrivalTime;
    this.bookinTimecardView = bookinTimecardView;
    this.bookingDate = bookingDate;
    this.constraintLayout25 = constraintLayout25;
    this.distanceTillPickUp = distanceTillPickUp;
    this.driverNotRate = driverNotRate;
    this.driverRatingBar = driverRatingBar;
    this.dropOffTime = dropOffTime;
    this.estimateDropOffAddress = estimateDropOffAddress;
    this.estimatePickupAddress = estimatePickupAddress;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.passangerNotRate = passangerNotRate;
    this.passengerName = passengerName;
    this.pickUpTime = pickUpTime;
    this.rideDistance = rideDistance;
    this.rideTime = rideTime;
    this.totalAmount = totalAmount;
    this.vehical = vehical;
    this.waitingTime = waitingTime;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowing the View return type
   * declared by ViewBinding so callers can use it as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidehistorybottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the inflater
   * returns the layout's own root rather than the parent, and that root is what bind expects; a
   * non-null parent still lets the inflater build layout params for the root. When attachToParent
   * is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static RidehistorybottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ridehistorybottomsheetlayout, parent, false);
    // Attaching happens before bind, so if bind then throws, the inflated root is left inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each expected child id and returns a binding only if all are present. Example: if the
   * ArrivalTimecardView view is absent, the first two lookups succeed, the third leaves
   * R.id.ArrivalTimecardView in id and breaks out, no later ids are tried, and the exception names
   * that resource.
   */
  @NonNull
  public static RidehistorybottomsheetlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Ids are checked in character-code order of their names, capitalised names first, which
      // decides which id is reported when several are absent; id is assigned before each lookup so
      // it already holds the current id when the break happens.
      id = R.id.ActualDropoffcardView;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches; its generic result is cast to the declared local type, so a view of
      // another class under this id would throw ClassCastException here.
      CardView ActualDropoffcardView = ViewBindings.findChildViewById(rootView, id);
      if (ActualDropoffcardView == null) {
        break missingId;
      }

      id = R.id.ActualPickupcardView;
      CardView ActualPickupcardView = ViewBindings.findChildViewById(rootView, id);
      if (ActualPickupcardView == null) {
        break missingId;
      }

      id = R.id.ArrivalTimecardView;
      CardView ArrivalTimecardView = ViewBindings.findChildViewById(rootView, id);
      if (ArrivalTimecardView == null) {
        break missingId;
      }

      id = R.id.DistancetillPickupView;
      CardView DistancetillPickupView = ViewBindings.findChildViewById(rootView, id);
      if (DistancetillPickupView == null) {
        break missingId;
      }

      id = R.id.EstimatedDropoffcardView;
      CardView EstimatedDropoffcardView = ViewBindings.findChildViewById(rootView, id);
      if (EstimatedDropoffcardView == null) {
        break missingId;
      }

      id = R.id.EstimatedPickupcardView;
      CardView EstimatedPickupcardView = ViewBindings.findChildViewById(rootView, id);
      if (EstimatedPickupcardView == null) {
        break missingId;
      }

      id = R.id.PassengerNamecardView;
      CardView PassengerNamecardView = ViewBindings.findChildViewById(rootView, id);
      if (PassengerNamecardView == null) {
        break missingId;
      }

      id = R.id.PickupTimecardView;
      CardView PickupTimecardView = ViewBindings.findChildViewById(rootView, id);
      if (PickupTimecardView == null) {
        break missingId;
      }

      // Here the lookup result is a RatingBar rather than a CardView, with the same null check.
      id = R.id.Ratingbypassenger;
      RatingBar Ratingbypassenger = ViewBindings.findChildViewById(rootView, id);
      if (Ratingbypassenger == null) {
        break missingId;
      }

      id = R.id.RatingbypassengercardView;
      CardView RatingbypassengercardView = ViewBindings.findChildViewById(rootView, id);
      if (RatingbypassengercardView == null) {
        break missingId;
      }

      id = R.id.RideDistancecardView;
      CardView RideDistancecardView = ViewBindings.findChildViewById(rootView, id);
      if (RideDistancecardView == null) {
        break missingId;
      }

      id = R.id.VehicleView;
      CardView VehicleView = ViewBindings.findChildViewById(rootView, id);
      if (VehicleView == null) {
        break missingId;
      }

      id = R.id.WaitingcardView;
      CardView WaitingcardView = ViewBindings.findChildViewById(rootView, id);
      if (WaitingcardView == null) {
        break missingId;
      }

      id = R.id.YourratingtopassengercardView;
      CardView YourratingtopassengercardView = ViewBindings.findChildViewById(rootView, id);
      if (YourratingtopassengercardView == null) {
        break missingId;
      }

      id = R.id.actualDropOffAddress;
      MaterialTextView actualDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (actualDropOffAddress == null) {
        break missingId;
      }

      id = R.id.actualPickUpAddress;
      MaterialTextView actualPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (actualPickUpAddress == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      MaterialTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bookinTimecardView;
      CardView bookinTimecardView = ViewBindings.findChildViewById(rootView, id);
      if (bookinTimecardView == null) {
        break missingId;
      }

      id = R.id.bookingDate;
      MaterialTextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.constraintLayout25;
      CardView constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.distanceTillPickUp;
      MaterialTextView distanceTillPickUp = ViewBindings.findChildViewById(rootView, id);
      if (distanceTillPickUp == null) {
        break missingId;
      }

      id = R.id.driverNotRate;
      MaterialTextView driverNotRate = ViewBindings.findChildViewById(rootView, id);
      if (driverNotRate == null) {
        break missingId;
      }

      id = R.id.driverRatingBar;
      RatingBar driverRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingBar == null) {
        break missingId;
      }

      id = R.id.dropOffTime;
      MaterialTextView dropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.estimateDropOffAddress;
      MaterialTextView estimateDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (estimateDropOffAddress == null) {
        break missingId;
      }

      id = R.id.estimatePickupAddress;
      MaterialTextView estimatePickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (estimatePickupAddress == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.passangerNotRate;
      MaterialTextView passangerNotRate = ViewBindings.findChildViewById(rootView, id);
      if (passangerNotRate == null) {
        break missingId;
      }

      id = R.id.passengerName;
      MaterialTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.pickUpTime;
      MaterialTextView pickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTime == null) {
        break missingId;
      }

      id = R.id.rideDistance;
      MaterialTextView rideDistance = ViewBindings.findChildViewById(rootView, id);
      if (rideDistance == null) {
        break missingId;
      }

      id = R.id.rideTime;
      MaterialTextView rideTime = ViewBindings.findChildViewById(rootView, id);
      if (rideTime == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      MaterialTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.vehical;
      MaterialTextView vehical = ViewBindings.findChildViewById(rootView, id);
      if (vehical == null) {
        break missingId;
      }

      id = R.id.waitingTime;
      MaterialTextView waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the one step still
      // unchecked, so a root that is not a ConstraintLayout throws ClassCastException instead of
      // the NullPointerException below.
      return new RidehistorybottomsheetlayoutBinding((ConstraintLayout) rootView,
          ActualDropoffcardView, ActualPickupcardView, ArrivalTimecardView, DistancetillPickupView,
          EstimatedDropoffcardView, EstimatedPickupcardView, PassengerNamecardView,
          PickupTimecardView, Ratingbypassenger, RatingbypassengercardView, RideDistancecardView,
          VehicleView, WaitingcardView, YourratingtopassengercardView, actualDropOffAddress,
          actualPickUpAddress, arrivalTime, bookinTimecardView, bookingDate, constraintLayout25,
          distanceTillPickUp, driverNotRate, driverRatingBar, dropOffTime, estimateDropOffAddress,
          estimatePickupAddress, materialTextView, materialTextView2, passangerNotRate,
          passengerName, pickUpTime, rideDistance, rideTime, totalAmount, vehical, waitingTime);
    }
    // Reached only through a break, so id holds the first absent id; getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, so code catching failures from bind or
    // inflate should expect this type rather than a lookup-specific one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
