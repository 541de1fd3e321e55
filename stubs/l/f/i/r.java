// Stand-in for the HTTP client the launcher calls under obfuscated names (not served by Maven
// Central): a request whose answer is parsed into a type.
package l.f.i;

import com.rxjava.rxlife.f_2;

public interface r {
    <T> f_2<T> b(Class<T> type);
}
