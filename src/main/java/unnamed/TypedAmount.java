/*
 * Holds an int amount and a type string and exposes them through Amount; the two constructors take
 * the same values in either argument order.
 */
package unnamed;

public final class TypedAmount implements Amount {

    public final int amount;

    public final String type;

    public TypedAmount(String type, int amount) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public TypedAmount(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
