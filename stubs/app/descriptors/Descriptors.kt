// Stands in for kotlin-reflect's descriptor implementations (not served as such) under the names
// app.dispatch6.DeferredAction uses: ConstructorDescriptor, FunctionDescriptor (its kind, dispatch and
// context receivers), ReceiverParameter (substituted by a type substitutor), the mocked class
// descriptor (TypeAliasClassDescriptor), the type alias (TypeAliasInfo) and TypeAliasConstructorDescriptorImpl
// (TypeAliasConstructor). They keep what they are given; no type is computed.
package app.descriptors

import app.descriptors.api.ClassDescriptorHolder
import app.descriptors.api.ClassKind
import app.descriptors.api.Modality
import app.storage.StorageManager
import app.types.ReceiverTypeHolder

interface ConstructorDescriptor

interface ReceiverParameter {
    fun substitute(substitutor: ReceiverTypeHolder): ReceiverParameter?
}

interface FunctionDescriptor {
    val kind: Any?
    val dispatchReceiver: ReceiverParameter?
    val contextReceiverParameters: List<ReceiverParameter>
}

class TypeAliasClassDescriptor(
    val containingDeclaration: ClassDescriptorHolder,
    val name: Any?,
    val modality: Modality,
    val kind: ClassKind,
    val supertypes: Collection<Any?>,
    val storageManager: StorageManager,
) : ClassDescriptorHolder {
    var memberScope: Any? = null
    var constructors: Set<Any?> = emptySet()
    var primaryConstructor: Any? = null
    override val defaultType: Any? get() = this

    fun initialize(memberScope: Any?, constructors: Set<Any?>, primaryConstructor: Any?) {
        this.memberScope = memberScope
        this.constructors = constructors
        this.primaryConstructor = primaryConstructor
    }
}

interface TypeAliasInfo {
    val source: Any?
    val visibility: Any?
    fun classDescriptor(): ClassDescriptorHolder?
    fun expandedType(): Any?
    fun declaredTypeParameters(): List<Any?>
}

class TypeAliasConstructor(
    val storageManager: StorageManager,
    val typeAlias: TypeAliasInfo,
    val underlyingConstructor: ConstructorDescriptor,
    val original: TypeAliasConstructor?,
    val annotations: Any?,
    val kind: Any?,
    val source: Any?,
) {
    var returnType: Any? = null
    private var valueParameters: List<Any?> = emptyList()

    fun valueParameters(): List<Any?> = valueParameters

    fun initialize(
        extensionReceiver: Any?,
        dispatchReceiver: Any?,
        contextReceivers: List<Any?>,
        typeParameters: List<Any?>,
        valueParameters: List<Any?>,
        returnType: Any?,
        modality: Modality,
        visibility: Any?,
    ) {
        this.valueParameters = valueParameters
        this.returnType = returnType
    }
}
