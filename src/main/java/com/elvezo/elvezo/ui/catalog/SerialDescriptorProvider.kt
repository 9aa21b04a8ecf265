/*
 * Wraps a deferred action as a no-argument function whose invoke dispatches on kind. Kinds 0 and 1
 * pass target and serialName to helper calls. Kind 2 builds a sealed polymorphic descriptor, kind
 * 3 returns an enum descriptor, and any other kind builds an object descriptor. Each branch casts
 * target to the type it expects, so a mismatched pairing fails with ClassCastException when invoke
 * runs, not at construction.
 */
package com.elvezo.elvezo.ui.catalog

import android.content.Context

import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.a_2
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Deferred action chosen by [kind]: either a UI callback or the lazy
 * construction of a serial descriptor named [serialName].
 */
@OptIn(InternalSerializationApi::class)
class SerialDescriptorProvider(val target: Any, val serialName: String, val kind: Int) :
    Function0<Any?> {

    /**
     * Takes serialName first and reorders the arguments into the primary constructor, so both
     * constructors yield the same object.
     */
    constructor(serialName: String, target: Any, kind: Int) : this(target, serialName, kind)

    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 requires target to be a Context, and kind 1 requires a FilterViewModel.
            0 -> return openWhyLinkUrl(target as Context, serialName)
            1 -> return onSearchWithLocale(target as FilterViewModel, serialName)
            2 -> {
                val serializer = target as SealedClassSerializer<*>
                // Spreading an empty array passes no type parameters to buildSerialDescriptor.
                val typeParameters = emptyArray<SerialDescriptor>()
                return buildSerialDescriptor(
                    serialName,
                    PolymorphicKind.SEALED,
                    *typeParameters,
                    builder = a_2(serializer, 0)
                )
            }

            3 -> {
                val serializer = target as EnumSerializer<*>
                var descriptor: SerialDescriptor? = serializer.overriddenDescriptor
                // Build a plain enum descriptor only when none was supplied explicitly
                if (descriptor == null) {
                    val values = serializer.values
                    // The descriptor is sized to the number of constants, and each addElement
                    // registers a constant's name in declaration order. For example, constants A
                    // and B become elements "A" and "B" at indices 0 and 1.
                    val enumDescriptor = EnumDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name)
                    }
                }
                return descriptor
            }

            else -> {
                // Any kind outside 0 to 3, including negative values, lands in this branch.
                val serializer = target as ObjectSerializer<*>
                val typeParameters = emptyArray<SerialDescriptor>()
                return buildSerialDescriptor(
                    serialName,
                    StructureKind.OBJECT,
                    *typeParameters,
                    builder = coil.disk.a_2(serializer, 5)
                )
            }
        }
    }
}
