package com.elvalin.mothership.model

/**
 * The product's rental-relation block. Product, ProductContent and PromotedItem carry it under
 * "renteRel"; no code reads its fields, so none are kept and Moshi's Kotlin reflection factory reads
 * it as an empty object.
 */
class RenteRel
