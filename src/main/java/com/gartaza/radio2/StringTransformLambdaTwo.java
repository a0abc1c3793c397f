package com.gartaza.radio2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Stateless function shared through INSTANCE. It trims a non-null string and returns the result.
 */
final class StringTransformLambdaTwo extends Lambda implements Function1
{
    public static final StringTransformLambdaTwo INSTANCE;
    
    static {
        INSTANCE = new StringTransformLambdaTwo();
    }
    
    StringTransformLambdaTwo() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object t) {
        final String s = (String) t;
        // A null argument throws before it is trimmed.
        Intrinsics.checkNotNullParameter(s, "it");
        return StringsKt.trim((CharSequence) s).toString();
    }
}
