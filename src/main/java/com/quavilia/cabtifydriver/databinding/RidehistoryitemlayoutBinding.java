/*
 * Binds the ride history list item layout to typed references for its fourteen child views, rooted
 * at a LinearLayout. The two inflate methods both lead to bind, which looks up each child id in
 * turn. It builds the holder through the private constructor only once every lookup has found a
 * view. The first absent id is reported by resource name in a NullPointerException.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.textview.MaterialTextView;

public final class RidehistoryitemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView Amount;

  @NonNull
  public final MaterialTextView Name;

  @NonNull
  public final MaterialTextView dropAddress;

  /**
   * Typed as a plain View, so the lookup for line accepts any view class under that id, while the
   * other fields would throw ClassCastException if their id pointed at a view of a different
   * class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView orderDate;

  @NonNull
  public final MaterialTextView orderDatetxt;

  @NonNull
  public final MaterialTextView pickAddress;

  @NonNull
  public final MaterialTextView position;

  @NonNull
  public final RelativeLayout previousRide;

  @NonNull
  public final RelativeLayout rideRequestLayout;

  @NonNull
  public final AppCompatButton rideStatus;

  @NonNull
  public final AppCompatButton status;

  @NonNull
  public final MaterialTextView statusTxt;

  @NonNull
  public final AppCompatButton view;

  /**
   * Stores references only; eight parameters are MaterialTextViews, three are AppCompatButtons and
   * two are RelativeLayouts, so the argument order in bind must stay aligned with this list or
   * same-typed fields would silently swap.
   */
  private RidehistoryitemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView Amount, @NonNull MaterialTextView Name,
      @NonNull MaterialTextView dropAddress, @NonNull View line, @NonNull MaterialTextView orderDate,
      @NonNull MaterialTextView orderDatetxt, @NonNull MaterialTextView pickAddress,
      @NonNull MaterialTextView position, @NonNull RelativeLayout previousRide,
      @NonNull RelativeLayout rideRequestLayout, @NonNull AppCompatButton rideStatus,
      @NonNull AppCompatButton status, @NonNull MaterialTextView statusTxt,
      @NonNull AppCompatButton view) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.Name = Name;
    this.dropAddress = dropAddress;
    this.line = line;
    this.orderDate = orderDate;
    this.orderDatetxt = orderDatetxt;
    this.pickAddress = pickAddress;
    this.position = position;
    this.previousRide = previousRide;
    this.rideRequestLayout = rideRequestLayout;
    this.rideStatus = rideStatus;
    this.status = status;
    this.statusTxt = statusTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidehistoryitemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent by hand, so bind always receives the item's own
   * LinearLayout root; attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static RidehistoryitemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ridehistoryitemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in character-code order of their names, capitalised names first, and stops at the
   * first absent one. Example: if only statusTxt and view were absent, the thirteenth lookup
   * breaks out with id set to R.id.statusTxt, view is never looked up, and only statusTxt appears
   * in the message.
   */
  @NonNull
  public static RidehistoryitemlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.Amount;
      MaterialTextView Amount = ViewBindings.findChildViewById(rootView, id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.Name;
      MaterialTextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.dropAddress;
      MaterialTextView dropAddress = ViewBindings.findChildViewById(rootView, id);
      if (dropAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderDate;
      MaterialTextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderDatetxt;
      MaterialTextView orderDatetxt = ViewBindings.findChildViewById(rootView, id);
      if (orderDatetxt == null) {
        break missingId;
      }

      id = R.id.pickAddress;
      MaterialTextView pickAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickAddress == null) {
        break missingId;
      }

      id = R.id.position;
      MaterialTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.previousRide;
      RelativeLayout previousRide = ViewBindings.findChildViewById(rootView, id);
      if (previousRide == null) {
        break missingId;
      }

      id = R.id.rideRequestLayout;
      RelativeLayout rideRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestLayout == null) {
        break missingId;
      }

      id = R.id.rideStatus;
      AppCompatButton rideStatus = ViewBindings.findChildViewById(rootView, id);
      if (rideStatus == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      MaterialTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.view;
      AppCompatButton view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen lookups succeed, so a root of
      // another type surfaces as ClassCastException rather than the missing-view exception.
      return new RidehistoryitemlayoutBinding((LinearLayout) rootView, Amount, Name, dropAddress,
          line, orderDate, orderDatetxt, pickAddress, position, previousRide, rideRequestLayout,
          rideStatus, status, statusTxt, view);
    }
    // Only reached by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
