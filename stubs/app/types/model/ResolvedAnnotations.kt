// Stands in for a kotlin-reflect type under the name app.types.model.ResolvedAnnotations (what a lazily
// wrapped type computes, handed to the refiner).
package app.types.model

interface ResolvedAnnotations
