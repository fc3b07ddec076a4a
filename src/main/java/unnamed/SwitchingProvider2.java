/*
 * Provider whose switchId picks one of four types to build on each get(). Every type is built from
 * the values of configProvider, inflaterProvider and modelProvider, and each call creates a new
 * object.
 */
package unnamed;

import android.view.LayoutInflater;

public final class SwitchingProvider2 implements ee3 {
    public final int switchId;
    public final ee3 configProvider;
    public final ee3 inflaterProvider;
    public final ee3 modelProvider;

    public SwitchingProvider2(ee3 marker, ee3 marker2, ee3 marker3, int id) {
        this.switchId = id;
        this.configProvider = marker;
        this.inflaterProvider = marker2;
        this.modelProvider = marker3;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                return new xq((ix1) this.configProvider.get(), (LayoutInflater) this.inflaterProvider.get(), (hx1) this.modelProvider.get());
            case 1: {
                hz wrapper = new hz((ix1) this.configProvider.get(), (LayoutInflater) this.inflaterProvider.get(), (hx1) this.modelProvider.get());
                // The hz and ku2 instances are given, after construction, a gf that refers back to
                // them, with codes 2 and 4.
                wrapper.n = new gf(wrapper, 2);
                return wrapper;
            }
            case 2: {
                ku2 wrapper = new ku2((ix1) this.configProvider.get(), (LayoutInflater) this.inflaterProvider.get(), (hx1) this.modelProvider.get());
                wrapper.m = new gf(wrapper, 4);
                return wrapper;
            }
            default:
                // Any switchId other than 0 to 2 lands here. modelProvider must be a pz1 here, or
                // the cast throws ClassCastException.
                return new av1((ix1) this.configProvider.get(), (LayoutInflater) this.inflaterProvider.get(), (hx1) ((pz1) this.modelProvider).get());
        }
    }
}
