/*
 * Binds the activity_wallet layout to typed, final references for its thirteen child views plus
 * the root. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated view straight to bind. bind resolves every child id in
 * a fixed order and builds an instance only when all are present, so each public field is non-null
 * for the life of the object. Otherwise it throws before any instance exists.
 */
package com.quavilia.cabtifydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The same view object passed to bind, held under its ConstraintLayout type and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton MobileMoneyDetails;

  @NonNull
  public final AppCompatButton WithDraw;

  @NonNull
  public final TextView animatedEllipsis;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final LinearLayout loaderlayout;

  @NonNull
  public final TextView staticText;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final RecyclerView walletRecyclerView;

  /**
   * Private, so the only way to get an instance is bind, which supplies every argument only after
   * checking it is non-null.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton MobileMoneyDetails, @NonNull AppCompatButton WithDraw,
      @NonNull TextView animatedEllipsis, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull LinearLayout loaderlayout,
      @NonNull TextView staticText, @NonNull TextView textView48, @NonNull TextView textView70,
      @NonNull TextView walletAmount, @NonNull RecyclerView walletRecyclerView) {
    this.rootView = rootView;
    this.MobileMoneyDetails = MobileMoneyDetails;
    this.WithDraw = WithDraw;
    this.animatedEllipsis = animatedEllipsis;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.loaderlayout = loaderlayout;
    this.staticText = staticText;
    this.textView48 = textView48;
    this.textView70 = textView70;
    this.walletAmount = walletAmount;
    this.walletRecyclerView = walletRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout parameters derived from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs, while a non-null parent still supplies layout
    // parameters; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, such as one inflated elsewhere, but
   * rootView itself must be a ConstraintLayout or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id in id and then looks it up; the first lookup that returns null
    // breaks out of this block with id still naming that view, so the lookups after it are never
    // tried.
    missingId: {
      id = R.id.Mobile_Money_Details;
      AppCompatButton MobileMoneyDetails = ViewBindings.findChildViewById(rootView, id);
      if (MobileMoneyDetails == null) {
        break missingId;
      }

      id = R.id.WithDraw;
      AppCompatButton WithDraw = ViewBindings.findChildViewById(rootView, id);
      if (WithDraw == null) {
        break missingId;
      }

      id = R.id.animatedEllipsis;
      TextView animatedEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (animatedEllipsis == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.loaderlayout;
      LinearLayout loaderlayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderlayout == null) {
        break missingId;
      }

      id = R.id.staticText;
      TextView staticText = ViewBindings.findChildViewById(rootView, id);
      if (staticText == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.walletAmount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.walletRecyclerView;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityWalletBinding((ConstraintLayout) rootView, MobileMoneyDetails, WithDraw,
          animatedEllipsis, constraintLayout16, constraintLayout17, imageView23, imageView24,
          loaderlayout, staticText, textView48, textView70, walletAmount, walletRecyclerView);
    }
    // For example, if walletAmount is absent, id holds R.id.walletAmount here and getResourceName
    // yields a package:id/walletAmount style name, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
