/*
 * Describes money as an optional numeric value with a currency code and a percentage. Every field
 * defaults to null, so JSON may carry any subset of them. The nested CurrencyCode enum lists the
 * accepted codes. Each constant gives its code twice: as the @Json name, which Moshi matches
 * against JSON strings, and as the value property for Kotlin callers.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * value is a Double, so a figure like 0.1 is held as binary floating point and may not be exact.
 * percentage is an Int and cannot hold fractions.
 */
@JsonClass(generateAdapter = true)
data class Amount(

    @Json(name = "value")
    val value: kotlin.Double? = null,

    @Json(name = "currencyCode")
    val currencyCode: CurrencyCode? = null,

    @Json(name = "percentage")
    val percentage: kotlin.Int? = null

) {

    /**
     * Values: GBP,EUR,USD,CAD,AED,ARS,AUD,BHD,BRL,CLP,CNY,COP,CRC,DOP,EGP,HKD,IDR,INR,ILS,JOD,JPY,KRW,KWD,KYD,LBP,MXN,MYR,NZD,PEN,PHP,PKR,QAR,RUB,SAR,SGD,THB,TWD,UAH,UYU,VND,ZAR
     */
    @JsonClass(generateAdapter = false)
    enum class CurrencyCode(val value: kotlin.String) {
        @Json(name = "GBP") GBP("GBP"),
        @Json(name = "EUR") EUR("EUR"),
        @Json(name = "USD") USD("USD"),
        @Json(name = "CAD") CAD("CAD"),
        @Json(name = "AED") AED("AED"),
        @Json(name = "ARS") ARS("ARS"),
        @Json(name = "AUD") AUD("AUD"),
        @Json(name = "BHD") BHD("BHD"),
        @Json(name = "BRL") BRL("BRL"),
        @Json(name = "CLP") CLP("CLP"),
        @Json(name = "CNY") CNY("CNY"),
        @Json(name = "COP") COP("COP"),
        @Json(name = "CRC") CRC("CRC"),
        @Json(name = "DOP") DOP("DOP"),
        @Json(name = "EGP") EGP("EGP"),
        @Json(name = "HKD") HKD("HKD"),
        @Json(name = "IDR") IDR("IDR"),
        @Json(name = "INR") INR("INR"),
        @Json(name = "ILS") ILS("ILS"),
        @Json(name = "JOD") JOD("JOD"),
        @Json(name = "JPY") JPY("JPY"),
        @Json(name = "KRW") KRW("KRW"),
        @Json(name = "KWD") KWD("KWD"),
        @Json(name = "KYD") KYD("KYD"),
        @Json(name = "LBP") LBP("LBP"),
        @Json(name = "MXN") MXN("MXN"),
        @Json(name = "MYR") MYR("MYR"),
        @Json(name = "NZD") NZD("NZD"),
        @Json(name = "PEN") PEN("PEN"),
        @Json(name = "PHP") PHP("PHP"),
        @Json(name = "PKR") PKR("PKR"),
        @Json(name = "QAR") QAR("QAR"),
        @Json(name = "RUB") RUB("RUB"),
        @Json(name = "SAR") SAR("SAR"),
        @Json(name = "SGD") SGD("SGD"),
        @Json(name = "THB") THB("THB"),
        @Json(name = "TWD") TWD("TWD"),
        @Json(name = "UAH") UAH("UAH"),
        @Json(name = "UYU") UYU("UYU"),
        @Json(name = "VND") VND("VND"),
        /**
         * The semicolon ends the constant list, so any members added to the enum go after it.
         */
        @Json(name = "ZAR") ZAR("ZAR");
    }

}
