// Stands in for a kotlin-reflect member lookup query under the name app.resolve.query.ClassifierQuery.
package app.resolve.query

class ClassifierQuery(val name: Any?)
