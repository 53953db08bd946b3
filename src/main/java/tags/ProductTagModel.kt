package tags

/** RenteRelContent's name for the learn video as a tag card shows it ([app.product.ProductTagModel]). */
typealias ProductTagModel = app.product.ProductTagModel
