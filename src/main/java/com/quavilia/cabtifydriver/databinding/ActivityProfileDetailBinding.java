/*
 * Holds typed references to the fifteen views of the profile detail layout next to its
 * ConstraintLayout root, so callers read fields instead of looking views up by id. There are two
 * ways in: inflate the layout, which creates the view tree and hands its root to bind, or call
 * bind on a view that is already inflated. bind looks up every required view in a fixed order and
 * stops at the first one it cannot find, turning that id into a NullPointerException. Otherwise it
 * passes all of them to the private constructor, so an instance never exists with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityProfileDetailBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed only through getRoot; it is the same object
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final MaterialTextView carModel;

  @NonNull
  public final MaterialTextView cashEarning;

  @NonNull
  public final MaterialTextView joinDate;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ConstraintLayout profleLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final MaterialTextView rideCancelled;

  @NonNull
  public final MaterialTextView rideComplete;

  @NonNull
  public final MaterialTextView totalEarning;

  @NonNull
  public final MaterialTextView totalRating;

  @NonNull
  public final MaterialTextView totalWithdraw;

  @NonNull
  public final LinearLayout vehicalDetLayout;

  @NonNull
  public final MaterialTextView walletEarning;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private ActivityProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backPress, @NonNull MaterialTextView carModel,
      @NonNull MaterialTextView cashEarning, @NonNull MaterialTextView joinDate,
      @NonNull TextView nameTxt, @NonNull CircularImageView profileImage,
      @NonNull ConstraintLayout profleLayout, @NonNull LinearLayout ratingLayout,
      @NonNull MaterialTextView rideCancelled, @NonNull MaterialTextView rideComplete,
      @NonNull MaterialTextView totalEarning, @NonNull MaterialTextView totalRating,
      @NonNull MaterialTextView totalWithdraw, @NonNull LinearLayout vehicalDetLayout,
      @NonNull MaterialTextView walletEarning) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.carModel = carModel;
    this.cashEarning = cashEarning;
    this.joinDate = joinDate;
    this.nameTxt = nameTxt;
    this.profileImage = profileImage;
    this.profleLayout = profleLayout;
    this.ratingLayout = ratingLayout;
    this.rideCancelled = rideCancelled;
    this.rideComplete = rideComplete;
    this.totalEarning = totalEarning;
    this.totalRating = totalRating;
    this.totalWithdraw = totalWithdraw;
    this.vehicalDetLayout = vehicalDetLayout;
    this.walletEarning = walletEarning;
  }

  /**
   * Returns the root stored at construction, which is the whole inflated layout rather than one of
   * the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the new root is not placed in any existing
   * view group.
   */
  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new layout root rather than parent, while a
    // non-null parent can still supply layout params; attaching is done by hand below so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; otherwise the cast at the end
   * throws ClassCastException, or the missing id is reported as a NullPointerException.
   */
  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this labeled block early and skips the return, landing on the error path
    // just after it; control reaches the constructor only when all fifteen lookups succeed.
    missingId: {
      id = R.id.backPress;
      // findChildViewById returns null when no view with this id is found; its result type is
      // taken from the variable, so a view of another class under this id would fail with
      // ClassCastException.
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.carModel;
      MaterialTextView carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.cashEarning;
      MaterialTextView cashEarning = ViewBindings.findChildViewById(rootView, id);
      if (cashEarning == null) {
        break missingId;
      }

      id = R.id.joinDate;
      MaterialTextView joinDate = ViewBindings.findChildViewById(rootView, id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profleLayout;
      ConstraintLayout profleLayout = ViewBindings.findChildViewById(rootView, id);
      if (profleLayout == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rideCancelled;
      MaterialTextView rideCancelled = ViewBindings.findChildViewById(rootView, id);
      if (rideCancelled == null) {
        break missingId;
      }

      id = R.id.rideComplete;
      MaterialTextView rideComplete = ViewBindings.findChildViewById(rootView, id);
      if (rideComplete == null) {
        break missingId;
      }

      id = R.id.totalEarning;
      MaterialTextView totalEarning = ViewBindings.findChildViewById(rootView, id);
      if (totalEarning == null) {
        break missingId;
      }

      id = R.id.totalRating;
      MaterialTextView totalRating = ViewBindings.findChildViewById(rootView, id);
      if (totalRating == null) {
        break missingId;
      }

      id = R.id.totalWithdraw;
      MaterialTextView totalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdraw == null) {
        break missingId;
      }

      id = R.id.vehicalDetLayout;
      LinearLayout vehicalDetLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicalDetLayout == null) {
        break missingId;
      }

      id = R.id.walletEarning;
      MaterialTextView walletEarning = ViewBindings.findChildViewById(rootView, id);
      if (walletEarning == null) {
        break missingId;
      }

      return new ActivityProfileDetailBinding((ConstraintLayout) rootView, backPress, carModel,
          cashEarning, joinDate, nameTxt, profileImage, profleLayout, ratingLayout, rideCancelled,
          rideComplete, totalEarning, totalRating, totalWithdraw, vehicalDetLayout, walletEarning);
    }
    // Example: if carModel is absent, the break leaves id equal to the carModel id,
    // getResourceName gives a name of the form package:id/carModel, and the message is "Missing
    // required view with ID: " followed by that name. Only the first missing view is reported,
    // even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
