/*
 * Binds the document screen's three views into final fields. inflate creates the layout and hands
 * it to bind, which checks documentList, imageView21 and imageView22 in that order and throws with
 * the resource name of the first missing id. getRoot gives the ConstraintLayout the screen shows.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

/**
 * View references for activity_document: the back and header icons and the documents list.
 */
public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  /**
   * Reached only through bind, after all three lookups succeed.
   */
  private ActivityDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView documentList, @NonNull ImageView imageView21,
      @NonNull ImageView imageView22) {
    this.rootView = rootView;
    this.documentList = documentList;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means a lookup failed, and id still holds that view's id.
    missingId: {
      id = R.id.documentList;
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDocumentBinding((ConstraintLayout) rootView, documentList, imageView21,
          imageView22);
    }
    // For example, a missing imageView22 gives the message Missing required view with ID:
    // com.quavilia.cabtifydriver:id/imageView22.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
