/*
 * Stand-in for a library task that holds its result.
 */
package unnamed;

public final class ResultHolder {
    private final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
