// Stands in for a kotlin-reflect Java model element under the name app.java.model.ResolverHolder2 (only passed along).
package app.java.model

class ResolverHolder2
