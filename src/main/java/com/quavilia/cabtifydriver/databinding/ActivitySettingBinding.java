/*
 * Binds the settings layout: a ConstraintLayout root and eleven child views, including the
 * ConstraintLayout themeMode, the TextView modeChange, the ImageView iconChange and the
 * CircularImageView imageView28. inflate creates the view tree and passes its root to bind. bind
 * resolves the children by id one at a time in the order they are declared, and the first one not
 * found ends the lookup with a NullPointerException naming its id. When all are found they go to
 * the private constructor in that same order, so each field holds the view whose id matches its
 * name.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ImageView iconChange;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final CircularImageView imageView28;

  @NonNull
  public final TextView modeChange;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final ConstraintLayout themeMode;

  /**
   * Arguments must arrive in declaration order; bind is the only caller and passes them after
   * every null check has passed.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout20,
      @NonNull ImageView iconChange, @NonNull ImageView imageView21, @NonNull ImageView imageView22,
      @NonNull CircularImageView imageView28, @NonNull TextView modeChange,
      @NonNull TextView textView41, @NonNull TextView textView75, @NonNull TextView textView77,
      @NonNull ConstraintLayout themeMode) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout20 = constraintLayout20;
    this.iconChange = iconChange;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView28 = imageView28;
    this.modeChange = modeChange;
    this.textView41 = textView41;
    this.textView75 = textView75;
    this.textView77 = textView77;
    this.themeMode = themeMode;
  }

  /**
   * Returns the root stored at construction, not any of the eleven child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form of inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent; a
    // non-null parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root, but needs parent to be
    // non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to the lookup
    // that returned null.
    missingId: {
      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout20;
      ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout20 == null) {
        break missingId;
      }

      id = R.id.iconChange;
      ImageView iconChange = ViewBindings.findChildViewById(rootView, id);
      if (iconChange == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      // imageView28 must be a CircularImageView; a plain ImageView under this id would throw
      // ClassCastException on assignment instead of being reported as missing.
      id = R.id.imageView28;
      CircularImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.modeChange;
      TextView modeChange = ViewBindings.findChildViewById(rootView, id);
      if (modeChange == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      // themeMode is the last lookup, so reaching the return below means all eleven children were
      // found.
      id = R.id.themeMode;
      ConstraintLayout themeMode = ViewBindings.findChildViewById(rootView, id);
      if (themeMode == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not itself a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, constraintLayout13,
          constraintLayout20, iconChange, imageView21, imageView22, imageView28, modeChange,
          textView41, textView75, textView77, themeMode);
    }
    // Example: if only textView75 is missing, id holds its id here and the message ends with a
    // name of the form package:id/textView75; later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
