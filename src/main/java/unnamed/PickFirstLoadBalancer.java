/*
 * Balances calls over a single subchannel that covers the whole resolved address list, and reports
 * its state and picker to the helper. The first non-empty address update creates the subchannel,
 * publishes CONNECTING with a picker fixed to it, and then calls stop on it. Later updates only
 * pass the new list to the existing subchannel. An empty list is handled as a resolution error:
 * the subchannel is cancelled and dropped, and a TRANSIENT_FAILURE picker that returns the error
 * is published.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class PickFirstLoadBalancer extends BaseNode {

    /**
     * Receives every subchannel creation and balancing-state update made by this balancer.
     */
    public final BaseDelegate helper;

    /**
     * Stays null until the first non-empty address update and is reset to null after a resolution
     * error, so the next update creates a fresh one.
     */
    public AppUtils2 subchannel;
    /**
     * Mirrors the last state this class sent to the helper; it changes only when a new picker is
     * published.
     */
    public Event2 connectivityState = Event2.IDLE;

    public PickFirstLoadBalancer(BaseDelegate baseDelegate) {
        super(0);
        this.helper = baseDelegate;
    }

    @Override
    public CallStatus acceptResolvedAddresses(ResolvedAddressSet resolvedAddresses) {
        List list = resolvedAddresses.addresses;
        // Returns the error status as well as publishing it, so the caller learns that the update
        // was not accepted.
        if (list.isEmpty()) {
            CallStatus error = CallStatus.unavailable.withDescription("NameResolver returned no usable address. addrs=" + list + ", attrs=" + resolvedAddresses.attributes);
            handleNameResolutionError(error);
            return error;
        }
        Object config = resolvedAddresses.policyConfig;
        if (config instanceof PickFirstConfig) {
            Boolean shuffle = ((PickFirstConfig) config).shuffleAddressList;
            if (shuffle != null && shuffle) {
                // The list is shuffled as a copy, so the resolver's own list keeps its order.
                List arrayList = new ArrayList(list);
                Collections.shuffle(arrayList, new Random());
                list = arrayList;
            }
        }
        BaseDelegate baseDelegate = this.helper;
        AppUtils2 current = this.subchannel;
        if (current == null) {
            ArgsBuilder argsBuilder = CreateArgs.newBuilder();
            argsBuilder.setAddresses(list);
            CreateArgs args = new CreateArgs((List) argsBuilder.addresses, (AttributeSet) argsBuilder.attributes, (Object[][]) argsBuilder.customOptions);
            AppUtils2 created = baseDelegate.createSubchannel(args);
            created.setListener(new StateListenerAdapter(2, this, created));
            this.subchannel = created;
            // The picker always returns this one subchannel, so no new picker is needed when later
            // address updates arrive.
            FixedPicker picker = new FixedPicker(PickOutcome.withSubchannel(created, null));
            this.connectivityState = Event2.CONNECTING;
            baseDelegate.updateBalancingState(Event2.CONNECTING, picker);
            // Called only after the state and picker are published, so any picks that arrive in
            // the meantime already reach this subchannel.
            created.stop();
        } else {
            // Reuses the existing subchannel and leaves the published state and picker unchanged.
            current.updateAddresses(list);
        }
        return CallStatus.ok;
    }

    @Override
    public void handleNameResolutionError(CallStatus status) {
        AppUtils2 appUtils2 = this.subchannel;
        if (appUtils2 != null) {
            appUtils2.cancel();
            this.subchannel = null;
        }
        FixedPicker picker = new FixedPicker(PickOutcome.withError(status));
        this.connectivityState = Event2.TRANSIENT_FAILURE;
        this.helper.updateBalancingState(Event2.TRANSIENT_FAILURE, picker);
    }

    @Override
    public void requestConnection() {
        AppUtils2 appUtils2 = this.subchannel;
        if (appUtils2 != null) {
            appUtils2.stop();
        }
    }

    @Override
    public void exitIdle() {
        AppUtils2 appUtils2 = this.subchannel;
        if (appUtils2 != null) {
            appUtils2.cancel();
        }
    }
}
