/*
 * Gives typed access to the views of the daily settlements layout. A screen calls inflate, or
 * calls bind on a view it already has. bind looks up each required id under the root in a fixed
 * order, stops at the first one missing and throws with that id's resource name. Once built, the
 * object never changes and every field is non-null, so callers need no null checks.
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

/**
 * View references for activity_daily_settlements: the loader, today's dues with their two
 * buttons, the payments list, and the layout shown when nothing is due.
 */
public final class ActivityDailySettlementsBinding implements ViewBinding {
  /**
   * The top ConstraintLayout that getRoot returns, the view to pass to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton Mobile;

  @NonNull
  public final RecyclerView PreviousPaymentsList;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final LinearLayout layoutNoDue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout loaderlayout;

  @NonNull
  public final AppCompatButton wallet;

  /**
   * Private, so instances only come from bind, which has already checked that every view exists.
   */
  private ActivityDailySettlementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton Mobile, @NonNull RecyclerView PreviousPaymentsList,
      @NonNull TextView dueAmount, @NonNull TextView dueDate, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull LinearLayout layoutNoDue,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout loaderlayout,
      @NonNull AppCompatButton wallet) {
    this.rootView = rootView;
    this.Mobile = Mobile;
    this.PreviousPaymentsList = PreviousPaymentsList;
    this.dueAmount = dueAmount;
    this.dueDate = dueDate;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.layoutNoDue = layoutNoDue;
    this.linearLayout = linearLayout;
    this.loaderlayout = loaderlayout;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailySettlementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets the parent supply layout parameters without attaching the
   * view. The view is added by hand only when attachToParent is true, so in that case parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDailySettlementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_settlements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailySettlementsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A labelled block used as an early exit: any failed lookup breaks out to the throw below,
    // while a full match returns from inside the block.
    missingId: {
      id = R.id.Mobile;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // result is assigned to the typed local, so a view of another type at this id fails with
      // ClassCastException.
      AppCompatButton Mobile = ViewBindings.findChildViewById(rootView, id);
      if (Mobile == null) {
        break missingId;
      }

      // The XML ID Previous_Payments_List maps to the field PreviousPaymentsList.
      id = R.id.Previous_Payments_List;
      RecyclerView PreviousPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (PreviousPaymentsList == null) {
        break missingId;
      }

      id = R.id.dueAmount;
      TextView dueAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueAmount == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.layoutNoDue;
      LinearLayout layoutNoDue = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDue == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loaderlayout;
      LinearLayout loaderlayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderlayout == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatButton wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityDailySettlementsBinding((ConstraintLayout) rootView, Mobile,
          PreviousPaymentsList, dueAmount, dueDate, imageView19, imageView20, layoutNoDue,
          linearLayout, loaderlayout, wallet);
    }
    // getResourceName gives package:type/entry text; for example, if only the payments list is
    // absent, the message ends in com.quavilia.cabtifydriver:id/Previous_Payments_List.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
