/*
 * A singleton callable reference to MetadataDeserializer.loadFunction, carrying the name, owner
 * class and JVM signature that reflection reads. Its arity of two counts the deserializer receiver
 * and the ProtoBuf.Function argument, and invoke just forwards both, returning whatever descriptor
 * or null loadFunction gives.
 */
package metadata

import deserialization.MetadataDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import org.jetbrains.kotlin.descriptors.SimpleFunctionDescriptor
import org.jetbrains.kotlin.metadata.ProtoBuf

object LoadFunctionReference : FunctionReference(2), Function2<MetadataDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor?> {
  override val name = "loadFunction"
  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MetadataDeserializer::class.java)
  override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
  override fun invoke(p0: MetadataDeserializer, p1: ProtoBuf.Function): SimpleFunctionDescriptor? = p0.loadFunction(p1)
}
