/* Stand-in for the Android support library's @CheckResult annotation: a plain marker, no checks. */
package android.support.annotation;

public @interface CheckResult {
}
