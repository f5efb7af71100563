// Stand-in for Kaspresso's WebAssertionProxy (Kaspresso is not served): the type interceptors receive.
package androidx.test.espresso.web.assertion;

public class WebAssertionProxy<E> {
}
