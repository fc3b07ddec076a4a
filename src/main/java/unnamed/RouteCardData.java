/*
 * Immutable set of five preformatted strings shown for one saved route. Equality and hashing use
 * every field, so none of them may be null.
 */
package unnamed;

public final class RouteCardData {
    public final String routeName;
    public final String savedDateText;
    public final String distanceText;
    public final String durationText;
    public final String avgSpeedText;

    public RouteCardData(String routeName, String savedDateText, String distanceText, String durationText, String avgSpeedText) {
        this.routeName = routeName;
        this.savedDateText = savedDateText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.avgSpeedText = avgSpeedText;
    }

    /**
     * Checks fields in declaration order and returns false at the first one that differs.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RouteCardData)) {
            return false;
        } else {
            RouteCardData other = (RouteCardData) o;
            if (!this.routeName.equals(other.routeName)) {
                return false;
            } else if (!this.savedDateText.equals(other.savedDateText)) {
                return false;
            } else if (!this.distanceText.equals(other.distanceText)) {
                return false;
            } else if (!this.durationText.equals(other.durationText)) {
                return false;
            } else {
                return this.avgSpeedText.equals(other.avgSpeedText);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from routeName's hash times 31 and folds in the next three fields through
        // hashStep. avgSpeedText's hash is added last, without a further multiply.
        int result = DataClassFormatting.hashStep(DataClassFormatting.hashStep(DataClassFormatting.hashStep(this.routeName.hashCode() * 31, 31, this.savedDateText), 31, this.distanceText), 31, this.durationText);
        return this.avgSpeedText.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text is labelled CardData rather than the class name and is built in three pieces,
        // ending with avgSpeedText and a closing parenthesis.
        StringBuilder builder = DataClassFormatting.startToString("CardData(routeName=", this.routeName, ", savedDateText=", this.savedDateText, ", distanceText=");
        DataClassFormatting.appendFields(builder, this.distanceText, ", durationText=", this.durationText, ", avgSpeedText=");
        return DataClassFormatting.finishToString(builder, this.avgSpeedText, ")");
    }
}
