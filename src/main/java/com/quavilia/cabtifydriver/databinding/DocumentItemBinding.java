/*
 * Binds the document_item layout to typed references for ten child views under a ConstraintLayout
 * root: text fields, an image, layout containers and two Guideline views. inflate creates the
 * hierarchy detached, optionally attaches it, then delegates to bind. bind resolves each id in
 * declaration order and either returns a fully populated instance or throws, naming the first id
 * it could not find. Since the fields are final and set once, an instance stays tied to the one
 * view tree it was bound to.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class DocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText calenderView;

  @NonNull
  public final ImageView dImage;

  @NonNull
  public final LinearLayout expirView;

  @NonNull
  public final TextView fName;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView imageName;

  @NonNull
  public final LinearLayout isHasBackSideView;

  @NonNull
  public final TextView licenseFrontSide;

  @NonNull
  public final LinearLayout uploadLicenseFront;

  private DocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText calenderView, @NonNull ImageView dImage, @NonNull LinearLayout expirView,
      @NonNull TextView fName, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull TextView imageName, @NonNull LinearLayout isHasBackSideView,
      @NonNull TextView licenseFrontSide, @NonNull LinearLayout uploadLicenseFront) {
    this.rootView = rootView;
    this.calenderView = calenderView;
    this.dImage = dImage;
    this.expirView = expirView;
    this.fName = fName;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageName = imageName;
    this.isHasBackSideView = isHasBackSideView;
    this.licenseFrontSide = licenseFrontSide;
    this.uploadLicenseFront = uploadLicenseFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind requires; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.document_item, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view tree inflated elsewhere, as long as every id below exists beneath it and the
   * root is a ConstraintLayout, else the final cast throws ClassCastException.
   */
  @NonNull
  public static DocumentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break skips the remaining lookups and construction, leaving id set to
    // the missing view's id.
    missingId: {
      id = R.id.calender_view;
      EditText calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.dImage;
      ImageView dImage = ViewBindings.findChildViewById(rootView, id);
      if (dImage == null) {
        break missingId;
      }

      id = R.id.expirView;
      LinearLayout expirView = ViewBindings.findChildViewById(rootView, id);
      if (expirView == null) {
        break missingId;
      }

      id = R.id.f_name;
      TextView fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      // The two Guideline views are checked like any other child, so removing either from the
      // layout makes bind throw even though guidelines draw nothing.
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageName;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.isHasBackSideView;
      LinearLayout isHasBackSideView = ViewBindings.findChildViewById(rootView, id);
      if (isHasBackSideView == null) {
        break missingId;
      }

      id = R.id.license_front_side;
      TextView licenseFrontSide = ViewBindings.findChildViewById(rootView, id);
      if (licenseFrontSide == null) {
        break missingId;
      }

      id = R.id.upload_license_front;
      LinearLayout uploadLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (uploadLicenseFront == null) {
        break missingId;
      }

      return new DocumentItemBinding((ConstraintLayout) rootView, calenderView, dImage, expirView,
          fName, guideline8, guideline9, imageName, isHasBackSideView, licenseFrontSide,
          uploadLicenseFront);
    }
    // For example, if upload_license_front is missing, all nine earlier lookups succeed, id ends
    // as R.id.upload_license_front, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
