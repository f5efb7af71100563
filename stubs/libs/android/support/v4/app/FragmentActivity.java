// Stand-in for the support library's FragmentActivity (not served by Maven Central), which Glide 3.7 tests
// contexts against; no AndroidX activity is one, so Glide takes its android.app path.
package android.support.v4.app;

/**
 * Empty, unlike the library's.
 */
public class FragmentActivity extends android.app.Activity {
}
