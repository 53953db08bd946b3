package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass

/**
 * Payment method using a gift card
 *
 * @param paymentProvider Payment provider of the payment method
 */
@JsonClass(generateAdapter = true)
data class GiftcardPaymentMethod (

  @Transient
  override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.GIFTCARDS

):
  PaymentMethod
