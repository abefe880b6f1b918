/* Stand-in for the Android support library's @Nullable annotation: a plain marker, no checks. */
package android.support.annotation;

public @interface Nullable {
}
