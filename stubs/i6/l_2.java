/* Stand-in: Kotlin's Lambda under its obfuscated name; it is the real kotlin.jvm.internal.Lambda. */
package i6;

import kotlin.jvm.internal.Lambda;

public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
