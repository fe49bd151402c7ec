/*
 * Wraps the activity_vehicle_details1 layout, whose root must be a LinearLayout, and holds a typed
 * reference to each of its eleven required child views. Callers can inflate the layout through
 * either inflate overload, or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every id and stops at the first one that is absent. The fields are final and set only
 * by the private constructor, so an instance exists only after every lookup has succeeded.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityVehicleDetails1Binding implements ViewBinding {
  /**
   * The root as cast in bind; getRoot returns this same object rather than doing a fresh lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText enterycolor;

  @NonNull
  public final TextView enteryenginecc;

  @NonNull
  public final EditText enterylicenseplate;

  @NonNull
  public final EditText enterymake;

  @NonNull
  public final EditText enterymodel;

  @NonNull
  public final Spinner enteryvehiclecategory;

  @NonNull
  public final EditText enteryyear;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final EditText plateNumber;

  @NonNull
  public final AppCompatButton sumbittedDetails;

  @NonNull
  public final TextView textView2;

  private ActivityVehicleDetails1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText enterycolor, @NonNull TextView enteryenginecc,
      @NonNull EditText enterylicenseplate, @NonNull EditText enterymake,
      @NonNull EditText enterymodel, @NonNull Spinner enteryvehiclecategory,
      @NonNull EditText enteryyear, @NonNull ScrollView mainScroll,
      @NonNull EditText plateNumber, @NonNull AppCompatButton sumbittedDetails,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.enterycolor = enterycolor;
    this.enteryenginecc = enteryenginecc;
    this.enterylicenseplate = enterylicenseplate;
    this.enterymake = enterymake;
    this.enterymodel = enterymodel;
    this.enteryvehiclecategory = enteryvehiclecategory;
    this.enteryyear = enteryyear;
    this.mainScroll = mainScroll;
    this.plateNumber = plateNumber;
    this.sumbittedDetails = sumbittedDetails;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root gets no LayoutParams until the caller attaches it
   * somewhere.
   */
  @NonNull
  public static ActivityVehicleDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams that fit that parent's
   * type, and the tree is always inflated detached. Attaching then happens through addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityVehicleDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_details1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in turn, overwriting id before every lookup, so a null result
   * breaks out with id naming the absent view. A view that is found under an id but has a class
   * other than the local's type raises ClassCastException at that assignment, not the missing-view
   * exception.
   */
  @NonNull
  public static ActivityVehicleDetails1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.enterycolor;
      EditText enterycolor = ViewBindings.findChildViewById(rootView, id);
      if (enterycolor == null) {
        break missingId;
      }

      id = R.id.enteryenginecc;
      TextView enteryenginecc = ViewBindings.findChildViewById(rootView, id);
      if (enteryenginecc == null) {
        break missingId;
      }

      id = R.id.enterylicenseplate;
      EditText enterylicenseplate = ViewBindings.findChildViewById(rootView, id);
      if (enterylicenseplate == null) {
        break missingId;
      }

      id = R.id.enterymake;
      EditText enterymake = ViewBindings.findChildViewById(rootView, id);
      if (enterymake == null) {
        break missingId;
      }

      id = R.id.enterymodel;
      EditText enterymodel = ViewBindings.findChildViewById(rootView, id);
      if (enterymodel == null) {
        break missingId;
      }

      id = R.id.enteryvehiclecategory;
      Spinner enteryvehiclecategory = ViewBindings.findChildViewById(rootView, id);
      if (enteryvehiclecategory == null) {
        break missingId;
      }

      id = R.id.enteryyear;
      EditText enteryyear = ViewBindings.findChildViewById(rootView, id);
      if (enteryyear == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // The field plateNumber is read from the id plate_number, so search the layout for the
      // underscored name.
      id = R.id.plate_number;
      EditText plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      // The id sumbitted_details, spelled exactly this way, is what the layout has to declare for
      // sumbittedDetails.
      id = R.id.sumbitted_details;
      AppCompatButton sumbittedDetails = ViewBindings.findChildViewById(rootView, id);
      if (sumbittedDetails == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The LinearLayout cast is the only
      // check of the root's type and throws ClassCastException if the root differs.
      return new ActivityVehicleDetails1Binding((LinearLayout) rootView, enterycolor,
          enteryenginecc, enterylicenseplate, enterymake, enterymodel, enteryvehiclecategory,
          enteryyear, mainScroll, plateNumber, sumbittedDetails, textView2);
    }
    // getResourceName returns "package:type/entry". A missing enterycolor is reported as "Missing
    // required view with ID: com.quavilia.cabtifydriver:id/enterycolor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
