// Stands in for an obfuscated library class (app.progress.n_2) whose instance seeds
// app.beauty.category.ResultMapperBase's kind-2 list; nothing of it is called.
package app.progress

class n_2
