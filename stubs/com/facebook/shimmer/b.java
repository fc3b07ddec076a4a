/*
 * Stand-in for com.facebook.shimmer.b, an R8-named outlined helper that the shrinker put in Shimmer's package (not
 * a class of the shimmer library). Its one call, a(message, value), joins a message and a float into one string.
 */
package com.facebook.shimmer;

public final class b {
    private b() {
    }

    public static String a(String message, float value) {
        return message + value;
    }
}
