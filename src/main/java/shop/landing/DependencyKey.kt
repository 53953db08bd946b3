package shop.landing

/** One section of the shop landing page (hero, categories, listings, looks, recommendations). */
interface DependencyKey
