/* Stand-in for the Android support library's @IdRes annotation: a plain marker, no checks. */
package android.support.annotation;

public @interface IdRes {
}
