// Stand-in for the Guava Preconditions that espresso-web repackages internally (not in the served espresso-web).
package androidx.test.espresso.web.internal.deps.guava.base;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
