/*
 * Couples a coroutine job to the Channel it produces into. Send, receive and iteration go straight
 * to that channel. Lifecycle events flow the other way: cancelling the job cancels the channel
 * with the same cause, normal completion closes it with no cause, and failure closes it with the
 * failure. registerHandler installs at most one close handler by compare-and-swap on the channel's
 * handler slot.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class DeferredJob extends CoroutineBase implements ProducerScope, Defaults {
    public final Channel deferred;

    public DeferredJob(CoroutineContext coroutineContext, Channel channel) {
        super(coroutineContext, true);
        deferred = channel;
    }

    @Override
    public final Object trySend(Object element) {
        return deferred.trySend(element);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // A job that is already cancelled returns here, so a repeated cancel creates no new
        // exception.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancelledException that carries this job.
        if (cancellationException == null) {
            cancellationException = new JobCancelledException(cancellationMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final void onCancelled(boolean handled, Throwable cause) {
        // closeOrCancel returns false when the channel was already closed; if the job did not
        // handle the cause either, it would be lost, so it goes to the context's coroutine
        // exception handler.
        if (!deferred.closeOrCancel(false, cause) && !handled) {
            WebViewReflection.handleCoroutineException(context, cause);
        }
    }
    @Override
    public final void onCompleted(Object obj) {
        UnitValue unitValue = (UnitValue) obj;
        // A null cause means a normal close, so receivers drain the remaining elements and then
        // see the channel closed.
        deferred.close(null);
    }
    @Override
    public final Object receiveCatching(ReceiveContinuation continuation) {
        return Channel.receiveCatchingImpl(deferred, continuation);
    }
    public final void registerHandler(CloseHandler handler) {
        Channel channel = deferred;
        long offset = Channel.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Claim the empty handler slot
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(channel, Channel.CLOSE_HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(channel, offset) == null);
        Object current;
        // Slot marked as closed: mark it invoked and run the handler right away
        while (true) {
            current = UnsafeAccess.UNSAFE.getObjectVolatile(channel, offset);
            Symbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            // A slot holding anything other than the closed marker leaves this loop and is
            // examined below.
            if (current != closed) {
                break;
            }
            Symbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            Unsafe unsafeRetry;
            do {
                unsafeRetry = UnsafeAccess.UNSAFE;
                if (unsafeRetry.compareAndSwapObject(channel, Channel.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    // Only the thread whose swap moves the slot from closed to invoked runs the
                    // handler, so it runs at most once, with the channel's close cause.
                    handler.invoke(channel.getCloseCause());
                    return;
                }
            } while (unsafeRetry.getObjectVolatile(channel, offset) == closed);
        }
        // The invoked marker means an earlier handler already ran, and this registration is
        // reported as an illegal state.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            Errors.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        // Any other value is a handler that is still registered, and it is included in the
        // illegal-state message.
        ValueErrors.illegalState(current, "Another handler is already registered: ");
    }
    @Override
    public final Object tryReceive() {
        return deferred.tryReceive();
    }
    @Override
    public final Object send(Continuation frame, Object obj) {
        return deferred.send(frame, obj);
    }
    @Override
    public final ReceiveIterator iterator() {
        return new ChannelReceiveIterator(deferred);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // Cancels the channel first, with the same cause, and only then cancels the coroutine.
        deferred.closeOrCancel(true, cancellationException);
        cancelCoroutine(cancellationException);
    }
}
