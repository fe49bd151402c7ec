/*
 * Binds the views of the vehiceldetailbottomsheetlayout resource to a single object: a
 * LinearLayout root holding one ImageView and seven MaterialTextView fields. inflate builds the
 * tree from the layout and passes it to bind. bind looks up each child by id and stops at the
 * first one that is absent. Only when all eight are present does it call the private constructor.
 * The fields are final, so a binding keeps the same views for its whole life.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.textview.MaterialTextView;

public final class VehiceldetailbottomsheetlayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MaterialTextView carColor;

  @NonNull
  public final MaterialTextView carModel;

  @NonNull
  public final MaterialTextView carName;

  @NonNull
  public final MaterialTextView engineCC;

  @NonNull
  public final MaterialTextView plateNumber;

  @NonNull
  public final MaterialTextView seatingSpace;

  @NonNull
  public final MaterialTextView status;

  private VehiceldetailbottomsheetlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancel, @NonNull MaterialTextView carColor,
      @NonNull MaterialTextView carModel, @NonNull MaterialTextView carName,
      @NonNull MaterialTextView engineCC, @NonNull MaterialTextView plateNumber,
      @NonNull MaterialTextView seatingSpace, @NonNull MaterialTextView status) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.carColor = carColor;
    this.carModel = carModel;
    this.carName = carName;
    this.engineCC = engineCC;
    this.plateNumber = plateNumber;
    this.seatingSpace = seatingSpace;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiceldetailbottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiceldetailbottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters from
    // it. parent must be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.vehiceldetailbottomsheetlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiceldetailbottomsheetlayoutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets any failed lookup jump straight to the error path. id always holds the
    // id being looked up, so if the cancel image is found and carColor is not, the message names
    // carColor.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.carColor;
      MaterialTextView carColor = ViewBindings.findChildViewById(rootView, id);
      if (carColor == null) {
        break missingId;
      }

      id = R.id.carModel;
      MaterialTextView carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.carName;
      MaterialTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.engineCC;
      MaterialTextView engineCC = ViewBindings.findChildViewById(rootView, id);
      if (engineCC == null) {
        break missingId;
      }

      id = R.id.plateNumber;
      MaterialTextView plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.seatingSpace;
      MaterialTextView seatingSpace = ViewBindings.findChildViewById(rootView, id);
      if (seatingSpace == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new VehiceldetailbottomsheetlayoutBinding((LinearLayout) rootView, cancel, carColor,
          carModel, carName, engineCC, plateNumber, seatingSpace, status);
    }
    // The thrown NullPointerException carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
