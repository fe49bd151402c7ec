/*
 * Binds the views of the activity_personal_details1 layout to typed fields, so callers reach them
 * without their own id lookups. The inflate methods inflate the layout and pass its root to bind,
 * and bind can also be called on a root the caller already holds. bind looks up all fifteen child
 * views by id in a fixed order. It then either builds the object with every field set or throws an
 * exception naming the first id it could not find.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityPersonalDetails1Binding implements ViewBinding {
  /**
   * Handed out only through getRoot; bind fills it by casting the view it was given, so it is the
   * same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText canlderShow;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText driverLicensenumber;

  @NonNull
  public final EditText enterEmail;

  @NonNull
  public final EditText enteryAddress;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final EditText expiryCanlenderview;

  @NonNull
  public final EditText fName;

  @NonNull
  public final EditText lName;

  @NonNull
  public final LinearLayout licenselay;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TextView pNumber;

  @NonNull
  public final AppCompatButton sumbittedDetails;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  private ActivityPersonalDetails1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText canlderShow, @NonNull EditText cardNumber,
      @NonNull EditText driverLicensenumber, @NonNull EditText enterEmail,
      @NonNull EditText enteryAddress, @NonNull TextView expiry,
      @NonNull EditText expiryCanlenderview, @NonNull EditText fName, @NonNull EditText lName,
      @NonNull LinearLayout licenselay, @NonNull ScrollView mainScroll, @NonNull TextView pNumber,
      @NonNull AppCompatButton sumbittedDetails, @NonNull TextView textView2,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.canlderShow = canlderShow;
    this.cardNumber = cardNumber;
    this.driverLicensenumber = driverLicensenumber;
    this.enterEmail = enterEmail;
    this.enteryAddress = enteryAddress;
    this.expiry = expiry;
    this.expiryCanlenderview = expiryCanlenderview;
    this.fName = fName;
    this.lName = lName;
    this.licenselay = licenselay;
    this.mainScroll = mainScroll;
    this.pNumber = pNumber;
    this.sumbittedDetails = sumbittedDetails;
    this.textView2 = textView2;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes have no container to apply to and the
    // result is left detached, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching is done by hand below so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_personal_details1, parent, false);
    // Passing attachToParent as true with a null parent reaches addView on null and throws a
    // NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetails1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from this block skips the return and falls through to the throw with id still set to
    // the view that was not found; the checks run top to bottom and stop at the first miss, so
    // only the earliest missing id is reported.
    missingId: {
      id = R.id.canlder_show;
      EditText canlderShow = ViewBindings.findChildViewById(rootView, id);
      if (canlderShow == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.driver_licensenumber;
      EditText driverLicensenumber = ViewBindings.findChildViewById(rootView, id);
      if (driverLicensenumber == null) {
        break missingId;
      }

      id = R.id.enter_email;
      EditText enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.entery_address;
      EditText enteryAddress = ViewBindings.findChildViewById(rootView, id);
      if (enteryAddress == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.expiry_canlenderview;
      EditText expiryCanlenderview = ViewBindings.findChildViewById(rootView, id);
      if (expiryCanlenderview == null) {
        break missingId;
      }

      id = R.id.f_name;
      EditText fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.l_name;
      EditText lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.licenselay;
      LinearLayout licenselay = ViewBindings.findChildViewById(rootView, id);
      if (licenselay == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.p_number;
      TextView pNumber = ViewBindings.findChildViewById(rootView, id);
      if (pNumber == null) {
        break missingId;
      }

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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException even when all fifteen children were found.
      return new ActivityPersonalDetails1Binding((LinearLayout) rootView, canlderShow, cardNumber,
          driverLicensenumber, enterEmail, enteryAddress, expiry, expiryCanlenderview, fName, lName,
          licenselay, mainScroll, pNumber, sumbittedDetails, textView2, textView8);
    }
    // For example, if card_number is absent, canlder_show is found, the second check breaks out
    // with id equal to R.id.card_number, and the message ends with that id's full resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
