/*
 * Reads and writes the single required Route argument that the route list screen receives.
 * fromBundle rebuilds the arguments from an incoming Bundle and rejects a missing or null route.
 * toBundle writes the route back under the same "route" key, so the two methods round-trip. The
 * Builder either copies an existing instance or starts from a route, and it lets the route be
 * replaced. build() hands the Builder's map to the private constructor, which copies it, so later
 * Builder changes don't affect arguments that were already built.
 */
package com.ralvedor.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ralvedor.entity.Route;

import java.io.Serializable;
import java.util.HashMap;

public class RouteListFragmentArgs implements NavArgs {
  /**
   * Every public way of creating an instance puts a non-null route here, so getRoute does not
   * return null.
   */
  private final HashMap arguments = new HashMap();

  private RouteListFragmentArgs() {
  }

  private RouteListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RouteListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteListFragmentArgs __result = new RouteListFragmentArgs();
    // The bundle needs the app's class loader to rebuild a Route when it unparcels the value.
    bundle.setClassLoader(RouteListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("route")) {
      Route route;
      // The check is on the Route type; the cast assumes the stored entry really is a Route and
      // throws ClassCastException otherwise.
      if (Parcelable.class.isAssignableFrom(Route.class) || Serializable.class.isAssignableFrom(Route.class)) {
        route = (Route) bundle.get("route");
      } else {
        throw new UnsupportedOperationException(Route.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (route == null) {
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("route", route);
    } else {
      // A missing key is an error because route has no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Route getRoute() {
    return (Route) arguments.get("route");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("route")) {
      Route route = (Route) arguments.get("route");
      // Uses the same preference as fromBundle: Parcelable first, then Serializable as the
      // fallback.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RouteListFragmentArgs that = (RouteListFragmentArgs) object;
    if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
      return false;
    }
    if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With route hash h, the result is 31 + h; the hash is 31 when the route is null.
    result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RouteListFragmentArgs{"
        + "route=" + getRoute()
        + "}";
  }

  public static class Builder {
    /**
     * Kept separate from any original instance: the copy constructor copies its entries, so
     * setRoute here leaves the original unchanged.
     */
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RouteListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Route route) {
      if (route == null) {
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("route", route);
    }

    @NonNull
    public RouteListFragmentArgs build() {
      // The constructor copies this map, so editing the builder after build leaves the result
      // unchanged.
      RouteListFragmentArgs result = new RouteListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRoute(@NonNull Route route) {
      if (route == null) {
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("route", route);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Route getRoute() {
      return (Route) arguments.get("route");
    }
  }
}
