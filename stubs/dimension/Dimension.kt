package dimension

/**
 * Stands in for Coil's size Dimension (coil.size.Dimension) under the name the tree's copy of
 * Coil's size resolvers (app.imagesize) imports: a side in pixels or undefined.
 */
interface Dimension
