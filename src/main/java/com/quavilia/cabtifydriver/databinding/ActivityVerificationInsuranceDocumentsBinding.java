/*
 * Ties the activity_verification_insurance_documents layout, rooted at a LinearLayout, to seven
 * typed view fields, one of them a plain Button rather than an AppCompatButton. inflate builds the
 * tree and delegates to bind, which resolves each id in order and throws on the first one that is
 * absent. As a result, a returned instance never holds a null field.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityVerificationInsuranceDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText calenderViewInsurance;

  @NonNull
  public final LinearLayout imagInsuranceupload;

  /**
   * insuranceFrontside and registerationFrontside are EditTexts here, whereas
   * ActivityVerificationDocuments1Binding reads insurance_frontside as a TextView. Each binding
   * checks the view class only against its own layout.
   */
  @NonNull
  public final EditText insuranceFrontside;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * Typed as android.widget.Button, so a view of Button or any subclass of it under the id
   * nextinsurance passes the lookup.
   */
  @NonNull
  public final Button nextinsurance;

  @NonNull
  public final EditText registerationFrontside;

  @NonNull
  public final TextView textView2;

  private ActivityVerificationInsuranceDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText calenderViewInsurance, @NonNull LinearLayout imagInsuranceupload,
      @NonNull EditText insuranceFrontside, @NonNull ScrollView mainScroll,
      @NonNull Button nextinsurance, @NonNull EditText registerationFrontside,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.calenderViewInsurance = calenderViewInsurance;
    this.imagInsuranceupload = imagInsuranceupload;
    this.insuranceFrontside = insuranceFrontside;
    this.mainScroll = mainScroll;
    this.nextinsurance = nextinsurance;
    this.registerationFrontside = registerationFrontside;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationInsuranceDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using the parent only to build LayoutParams for the root. When
   * attachToParent is true, addView attaches the root, so a null parent fails at that call.
   */
  @NonNull
  public static ActivityVerificationInsuranceDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verification_insurance_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns a partial binding: id is overwritten before each lookup, so the break carries
   * out the id that produced null, and any views found earlier are discarded.
   */
  @NonNull
  public static ActivityVerificationInsuranceDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.calender_view_insurance;
      EditText calenderViewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (calenderViewInsurance == null) {
        break missingId;
      }

      // The field imagInsuranceupload is read from the id imag_insuranceupload, and the layout
      // must declare that exact name.
      id = R.id.imag_insuranceupload;
      LinearLayout imagInsuranceupload = ViewBindings.findChildViewById(rootView, id);
      if (imagInsuranceupload == null) {
        break missingId;
      }

      id = R.id.insurance_frontside;
      EditText insuranceFrontside = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFrontside == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.nextinsurance;
      Button nextinsurance = ViewBindings.findChildViewById(rootView, id);
      if (nextinsurance == null) {
        break missingId;
      }

      id = R.id.registeration_frontside;
      EditText registerationFrontside = ViewBindings.findChildViewById(rootView, id);
      if (registerationFrontside == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have passed, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityVerificationInsuranceDocumentsBinding((LinearLayout) rootView,
          calenderViewInsurance, imagInsuranceupload, insuranceFrontside, mainScroll, nextinsurance,
          registerationFrontside, textView2);
    }
    // A missing imag_insuranceupload is reported as "Missing required view with ID:
    // com.quavilia.cabtifydriver:id/imag_insuranceupload".
    String missingId = rootView.getResources().getResourceName(id);
    // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
    // before this exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
