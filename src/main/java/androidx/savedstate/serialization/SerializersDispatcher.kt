/*
 * Passes one argument to one of several handlers, chosen by the selector fixed at construction, so
 * a single class can serve as many different function values. Each branch casts the argument to
 * the type its handler expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.savedstate.serialization

import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull

// One Function1 that runs one of several small lambdas, picked by selector
class SerializersDispatcher(val selector: Int) : Function1<Any?, Any?> {
    /**
     * An argument of the wrong type throws ClassCastException. Selector 10 and any unknown
     * selector return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> androidx.savedstate.serialization.a(p1 as List<*>)
        1 -> ProgressBarViewModel.handleException(p1 as Exception)
        2 -> kotlin.time.f(p1 as Char)
        3 -> kotlin.time.e(p1 as Char)
        4 -> kotlin.time.a(p1 as Char)
        5 -> kotlin.time.d(p1 as Char)
        6 -> kotlin.time.c(p1 as Char)
        7 -> kotlin.time.b(p1 as Char)
        8 -> {
            val kc = p1 as KClass<Any>
            // fall back to a polymorphic serializer for interfaces
            kc.serializerOrNull() ?: if (kc.isInterface()) PolymorphicSerializer(kc) else null
        }
        // This is the same lookup as selector 8, but a serializer that is found is made to accept
        // null. When no serializer is found, the result is null.
        9 -> {
            val kc = p1 as KClass<Any>
            val r = kc.serializerOrNull() ?: if (kc.isInterface()) PolymorphicSerializer(kc) else null
            r?.nullable
        }
        10 -> Unit
        else -> Unit
    }

}
