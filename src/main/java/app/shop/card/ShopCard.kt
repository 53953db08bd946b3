package app.shop.card

import app.shop.product.BaseModel

/** A product the VallaTix result list shows as a card (the product model the card mapper takes). */
typealias ShopCard = BaseModel
