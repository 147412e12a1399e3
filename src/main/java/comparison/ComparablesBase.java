/*
 * Package-private abstract subclass of ComparableOrdering that declares no members of its own.
 */
package comparison;

abstract class ComparablesBase extends ComparableOrdering {
}
