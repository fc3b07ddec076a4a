/*
 * Wraps the activity_record_route layout, whose root is a DrawerLayout containing a
 * NavigationView. The inflate overloads build the layout, attach it to a parent only on request
 * and pass the root to bind. bind casts the root and then looks up the navigation view by id.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.ralvedor.R;

public final class ActivityRecordRouteBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityRecordRouteBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // drawerLayout is the root itself, cast before any lookup. A root of another type throws
      // ClassCastException instead of the missing-view exception below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = com.rayo.routerecorder.R.id.navView;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityRecordRouteBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // The only break follows the navView lookup, so id always names navView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
