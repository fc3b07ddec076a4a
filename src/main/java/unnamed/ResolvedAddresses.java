/*
 * Value object holding a resolved address list, attributes and a service config result, with
 * field-by-field equality, hashing and a labelled string form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses {
    public final List addresses;
    public final AddressAttributes attributes;
    public final ServiceConfigResult serviceConfig;

    public ResolvedAddresses(List addresses, AddressAttributes attributes,
                      ServiceConfigResult serviceConfig) {
        // The list is copied before being wrapped, so later changes to the caller's list are not
        // seen. attributes must be non-null, while serviceConfig is not checked.
        this.addresses = Collections.unmodifiableList(new ArrayList(addresses));
        DatabaseExecutor.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        this.serviceConfig = serviceConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResolvedAddresses)) {
            return false;
        }
        ResolvedAddresses that = (ResolvedAddresses) obj;
        // Compares the same three fields that hashCode combines, so equal objects get equal
        // hashes.
        return DialogUtils.equal(this.addresses, that.addresses)
                && DialogUtils.equal(this.attributes, that.attributes)
                && DialogUtils.equal(this.serviceConfig, that.serviceConfig);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{addresses, attributes, serviceConfig});
    }

    @Override
    public final String toString() {
        ToStringBuilder toStringHelper = ToStringHelper.forObject(this);
        // Each add call takes the value first and its label second.
        toStringHelper.add(addresses, "addresses");
        toStringHelper.add(attributes, "attributes");
        toStringHelper.add(serviceConfig, "serviceConfig");
        return toStringHelper.toString();
    }
}
