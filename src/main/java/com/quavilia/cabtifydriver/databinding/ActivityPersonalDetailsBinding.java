/*
 * Binds the views of the activity_personal_details layout to typed fields: a RelativeLayout root
 * and thirty-three required child views, among them eight ConstraintLayout containers, two
 * CalendarView widgets, a ScrollView, a Button and many TextViews. The two inflate methods inflate
 * the layout and hand its root to bind, and bind can also be called on a root the caller already
 * has. bind looks up every child by id in a fixed order. It then either passes them all to the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * Several ids, such as canlder_show, card_number, licenselay and sumbitted_details, also appear in
 * ActivityPersonalDetails1Binding but map to different widget types here.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityPersonalDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that type; getRoot returns
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CalendarView here, while the same id is an EditText in ActivityPersonalDetails1Binding, so
   * code reading a date from it must use CalendarView's API, such as getDate, rather than getText.
   */
  @NonNull
  public final CalendarView canlderShow;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final TextView cardNumber;

  /**
   * The containers are bound and checked exactly like the input views, so deleting any of these
   * ids from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * These TextView fields share ids with EditText fields of ActivityPersonalDetails1Binding, so
   * code that assigns them to EditText variables will not compile against this binding without a
   * cast.
   */
  @NonNull
  public final TextView driverLicensenumber;

  @NonNull
  public final TextView enterEmail;

  @NonNull
  public final TextView enteryAddress;

  @NonNull
  public final TextView expiry;

  /**
   * Also a CalendarView, unlike the EditText of the same name in the other binding; expiry_lay and
   * expiry_textview are looked up only in this layout's binding.
   */
  @NonNull
  public final CalendarView expiryCanlenderview;

  @NonNull
  public final ConstraintLayout expiryLay;

  @NonNull
  public final TextView expiryTextview;

  @NonNull
  public final TextView fName;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final ConstraintLayout licenselay;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TextView pNumber;

  /**
   * Declared as plain Button, whereas the other binding types this id as AppCompatButton, which
   * extends Button; code that needs only Button methods works with either.
   */
  @NonNull
  public final Button sumbittedDetails;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textlicensenumber;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhone;

  /**
   * Private and called only from bind, after every one of the thirty-three lookups has succeeded,
   * so no field is ever left null.
   */
  private ActivityPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView canlderShow, @NonNull TextView cardNo, @NonNull TextView cardNumber,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull TextView driverLicensenumber, @NonNull TextView enterEmail,
      @NonNull TextView enteryAddress, @NonNull TextView expiry,
      @NonNull CalendarView expiryCanlenderview, @NonNull ConstraintLayout expiryLay,
      @NonNull TextView expiryTextview, @NonNull TextView fName, @NonNull TextView firstName,
      @NonNull TextView lName, @NonNull TextView lastName, @NonNull ConstraintLayout licenselay,
      @NonNull ScrollView mainScroll, @NonNull TextView pNumber, @NonNull Button sumbittedDetails,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView8,
      @NonNull TextView textlicensenumber, @NonNull TextView txtAddress, @NonNull TextView txtEmail,
      @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.canlderShow = canlderShow;
    this.cardNo = cardNo;
    this.cardNumber = cardNumber;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.driverLicensenumber = driverLicensenumber;
    this.enterEmail = enterEmail;
    this.enteryAddress = enteryAddress;
    this.expiry = expiry;
    this.expiryCanlenderview = expiryCanlenderview;
    this.expiryLay = expiryLay;
    this.expiryTextview = expiryTextview;
    this.fName = fName;
    this.firstName = firstName;
    this.lName = lName;
    this.lastName = lastName;
    this.licenselay = licenselay;
    this.mainScroll = mainScroll;
    this.pNumber = pNumber;
    this.sumbittedDetails = sumbittedDetails;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.textlicensenumber = textlicensenumber;
    this.txtAddress = txtAddress;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
  }

  /**
   * Returns the same view that was given to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the root's layout_ attributes
    // have no container to apply to and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than the parent, which
    // is what bind expects; the parent only supplies layout params, and attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so a parent
    // is needed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Leaving the block by break skips the return below and reaches the throw with id holding the
    // first id not found; the checks stop at the first miss, so when several views are absent only
    // the earliest in this order is named.
    missingId: {
      id = R.id.canlder_show;
      CalendarView canlderShow = ViewBindings.findChildViewById(rootView, id);
      if (canlderShow == null) {
        break missingId;
      }

      id = R.id.card_no;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      // The order decides which id is reported: constraintLayout10, 11 and 12 are checked before
      // constraintLayout4, so if constraintLayout12 and constraintLayout4 are both missing the
      // message names constraintLayout12.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.driver_licensenumber;
      TextView driverLicensenumber = ViewBindings.findChildViewById(rootView, id);
      if (driverLicensenumber == null) {
        break missingId;
      }

      id = R.id.enter_email;
      TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.entery_address;
      TextView enteryAddress = ViewBindings.findChildViewById(rootView, id);
      if (enteryAddress == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.expiry_canlenderview;
      CalendarView expiryCanlenderview = ViewBindings.findChildViewById(rootView, id);
      if (expiryCanlenderview == null) {
        break missingId;
      }

      id = R.id.expiry_lay;
      ConstraintLayout expiryLay = ViewBindings.findChildViewById(rootView, id);
      if (expiryLay == null) {
        break missingId;
      }

      id = R.id.expiry_textview;
      TextView expiryTextview = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextview == null) {
        break missingId;
      }

      id = R.id.f_name;
      TextView fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.l_name;
      TextView lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.licenselay;
      ConstraintLayout licenselay = ViewBindings.findChildViewById(rootView, id);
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
      Button sumbittedDetails = ViewBindings.findChildViewById(rootView, id);
      if (sumbittedDetails == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textlicensenumber;
      TextView textlicensenumber = ViewBindings.findChildViewById(rootView, id);
      if (textlicensenumber == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException even after
      // all thirty-three lookups succeed.
      return new ActivityPersonalDetailsBinding((RelativeLayout) rootView, canlderShow, cardNo,
          cardNumber, constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout4,
          constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9,
          driverLicensenumber, enterEmail, enteryAddress, expiry, expiryCanlenderview, expiryLay,
          expiryTextview, fName, firstName, lName, lastName, licenselay, mainScroll, pNumber,
          sumbittedDetails, textView2, textView3, textView8, textlicensenumber, txtAddress,
          txtEmail, txtPhone);
    }
    // For example, if only txt_phone is missing, the thirty-two earlier checks pass, the last one
    // breaks out with id equal to R.id.txt_phone, and getResourceName turns it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
