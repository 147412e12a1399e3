// Stand-in for Coil's size types under their R8 names (Coil is not served): j_2 = SizeResolver
// (a = size), c_2 = Dimension (b_2 = Undefined, Pixels for a size in pixels), a_2.a = Dimension(px),
// i_2 = Size.
package e3

interface j_2 {
    suspend fun a(): i_2
}

sealed class c_2 {
    class Pixels(val px: Int) : c_2() {
        init {
            require(px > 0) { "px must be > 0." }
        }
    }

    object b_2 : c_2()
}

object a_2 {
    @JvmStatic
    fun a(px: Int): c_2 = c_2.Pixels(px)
}

data class i_2(val width: c_2, val height: c_2)
