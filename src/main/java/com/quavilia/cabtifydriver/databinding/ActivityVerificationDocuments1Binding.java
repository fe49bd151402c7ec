/*
 * Binds the activity_verification_documents1 layout, whose root must be a LinearLayout, to
 * twenty-eight typed fields, one per required child id. The fields cover LinearLayout containers,
 * EditText and TextView fields, ImageViews, one ScrollView and one AppCompatButton. Both inflate
 * overloads build the view tree and pass it to bind, which can also be called directly on a tree
 * inflated elsewhere. bind resolves the ids in a fixed sequence and stops at the first absent one,
 * throwing an exception that names it. Only when all are present does it call the private
 * constructor, so every public field refers to a view in that tree.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityVerificationDocuments1Binding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final fields cannot be reassigned after construction, but the views they point to
   * stay freely mutable by callers.
   */
  @NonNull
  public final LinearLayout backgroundExpire;

  /**
   * calenderView and the three calenderView fields after it are EditTexts read from underscored
   * ids such as calender_view and calender_view_Background. The capital B in
   * calender_view_Background is part of that id.
   */
  @NonNull
  public final EditText calenderView;

  @NonNull
  public final EditText calenderViewBackground;

  @NonNull
  public final EditText calenderViewInspection;

  @NonNull
  public final EditText calenderViewInsurance;

  /**
   * fName is read from the id f_name.
   */
  @NonNull
  public final TextView fName;

  @NonNull
  public final LinearLayout imageInsuranceUpload;

  @NonNull
  public final LinearLayout inspectionExpire;

  @NonNull
  public final TextView inspectionFrontside;

  @NonNull
  public final LinearLayout insuranceExpire;

  /**
   * insuranceFrontside is a TextView in this binding, while
   * ActivityVerificationInsuranceDocumentsBinding maps the same id insurance_frontside to an
   * EditText. Each binding checks the view class only against its own layout.
   */
  @NonNull
  public final TextView insuranceFrontside;

  @NonNull
  public final LinearLayout layBackground;

  @NonNull
  public final LinearLayout layInspection;

  @NonNull
  public final LinearLayout licenseExpire;

  @NonNull
  public final TextView licenseFrontSide;

  /**
   * mainScroll and textView2 use the same R.id values as the other two bindings. Lookups never
   * reach into another layout, because each search is confined to the rootView handed to bind.
   */
  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final AppCompatButton nextVerficationDoc;

  /**
   * registrionFrontSideBackground keeps its id name unchanged, R.id.registrionFrontSideBackground,
   * so renaming the field alone would break the lookup in bind.
   */
  @NonNull
  public final TextView registrionFrontSideBackground;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvInspectionTitle;

  @NonNull
  public final TextView tvInsuranceTitle;

  @NonNull
  public final TextView tvLicenseImage;

  @NonNull
  public final TextView tvRegisterTitleBackground;

  /**
   * The four ImageView fields use their id names unchanged, for example R.id.uploadImageFront.
   * This differs from the underscored ids such as upload_license_front and license_front_side.
   */
  @NonNull
  public final ImageView uploadImageBackground;

  @NonNull
  public final ImageView uploadImageFront;

  @NonNull
  public final ImageView uploadImageInspection;

  @NonNull
  public final ImageView uploadImageInsurance;

  @NonNull
  public final LinearLayout uploadLicenseFront;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected every null before
   * the call. Many arguments share a type, so the argument order at the call in bind must match
   * this parameter order; a swap would still compile but would bind the wrong views.
   */
  private ActivityVerificationDocuments1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundExpire, @NonNull EditText calenderView,
      @NonNull EditText calenderViewBackground, @NonNull EditText calenderViewInspection,
      @NonNull EditText calenderViewInsurance, @NonNull TextView fName,
      @NonNull LinearLayout imageInsuranceUpload, @NonNull LinearLayout inspectionExpire,
      @NonNull TextView inspectionFrontside, @NonNull LinearLayout insuranceExpire,
      @NonNull TextView insuranceFrontside, @NonNull LinearLayout layBackground,
      @NonNull LinearLayout layInspection, @NonNull LinearLayout licenseExpire,
      @NonNull TextView licenseFrontSide, @NonNull ScrollView mainScroll,
      @NonNull AppCompatButton nextVerficationDoc,
      @NonNull TextView registrionFrontSideBackground, @NonNull TextView textView2,
      @NonNull TextView tvInspectionTitle, @NonNull TextView tvInsuranceTitle,
      @NonNull TextView tvLicenseImage, @NonNull TextView tvRegisterTitleBackground,
      @NonNull ImageView uploadImageBackground, @NonNull ImageView uploadImageFront,
      @NonNull ImageView uploadImageInspection, @NonNull ImageView uploadImageInsurance,
      @NonNull LinearLayout uploadLicenseFront) {
    this.rootView = rootView;
    this.backgroundExpire = backgroundExpire;
    this.calenderView = calenderView;
    this.calenderViewBackground = calenderViewBackground;
    this.calenderViewInspection = calenderViewInspection;
    this.calenderViewInsurance = calenderViewInsurance;
    this.fName = fName;
    this.imageInsuranceUpload = imageInsuranceUpload;
    this.inspectionExpire = inspectionExpire;
    this.inspectionFrontside = inspectionFrontside;
    this.insuranceExpire = insuranceExpire;
    this.insuranceFrontside = insuranceFrontside;
    this.layBackground = layBackground;
    this.layInspection = layInspection;
    this.licenseExpire = licenseExpire;
    this.licenseFrontSide = licenseFrontSide;
    this.mainScroll = mainScroll;
    this.nextVerficationDoc = nextVerficationDoc;
    this.registrionFrontSideBackground = registrionFrontSideBackground;
    this.textView2 = textView2;
    this.tvInspectionTitle = tvInspectionTitle;
    this.tvInsuranceTitle = tvInsuranceTitle;
    this.tvLicenseImage = tvLicenseImage;
    this.tvRegisterTitleBackground = tvRegisterTitleBackground;
    this.uploadImageBackground = uploadImageBackground;
    this.uploadImageFront = uploadImageFront;
    this.uploadImageInspection = uploadImageInspection;
    this.uploadImageInsurance = uploadImageInsurance;
    this.uploadLicenseFront = uploadLicenseFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no LayoutParams from the XML until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityVerificationDocuments1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated detached, with the parent used only to build LayoutParams for the
   * root. addView attaches it afterwards when attachToParent is true, so a null parent with
   * attachToParent true fails there.
   */
  @NonNull
  public static ActivityVerificationDocuments1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verification_documents1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in the order written below, assigning id before each lookup so the break
   * leaves id set to the one that returned null. Views found before the failure are simply
   * dropped. A view of the wrong class for its local raises ClassCastException at the assignment
   * instead.
   */
  @NonNull
  public static ActivityVerificationDocuments1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backgroundExpire;
      LinearLayout backgroundExpire = ViewBindings.findChildViewById(rootView, id);
      if (backgroundExpire == null) {
        break missingId;
      }

      id = R.id.calender_view;
      EditText calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.calender_view_Background;
      EditText calenderViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (calenderViewBackground == null) {
        break missingId;
      }

      id = R.id.calender_view_inspection;
      EditText calenderViewInspection = ViewBindings.findChildViewById(rootView, id);
      if (calenderViewInspection == null) {
        break missingId;
      }

      id = R.id.calender_view_insurance;
      EditText calenderViewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (calenderViewInsurance == null) {
        break missingId;
      }

      id = R.id.f_name;
      TextView fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.imageInsuranceUpload;
      LinearLayout imageInsuranceUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageInsuranceUpload == null) {
        break missingId;
      }

      id = R.id.inspectionExpire;
      LinearLayout inspectionExpire = ViewBindings.findChildViewById(rootView, id);
      if (inspectionExpire == null) {
        break missingId;
      }

      id = R.id.inspection_frontside;
      TextView inspectionFrontside = ViewBindings.findChildViewById(rootView, id);
      if (inspectionFrontside == null) {
        break missingId;
      }

      id = R.id.insuranceExpire;
      LinearLayout insuranceExpire = ViewBindings.findChildViewById(rootView, id);
      if (insuranceExpire == null) {
        break missingId;
      }

      id = R.id.insurance_frontside;
      TextView insuranceFrontside = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFrontside == null) {
        break missingId;
      }

      // lay_Background keeps its capital B, and resource names are case-sensitive, so
      // R.id.lay_background would not name this view.
      id = R.id.lay_Background;
      LinearLayout layBackground = ViewBindings.findChildViewById(rootView, id);
      if (layBackground == null) {
        break missingId;
      }

      id = R.id.lay_inspection;
      LinearLayout layInspection = ViewBindings.findChildViewById(rootView, id);
      if (layInspection == null) {
        break missingId;
      }

      id = R.id.licenseExpire;
      LinearLayout licenseExpire = ViewBindings.findChildViewById(rootView, id);
      if (licenseExpire == null) {
        break missingId;
      }

      id = R.id.license_front_side;
      TextView licenseFrontSide = ViewBindings.findChildViewById(rootView, id);
      if (licenseFrontSide == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // The field nextVerficationDoc follows the id next_verfication_doc exactly as spelled, and
      // the layout has to declare that same spelling.
      id = R.id.next_verfication_doc;
      AppCompatButton nextVerficationDoc = ViewBindings.findChildViewById(rootView, id);
      if (nextVerficationDoc == null) {
        break missingId;
      }

      id = R.id.registrionFrontSideBackground;
      TextView registrionFrontSideBackground = ViewBindings.findChildViewById(rootView, id);
      if (registrionFrontSideBackground == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvInspectionTitle;
      TextView tvInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionTitle == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTitle;
      TextView tvInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.tvLicenseImage;
      TextView tvLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseImage == null) {
        break missingId;
      }

      id = R.id.tvRegisterTitleBackground;
      TextView tvRegisterTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitleBackground == null) {
        break missingId;
      }

      id = R.id.uploadImageBackground;
      ImageView uploadImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageBackground == null) {
        break missingId;
      }

      id = R.id.uploadImageFront;
      ImageView uploadImageFront = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageFront == null) {
        break missingId;
      }

      id = R.id.uploadImageInspection;
      ImageView uploadImageInspection = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageInspection == null) {
        break missingId;
      }

      id = R.id.uploadImageInsurance;
      ImageView uploadImageInsurance = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageInsurance == null) {
        break missingId;
      }

      // This is the last lookup. upload_license_front maps to a LinearLayout field, not to an
      // ImageView like the uploadImage ids before it.
      id = R.id.upload_license_front;
      LinearLayout uploadLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (uploadLicenseFront == null) {
        break missingId;
      }

      // Runs only after all twenty-eight lookups have returned non-null. The LinearLayout cast of
      // rootView is the sole check of the root's type and throws ClassCastException if the root
      // differs.
      return new ActivityVerificationDocuments1Binding((LinearLayout) rootView, backgroundExpire,
          calenderView, calenderViewBackground, calenderViewInspection, calenderViewInsurance,
          fName, imageInsuranceUpload, inspectionExpire, inspectionFrontside, insuranceExpire,
          insuranceFrontside, layBackground, layInspection, licenseExpire, licenseFrontSide,
          mainScroll, nextVerficationDoc, registrionFrontSideBackground, textView2,
          tvInspectionTitle, tvInsuranceTitle, tvLicenseImage, tvRegisterTitleBackground,
          uploadImageBackground, uploadImageFront, uploadImageInspection, uploadImageInsurance,
          uploadLicenseFront);
    }
    // The message carries the full resource name. A missing next_verfication_doc gives "Missing
    // required view with ID: com.quavilia.cabtifydriver:id/next_verfication_doc".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if id is not a known resource, so this
    // NullPointerException is reached only for ids that resolve to a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
