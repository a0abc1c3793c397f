/*
 * Coroutine body that pushes the service's current value into its AppSettings through update.
 * invoke builds a new instance bound to the given continuation and runs invokeSuspend at once, and
 * create builds one for the coroutine machinery. The body has no suspension point, so it finishes
 * in one step.
 */
package com.gartaza.radio2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.ui2.AppSettings;

@DebugMetadata(c = "com.gartaza.radio2.ExoplayerService$observers$2$2$1", f = "ExoplayerService.kt", l = {}, m = "invokeSuspend")
final class ObserverSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    final ExoplayerService service;

    @Override
    public Object invoke(final Object o1, final Object o2) {
        final CoroutineScope scope = (CoroutineScope) o1;
        final Continuation continuation = (Continuation) o2;
        final ObserverSuspendLambda lambda = new ObserverSuspendLambda(this.service, continuation);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObserverSuspendLambda(this.service, (Continuation<? super ObserverSuspendLambda>) continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming result is a failure, before the settings are touched.
        ResultKt.throwOnFailure(o);
        final AppSettings util = ExoplayerService.getUtil(this.service);
        // A missing util throws UninitializedPropertyAccessException, so update is never called
        // without a target.
        if (util == null) {
            Intrinsics.throwUninitializedPropertyAccessException("util");
            throw null;
        }
        final String value = ExoplayerService.getCurrentValue(this.service);
        // A null current value throws NullPointerException here instead of reaching update.
        Intrinsics.checkNotNull((Object)value);
        util.update(value);
        return Unit.INSTANCE;
    }
    
    ObserverSuspendLambda(final com.gartaza.radio2.ExoplayerService service, final Continuation<? super ObserverSuspendLambda> continuation) {
        super(2, (Continuation)continuation);
        this.service = service;
    }
}
