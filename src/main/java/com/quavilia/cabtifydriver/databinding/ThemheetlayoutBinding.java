/*
 * Gives typed access to the views of the themheetlayout resource: three check boxes, two nested
 * constraint layouts, three images and three text views under a LinearLayout root. Callers get an
 * instance from one of the inflate overloads, or from bind on a tree that is already inflated. The
 * inflate path always ends in bind, which resolves every view by id before anything is
 * constructed. Because the constructor is private, every instance has all eleven fields set to
 * views that were found, and none of them is replaced afterwards.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ThemheetlayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot and kept apart from the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  /**
   * The three check boxes darkModeSwitch, defaultSwitch and lightSwitch are looked up
   * independently, and nothing here links their checked states to one another.
   */
  @NonNull
  public final CheckBox darkModeSwitch;

  @NonNull
  public final CheckBox defaultSwitch;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final CheckBox lightSwitch;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  private ThemheetlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout21, @NonNull ConstraintLayout constraintLayout22,
      @NonNull CheckBox darkModeSwitch, @NonNull CheckBox defaultSwitch,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull CheckBox lightSwitch, @NonNull TextView textView79,
      @NonNull TextView textView80, @NonNull TextView textView81) {
    this.rootView = rootView;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.darkModeSwitch = darkModeSwitch;
    this.defaultSwitch = defaultSwitch;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.lightSwitch = lightSwitch;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemheetlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemheetlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and the
    // optional addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.themheetlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemheetlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in a fixed order and id is updated before each search, so the first
    // absent view in that order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.darkModeSwitch;
      CheckBox darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      CheckBox defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.lightSwitch;
      CheckBox lightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightSwitch == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires the root passed to bind to be a
      // LinearLayout, or a ClassCastException follows.
      return new ThemheetlayoutBinding((LinearLayout) rootView, constraintLayout21,
          constraintLayout22, darkModeSwitch, defaultSwitch, imageView30, imageView31, imageView32,
          lightSwitch, textView79, textView80, textView81);
    }
    // Only a break from the block above arrives here, and getResourceName turns the numeric id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
