package com.gartaza.radio2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless function shared through INSTANCE. It passes a non-null string to p6.f_2.t and returns
 * the result.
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
        // A null argument throws before t is called.
        Intrinsics.checkNotNullParameter(s, "it");
        return p6.f_2.t(s);
    }
}
