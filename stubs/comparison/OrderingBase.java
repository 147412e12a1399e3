// Stand-in for the renamed Kotlin comparisons facade part between comparison.Comparables and
// ComparablesBase; declares no members.
package comparison;

abstract class OrderingBase extends ComparablesBase {
}
