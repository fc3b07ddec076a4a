/*
 * Folds coroutine context elements into an accumulated context, and treats elements of type rh3
 * specially by checking a shared context held in ref. Other elements are added unchanged. For an
 * rh3 element, the result depends on whether the shared context still holds the key in rh3.b. The
 * first fold that meets that key removes it from the shared context, so the ref value changes
 * between calls and later folds see it absent.
 */
package unnamed;

public final class ContextFolder implements BinaryFunction {

	public final MutableRef ref;
    public final boolean shouldCopy;

    public ContextFolder(MutableRef paramRef, boolean paramBoolean) {
        this.ref = paramRef;
        this.shouldCopy = paramBoolean;
    }

    // Folds one element into the accumulated context; copyable elements are replaced by fresh ones.
    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
       
		// The first argument is the context built so far and the second is the element being
		// folded into it.
		CoroutineContext coroutineContext2 = (CoroutineContext) paramObject1;
        CoroutineContextElement coroutineContextElement = (CoroutineContextElement) paramObject2;
        if (!(coroutineContextElement instanceof ads_mobile_sdk.rh3)) {
            return coroutineContext2.plus((CoroutineContext) coroutineContextElement);
        }
		
		MutableRef mutablRef = this.ref;
		
        CoroutineContext coroutineContext1 = (CoroutineContext) mutablRef.value;
        ElementKey elementKey = ads_mobile_sdk.rh3.b;
		
        // If the key is absent, shouldCopy decides between a new rh3 instance and the incoming
        // element itself.
        if (coroutineContext1.get(elementKey) == null) {
        	ads_mobile_sdk.rh3 coroutineContextElement1;
            if(this.shouldCopy) {
                coroutineContextElement1 = new ads_mobile_sdk.rh3();
            } else {
                coroutineContextElement1 = (ads_mobile_sdk.rh3) coroutineContextElement;
            } 
            return coroutineContext2.plus(coroutineContextElement1);
        } 
        // Removing the key changes the shared value, so a later rh3 fold takes the branch above
        // instead. For example, with the key present, the first fold removes it and adds a new
        // rh3, and the second fold adds a copy or the element, depending on shouldCopy.
        mutablRef.value = ((CoroutineContext) mutablRef.value).minusKey(elementKey);
        return coroutineContext2.plus(new ads_mobile_sdk.rh3());
    }

}
