/*
 * Wraps one inflated layout whose LinearLayout root holds a TextInputLayout, a TextInputEditText,
 * a RatingBar, two AppCompatButtons and three TextViews, and exposes each as a final field.
 * inflate creates the hierarchy and passes its root to bind. bind fetches the eight children by ID
 * in a fixed order and builds the instance only when all are found; otherwise it throws. No
 * listeners or values are set here, so reading the rating or the entered text is left to whoever
 * holds the fields.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RatingbarlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout Layoutfeedback;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView feedBackTxt;

  /**
   * This field is found under the layout ID feedback_et, not feedbackEt, as the lookup in bind
   * shows.
   */
  @NonNull
  public final TextInputEditText feedbackEt;

  @NonNull
  public final RatingBar ruleRatingBar;

  @NonNull
  public final AppCompatButton subMit;

  @NonNull
  public final TextView textView88;

  private RatingbarlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout Layoutfeedback, @NonNull AppCompatButton close,
      @NonNull TextView description, @NonNull TextView feedBackTxt,
      @NonNull TextInputEditText feedbackEt, @NonNull RatingBar ruleRatingBar,
      @NonNull AppCompatButton subMit, @NonNull TextView textView88) {
    this.rootView = rootView;
    this.Layoutfeedback = Layoutfeedback;
    this.close = close;
    this.description = description;
    this.feedBackTxt = feedBackTxt;
    this.feedbackEt = feedbackEt;
    this.ruleRatingBar = ruleRatingBar;
    this.subMit = subMit;
    this.textView88 = textView88;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingbarlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingbarlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type shape the root's LayoutParams,
    // while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.ratingbarlayout, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if rootView's subtree contains all eight IDs. The error names the first
   * absent ID in the order below, starting with Layoutfeedback.
   */
  @NonNull
  public static RatingbarlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in `id` for the error.
    int id;
    missingId: {
      id = R.id.Layoutfeedback;
      TextInputLayout Layoutfeedback = ViewBindings.findChildViewById(rootView, id);
      if (Layoutfeedback == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feedBackTxt;
      TextView feedBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTxt == null) {
        break missingId;
      }

      id = R.id.feedback_et;
      TextInputEditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.ruleRatingBar;
      RatingBar ruleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ruleRatingBar == null) {
        break missingId;
      }

      id = R.id.subMit;
      AppCompatButton subMit = ViewBindings.findChildViewById(rootView, id);
      if (subMit == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, so a root of any other type fails with
      // ClassCastException even after all lookups have succeeded.
      return new RatingbarlayoutBinding((LinearLayout) rootView, Layoutfeedback, close, description,
          feedBackTxt, feedbackEt, ruleRatingBar, subMit, textView88);
    }
    // getResourceName turns the int back into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
