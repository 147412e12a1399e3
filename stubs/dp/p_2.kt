// Stand-in for R8-renamed kotlin.Pair as MenuData names its ranges (start, count): the real class under that name.
package dp

typealias p_2 = kotlin.Pair<Int, Int>
