// Stands in for Glide's ModelLoader (g6.s_2), ModelLoaderFactory (g6.t_2: build is l1) and
// MultiModelLoaderFactory (g6.y_2: build is a) under the obfuscated names
// app.beauty.category.ResultMapperBase uses.
package g6

interface s_2<M, D>

interface t_2<M, D> {
    fun l1(factory: y_2): s_2<M, D>
}

interface y_2 {
    fun <M, D> a(modelClass: Class<M>, dataClass: Class<D>): s_2<M, D>
}
