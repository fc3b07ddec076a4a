/*
 * An immutable value object holding a device's architecture, model strings, core count, RAM, disk
 * space, simulator flag and state. Equality, hashing and the string form all cover the same nine
 * fields, so two instances with equal contents compare equal, hash alike and print alike.
 */
package unnamed;

public final class Device extends DeviceInfo {
    public final int arch;
    public final String manufacturer;
    public final String model;
    public final String modelClass;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;

    public Device(int arch, String model, int cores, long ram, long diskSpace,
           boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object o) {
        // All nine fields must match: primitives are compared with == and the three strings with
        // equals.
        if (o == this) return true;
        if (!(o instanceof Device)) return false;
        Device other = (Device) (DeviceInfo) o;
        return this.arch == other.arch &&
                this.model.equals(other.model) &&
                this.cores == other.cores &&
                this.ram == other.ram &&
                this.diskSpace == other.diskSpace &&
                this.simulator == other.simulator &&
                this.state == other.state &&
                this.manufacturer.equals(other.manufacturer) &&
                this.modelClass.equals(other.modelClass);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field, in the same
        // order that equals checks them. The long fields are folded first by XORing their high 32
        // bits into the low ones.
        int h = 1;
        h = h * 1000003 ^ arch;
        h = h * 1000003 ^ model.hashCode();
        h = h * 1000003 ^ cores;
        h = h * 1000003 ^ (int) (ram ^ (ram >>> 32));
        h = h * 1000003 ^ (int) (diskSpace ^ (diskSpace >>> 32));
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h = h * 1000003 ^ (simulator ? 1231 : 1237);
        h = h * 1000003 ^ state;
        h = h * 1000003 ^ manufacturer.hashCode();
        h = h * 1000003 ^ modelClass.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Device{arch=" + arch +
                ", model=" + model +
                ", cores=" + cores +
                ", ram=" + ram +
                ", diskSpace=" + diskSpace +
                ", simulator=" + simulator +
                ", state=" + state +
                ", manufacturer=" + manufacturer +
                ", modelClass=" + modelClass +
                "}";
    }
}
