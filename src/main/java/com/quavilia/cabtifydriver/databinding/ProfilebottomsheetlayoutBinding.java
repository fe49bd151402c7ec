/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding eight
 * EditText fields, an AppCompatButton, an ImageView, a CircularImageView and a ProgressBar.
 * Control runs from inflate to bind to the private constructor, and bind can also be called alone
 * on a root that was inflated elsewhere. bind looks up each child by ID and either returns a fully
 * populated instance or throws, so a caller never receives a binding with a null field. The
 * instance keeps no state beyond these final references to views inside the root's hierarchy.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfilebottomsheetlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText Gender;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText didentityCardExpiry;

  @NonNull
  public final EditText drivingLicenseExpiry;

  @NonNull
  public final EditText drivingLicenseNumber;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText identityCardNumber;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores its
   * arguments without further checks.
   */
  private ProfilebottomsheetlayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText Gender,
      @NonNull AppCompatButton btnUpdate, @NonNull ImageView cancel,
      @NonNull EditText didentityCardExpiry, @NonNull EditText drivingLicenseExpiry,
      @NonNull EditText drivingLicenseNumber, @NonNull EditText firstName,
      @NonNull EditText identityCardNumber, @NonNull EditText lastName,
      @NonNull EditText phoneNumber, @NonNull CircularImageView profileImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.Gender = Gender;
    this.btnUpdate = btnUpdate;
    this.cancel = cancel;
    this.didentityCardExpiry = didentityCardExpiry;
    this.drivingLicenseExpiry = drivingLicenseExpiry;
    this.drivingLicenseNumber = drivingLicenseNumber;
    this.firstName = firstName;
    this.identityCardNumber = identityCardNumber;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilebottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilebottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the parent still supplies the root's
    // LayoutParams while inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.profilebottomsheetlayout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, so if both cancel and progressBar are missing, the error
   * names cancel because it is checked first.
   */
  @NonNull
  public static ProfilebottomsheetlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in `id` for the error.
    int id;
    missingId: {
      id = R.id.Gender;
      EditText Gender = ViewBindings.findChildViewById(rootView, id);
      if (Gender == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.didentityCardExpiry;
      EditText didentityCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (didentityCardExpiry == null) {
        break missingId;
      }

      id = R.id.drivingLicenseExpiry;
      EditText drivingLicenseExpiry = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.drivingLicenseNumber;
      EditText drivingLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseNumber == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.identityCardNumber;
      EditText identityCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (identityCardNumber == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast succeeds only if rootView
      // is a LinearLayout.
      return new ProfilebottomsheetlayoutBinding((LinearLayout) rootView, Gender, btnUpdate,
          cancel, didentityCardExpiry, drivingLicenseExpiry, drivingLicenseNumber, firstName,
          identityCardNumber, lastName, phoneNumber, profileImage, progressBar);
    }
    // getResourceName yields the full name, e.g. "com.quavilia.cabtifydriver:id/Gender", so the
    // message names the ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a bad layout
    // fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
