/*
 * Wraps a kl1 block as a two-argument coroutine body whose behaviour is picked by variant, 0 to 4.
 * invoke builds a fresh instance that holds the call's input, through create for variants 0 to 2
 * and directly for 3 and 4, then runs invokeSuspend on it with ak4.a. invokeSuspend first passes
 * its incoming result to v3.P, then hands block a value that depends on the variant and is taken
 * from input. invoke never changes the receiver's own input, because each call works on its own
 * new instance.
 */
package unnamed;

public final class AdLoaderCoroutine extends a94 implements yl1 {
    /**
     * Picks the branch in invoke, create and invokeSuspend; any value other than 0 to 3 takes the
     * default branches, which rebuild the instance as variant 4.
     */
    public final int variant;
    public final kl1 block;
    /**
     * Set on each new instance right after create or invoke constructs it; invokeSuspend casts it
     * to the type its variant expects.
     */
    public Object input;

    @Override
    public final Object invoke(Object input, Object completion) {
        switch (this.variant) {
            case 0 -> {
                return ((AdLoaderCoroutine) this.create((l63) input, (pd0) completion)).invokeSuspend(ak4.a);
            }
            case 1 -> {
                return ((AdLoaderCoroutine) this.create((l63) input, (pd0) completion)).invokeSuspend(ak4.a);
            }
            case 2 -> {
                ((AdLoaderCoroutine) create((kw2) input, (pd0) completion)).invokeSuspend(ak4.a);
                return ak4.a;
            }
            // Variants 3 and 4 skip create and build the copy inline, casting input to h1 or u23
            // first, so a wrong argument type fails here rather than inside invokeSuspend.
            case 3 -> {
                pd0 cont = (pd0) completion;
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(this.block, cont, 3);
                coroutine.input = (ads_mobile_sdk.h1) input;
                return coroutine.invokeSuspend(ak4.a);
            }
            default -> {
                pd0 cont = (pd0) completion;
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(this.block, cont, 4);
                coroutine.input = (ads_mobile_sdk.u23) input;
                return coroutine.invokeSuspend(ak4.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            // Variants 0 and 1 run identical code: block gets c() of the input viewed as eg3, and
            // block's return value is passed straight back.
            case 0 -> {
                v3.P(result);
                l63 value = (l63) this.input;
                return this.block.invoke(((eg3) value).c());
            }
            case 1 -> {
                v3.P(result);
                l63 value = (l63) this.input;
                return this.block.invoke(((eg3) value).c());
            }
            case 2 -> {
                v3.P(result);
                this.block.invoke((kw2) this.input);
                return ak4.a;
            }
            case 3 -> {
                v3.P(result);
                return this.block.invoke((ads_mobile_sdk.h1) this.input);
            }
            // Variant 4 wraps the n() value of input, cast to eh5, in a new c33 for block, then
            // returns wrapper.a() as a u23, so block's own return value is discarded.
            default -> {
                v3.P(result);
                eh5 wrapper = (eh5) ((ads_mobile_sdk.u23) this.input).n();
                this.block.invoke(new ads_mobile_sdk.c33(wrapper));
                return (ads_mobile_sdk.u23) wrapper.a();
            }
        }
    }

    /**
     * super receives 2 and the completion; variant and block are final and fixed for the
     * instance's life.
     */
    public AdLoaderCoroutine(kl1 block, pd0 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final pd0 create(Object input, pd0 completion) {
        // Copies block and variant into a new instance bound to the given completion and stores
        // input uncast; the type casts happen later in invokeSuspend.
        switch (this.variant) {
            case 0 -> {
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(completion, this.block, 0);
                coroutine.input = input;
                return coroutine;
            }
            case 1 -> {
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(completion, this.block, 1);
                coroutine.input = input;
                return coroutine;
            }
            case 2 -> {
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(this.block, completion, 2);
                coroutine.input = input;
                return coroutine;
            }
            case 3 -> {
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(this.block, completion, 3);
                coroutine.input = input;
                return coroutine;
            }
            default -> {
                AdLoaderCoroutine coroutine = new AdLoaderCoroutine(this.block, completion, 4);
                coroutine.input = input;
                return coroutine;
            }
        }
    }

    /**
     * Differs from the other constructor only in parameter order and sets the same fields; create
     * uses this completion-first form for variants 0 and 1.
     */
    public AdLoaderCoroutine(pd0 completion, kl1 block, int variant) {
        super(2, completion);
        this.variant = variant;
        this.block = block;
    }

}
