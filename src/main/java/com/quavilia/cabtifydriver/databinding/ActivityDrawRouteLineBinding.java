/*
 * Links the route-line layout's views to fields for the navigation screen. bind finds
 * navigation_view_fragment, progressBar and showBottomSheet under the root in that order. The
 * first one absent ends the search and raises NullPointerException naming it, so a built binding
 * holds all three. inflate inflates the layout without attaching it, then calls bind.
 */
package com.quavilia.cabtifydriver.databinding;

import ai.garvevel.navigation.ui.NavigationView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;

/**
 * View references for activity_draw_route_line: the navigation view, the button that reopens the
 * ride sheet and the spinner shown while the ride is fetched.
 */
public final class ActivityDrawRouteLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The navigation SDK's view is found like any other view, so the layout's element at this id
   * must be a NavigationView or the assignment in bind fails.
   */
  @NonNull
  public final NavigationView navigationViewFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton showBottomSheet;

  private ActivityDrawRouteLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationViewFragment, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton showBottomSheet) {
    this.rootView = rootView;
    this.navigationViewFragment = navigationViewFragment;
    this.progressBar = progressBar;
    this.showBottomSheet = showBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawRouteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters to the inflater. Attaching happens
   * afterwards, through addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityDrawRouteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draw_route_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawRouteLineBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error below can report which id was absent.
    int id;
    missingId: {
      // The XML ID navigation_view_fragment maps to the field navigationViewFragment.
      id = R.id.navigation_view_fragment;
      NavigationView navigationViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showBottomSheet;
      AppCompatButton showBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (showBottomSheet == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root is cast to ConstraintLayout.
      return new ActivityDrawRouteLineBinding((ConstraintLayout) rootView, navigationViewFragment,
          progressBar, showBottomSheet);
    }
    // getResourceName turns the numeric id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
