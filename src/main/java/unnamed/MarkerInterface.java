/*
 * Declares an interface that adds no members to MarkerBase.
 */
package unnamed;

public interface MarkerInterface extends MarkerBase
{
	
}
