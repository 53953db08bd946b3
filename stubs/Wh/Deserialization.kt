// Stands in for kotlin-reflect's deserialization components under the obfuscated package Wh: l_2
// DeserializationConfiguration (b its Default), j ContractDeserializer (a its DEFAULT) and k_2
// DeserializationComponents, which keeps what it is made with (nothing in the app reads classes
// through it).
@file:Suppress("ClassName")

package Wh

open class l_2 {
    companion object {
        @JvmField
        val b = l_2()
    }
}

open class j {
    companion object {
        @JvmField
        val a = j()
    }
}

class k_2(
    @JvmField val storageManager: Zh.l_2,
    @JvmField val moduleDescriptor: Any?,
    @JvmField val classDataFinder: Any?,
    @JvmField val annotationAndConstantLoader: Any?,
    @JvmField val packageFragmentProvider: Any?,
    @JvmField val errorReporter: Any?,
    @JvmField val configuration: Any?,
    @JvmField val fictitiousClassDescriptorFactories: List<Any?>,
    @JvmField val notFoundClasses: Any?,
    @JvmField val additionalClassPartsProvider: Any?,
    @JvmField val platformDependentDeclarationFilter: Any?,
    @JvmField val extensionRegistryLite: Any?,
    @JvmField val kotlinTypeChecker: Any?,
    @JvmField val enumEntriesDeserializationSupport: Any?,
    @JvmField val typeAttributeTranslators: Any?,
    @JvmField val flags: Int,
)
