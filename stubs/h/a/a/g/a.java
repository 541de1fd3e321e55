// Stand-in for the HTTP client's observer (not served by Maven Central): receives one answer, then
// completion, or an error.
package h.a.a.g;

public interface a<T> {
    void d(T value);

    void onError(Throwable e);

    void onComplete();
}
