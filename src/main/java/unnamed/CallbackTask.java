/*
 * Task that, when run, completes the stored request on the Joiner with a new Metadata instance.
 * Both constructors pass the owner's context and 1 to ContextTask and record in kind whether a
 * CallOwner (0) or a StreamOwner (1) supplied it.
 */
package unnamed;

public final class CallbackTask extends ContextTask {
    public final int kind;
    public final Joiner controller;
    public final CallRequest request;

    public CallbackTask(CallOwner context, Joiner controller, CallRequest request) {
        super(context.context, 1);
        this.kind = 0;
        this.controller = controller;
        this.request = request;
    }

    public CallbackTask(StreamOwner context, Joiner controller, CallRequest request) {
        super(context.context, 1);
        this.kind = 1;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void runTask() {
        int i = this.kind;
        CallRequest request = this.request;
        Joiner controller = this.controller;
        // Both branches make the same call, so kind does not change what runTask does.
        switch (i) {
            case 0:
                controller.complete(request, new Metadata());
                break;
            default:
                controller.complete(request, new Metadata());
                break;
        }
    }
}
