package Z8

/** The product listing page mapper under the name the product repository uses. */
typealias ProductListingMapper = productlisting.ProductListingMapper
