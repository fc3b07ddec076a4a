/*
 * Builds the navigation request that moves from the record-route screen to the route list,
 * carrying one required Route under the key "route". The static factory creates the action object,
 * whose map holds the route, and setRoute can replace it. The navigation framework then reads
 * getActionId and getArguments to perform the move. getArguments packs the route into a Bundle as
 * Parcelable if Route implements that interface, otherwise as Serializable, and throws if Route
 * implements neither. equals and hashCode compare both the route and the action id, so two
 * requests for equal routes match.
 */
package com.ralvedor.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralvedor.R;
import com.ralvedor.entity.Route;

import java.io.Serializable;
import java.util.HashMap;

public class RecordRouteFragmentDirections {
  /**
   * Private so the class is reached only through its static factory method.
   */
  private RecordRouteFragmentDirections() {
  }

  @NonNull
  public static ActionRecordRouteFragmentToRouteListFragment actionRecordRouteFragmentToRouteListFragment(
      @NonNull Route route) {
    return new ActionRecordRouteFragmentToRouteListFragment(route);
  }

  public static class ActionRecordRouteFragmentToRouteListFragment implements NavDirections {
    /**
     * Keyed by argument name; the constructor and setRoute each reject null, so "route" always
     * holds a non-null Route.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRecordRouteFragmentToRouteListFragment(@NonNull Route route) {
      if (route == null) {
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("route", route);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRecordRouteFragmentToRouteListFragment setRoute(@NonNull Route route) {
      if (route == null) {
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("route", route);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("route")) {
        Route route = (Route) arguments.get("route");
        // The choice depends on the declared Route class, not the object, so every route takes the
        // same branch; Parcelable wins if Route implements both interfaces.
        if (Parcelable.class.isAssignableFrom(Route.class) || route == null) {
          __outBundle.putParcelable("route", (Parcelable) Parcelable.class.cast(route));
        } else if (Serializable.class.isAssignableFrom(Route.class)) {
          __outBundle.putSerializable("route", (Serializable) Serializable.class.cast(route));
        } else {
          throw new UnsupportedOperationException(Route.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This id names the action in the navigation graph, and the graph decides the destination.
      return R.id.action_recordRouteFragment_to_routeListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Route getRoute() {
      return (Route) arguments.get("route");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecordRouteFragmentToRouteListFragment that = (ActionRecordRouteFragmentToRouteListFragment) object;
      if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
        return false;
      }
      // Routes are compared with Route.equals, and two null routes count as equal.
      if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With route hash h and action id a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecordRouteFragmentToRouteListFragment(actionId=" + getActionId() + "){"
          + "route=" + getRoute()
          + "}";
    }
  }
}
