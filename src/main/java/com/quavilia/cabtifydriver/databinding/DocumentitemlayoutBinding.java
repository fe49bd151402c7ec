/*
 * Binds the documentitemlayout layout, a RelativeLayout root holding one ImageView and eleven
 * Material text views. All twelve children are found by id in bind, which every inflate path ends
 * in. The first missing id stops the search and becomes the message of a NullPointerException, so
 * a returned binding always has every field set.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class DocumentitemlayoutBinding implements ViewBinding {
  /**
   * The view given to bind, kept with its RelativeLayout type so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field here is resolved by an id of the same spelling, for example ExpiryDate from
   * R.id.ExpiryDate.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView ExpiryDate;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView ExpiryDateTxt;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView HasBackSide;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView HasBackSideTxt;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView HasExpiry;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView HasExpiryTxt;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView documentName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView documentNameTxt;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView position;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView status;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView statustxt;

  /**
   * Private: the twelve child arguments arrive from bind in declaration order, each already
   * checked for null.
   */
  private DocumentitemlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull com.google.android.material.textview.MaterialTextView ExpiryDate,
      @NonNull com.google.android.material.textview.MaterialTextView ExpiryDateTxt,
      @NonNull com.google.android.material.textview.MaterialTextView HasBackSide,
      @NonNull com.google.android.material.textview.MaterialTextView HasBackSideTxt,
      @NonNull com.google.android.material.textview.MaterialTextView HasExpiry,
      @NonNull com.google.android.material.textview.MaterialTextView HasExpiryTxt,
      @NonNull ImageView documentImage,
      @NonNull com.google.android.material.textview.MaterialTextView documentName,
      @NonNull com.google.android.material.textview.MaterialTextView documentNameTxt,
      @NonNull com.google.android.material.textview.MaterialTextView position,
      @NonNull com.google.android.material.textview.MaterialTextView status,
      @NonNull com.google.android.material.textview.MaterialTextView statustxt) {
    this.rootView = rootView;
    this.ExpiryDate = ExpiryDate;
    this.ExpiryDateTxt = ExpiryDateTxt;
    this.HasBackSide = HasBackSide;
    this.HasBackSideTxt = HasBackSideTxt;
    this.HasExpiry = HasExpiry;
    this.HasExpiryTxt = HasExpiryTxt;
    this.documentImage = documentImage;
    this.documentName = documentName;
    this.documentNameTxt = documentNameTxt;
    this.position = position;
    this.status = status;
    this.statustxt = statustxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentitemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentitemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself;
    // attaching, when wanted, is done just below with addView.
    View root = inflater.inflate(R.layout.documentitemlayout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids; the root itself must be a RelativeLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static DocumentitemlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, storing each id in id before searching, so a break always
    // leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.ExpiryDate;
      com.google.android.material.textview.MaterialTextView ExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (ExpiryDate == null) {
        break missingId;
      }

      id = R.id.ExpiryDateTxt;
      com.google.android.material.textview.MaterialTextView ExpiryDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (ExpiryDateTxt == null) {
        break missingId;
      }

      id = R.id.HasBackSide;
      com.google.android.material.textview.MaterialTextView HasBackSide = ViewBindings.findChildViewById(rootView, id);
      if (HasBackSide == null) {
        break missingId;
      }

      id = R.id.HasBackSideTxt;
      com.google.android.material.textview.MaterialTextView HasBackSideTxt = ViewBindings.findChildViewById(rootView, id);
      if (HasBackSideTxt == null) {
        break missingId;
      }

      id = R.id.HasExpiry;
      com.google.android.material.textview.MaterialTextView HasExpiry = ViewBindings.findChildViewById(rootView, id);
      if (HasExpiry == null) {
        break missingId;
      }

      id = R.id.HasExpiryTxt;
      com.google.android.material.textview.MaterialTextView HasExpiryTxt = ViewBindings.findChildViewById(rootView, id);
      if (HasExpiryTxt == null) {
        break missingId;
      }

      // documentImage is the only ImageView; a view found under this id whose type is not an
      // ImageView fails at this assignment with ClassCastException rather than yielding null.
      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentName;
      com.google.android.material.textview.MaterialTextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.documentNameTxt;
      com.google.android.material.textview.MaterialTextView documentNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (documentNameTxt == null) {
        break missingId;
      }

      // Like every field, position and status are only located here; this class never sets their
      // text or any other content.
      id = R.id.position;
      com.google.android.material.textview.MaterialTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.status;
      com.google.android.material.textview.MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statustxt;
      com.google.android.material.textview.MaterialTextView statustxt = ViewBindings.findChildViewById(rootView, id);
      if (statustxt == null) {
        break missingId;
      }

      // Reached only after the twelfth lookup, statustxt, succeeds.
      return new DocumentitemlayoutBinding((RelativeLayout) rootView, ExpiryDate, ExpiryDateTxt,
          HasBackSide, HasBackSideTxt, HasExpiry, HasExpiryTxt, documentImage, documentName,
          documentNameTxt, position, status, statustxt);
    }
    // For example, with HasExpiry absent the first four lookups succeed, id holds R.id.HasExpiry,
    // and the resource name lookup gives its full package:id/HasExpiry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported by throwing rather than by returning null, so callers never receive
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
