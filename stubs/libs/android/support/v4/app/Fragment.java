// Stand-in for the support library's Fragment (not served by Maven Central), which Glide 3.7 names: the app's
// screens are AndroidX ones, so Glide only tests against this type and takes its android.app path.
package android.support.v4.app;

/**
 * Empty, unlike support Fragment.
 */
public class Fragment {
}
