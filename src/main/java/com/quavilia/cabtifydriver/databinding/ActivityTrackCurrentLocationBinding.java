/*
 * Binds a layout whose root is a CoordinatorLayout holding two views, the FloatingActionButton
 * getLocation and the MapView mapViewGetLocation. inflate creates the layout and passes its root
 * to bind, which finds both views by id or throws NullPointerException naming the first one
 * missing.
 */
package com.quavilia.cabtifydriver.databinding;

import ai.garvevel.maps.core.MapView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.cabtifydriver.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTrackCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton getLocation;

  @NonNull
  public final MapView mapViewGetLocation;

  /**
   * Called only from bind, after both views were found, so neither field can be null.
   */
  private ActivityTrackCurrentLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton getLocation, @NonNull MapView mapViewGetLocation) {
    this.rootView = rootView;
    this.getLocation = getLocation;
    this.mapViewGetLocation = mapViewGetLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; a non-null parent is then needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_track_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackCurrentLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are in snake case (get_location, mapView_get_location) while the fields use camel
      // case; each lookup maps one to the other.
      id = R.id.get_location;
      FloatingActionButton getLocation = ViewBindings.findChildViewById(rootView, id);
      if (getLocation == null) {
        break missingId;
      }

      id = R.id.mapView_get_location;
      MapView mapViewGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapViewGetLocation == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout here, unlike the ConstraintLayout roots of the other
      // bindings; any other class throws ClassCastException.
      return new ActivityTrackCurrentLocationBinding((CoordinatorLayout) rootView, getLocation,
          mapViewGetLocation);
    }
    // If get_location is missing, the map lookup is never tried and the message names the
    // get_location id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
