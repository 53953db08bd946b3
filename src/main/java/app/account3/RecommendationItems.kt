package app.account3

import app.shop.product.ProductDetails

/**
 * The products a recommendation lists: app.mapper2.ActivitiesMapper fills both lists with the
 * product details it maps from the activities' previews.
 */
typealias ComplexionRecommendationData = ProductDetails

typealias SkincareRecommendationData = ProductDetails
