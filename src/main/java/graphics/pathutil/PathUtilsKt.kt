/*
 * Appends fixed runs of straight-line commands to a Compose PathBuilder, and adds a few checked
 * accessors and one-line helpers. startStepPath creates a builder and opens a subpath. Each add
 * extension continues from the builder's current point, so call order decides the shape, and
 * close() seals the current subpath. Relative commands offset from the current point, while
 * absolute ones set a coordinate outright. The file-level suppression allows calls to internal
 * library members such as noImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics.pathutil

import androidx.compose.ui.graphics.vector.PathBuilder
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.noImpl
import okio.Path

/**
 * From a current point (2,3), arguments 4, 5, -1, -1 reach (6,3), (6,8) and (5,7), then close()
 * returns to the subpath start.
 */
fun PathBuilder.addRelativeSegmentsClosed(
    horizontalDelta: Float,
    verticalDelta: Float,
    lineDx: Float,
    lineDy: Float
) {
    horizontalLineToRelative(horizontalDelta)
    verticalLineToRelative(verticalDelta)
    lineToRelative(lineDx, lineDy)
    close()
}

fun PathBuilder.addAbsoluteSegmentsClosed(
    x: Float,
    y: Float,
    verticalEnd: Float,
    horizontalEnd: Float
) {
    lineTo(x, y)
    verticalLineTo(verticalEnd)
    horizontalLineTo(horizontalEnd)
    close()
}

/**
 * Adds the receiver to the range's inclusive end and ignores its start, so 3.plusRangeEnd(0..9) is
 * 12.
 */
fun Int.plusRangeEnd(range: IntRange): Int = range.endInclusive + this

fun CharSequence?.checkedLength(
    receiverName: String,
    selector: Function1<*, *>?,
    selectorName: String
): Int {
    // Each check throws, naming the parameter, when its value is null; selector is only checked,
    // and the receiver's length is returned.
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(selector, selectorName)
    return this!!.length
}

// Adds the offset to the raw bits of the unsigned value
fun UInt?.plusOffset(offset: Int): UInt = (this!!.toInt() + offset).toUInt()

/**
 * startStepPath(0f, 0f, 10f, 5f, 2f) draws (0,0) to (10,0) to (10,5) to (2,5) and leaves the
 * subpath open.
 */
fun startStepPath(
    startX: Float,
    startY: Float,
    firstHorizontalEnd: Float,
    verticalEnd: Float,
    secondHorizontalEnd: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineTo(firstHorizontalEnd)
    builder.verticalLineTo(verticalEnd)
    builder.horizontalLineTo(secondHorizontalEnd)
    return builder
}

/**
 * Each invokeAt reads one element and returns transform's result for it; an out-of-range index
 * throws before transform runs.
 */
fun CharSequence.invokeAt(index: Int, transform: (Char) -> Any?): Any? = transform(this[index])

fun UByteArray.invokeAt(index: Int, transform: (UByte) -> Any?): Any? = transform(this[index])

fun UIntArray.invokeAt(index: Int, transform: (UInt) -> Any?): Any? = transform(this[index])

fun ULongArray.invokeAt(index: Int, transform: (ULong) -> Any?): Any? = transform(this[index])

fun UShortArray.invokeAt(index: Int, transform: (UShort) -> Any?): Any? = transform(this[index])

fun Path.concatPath(prefix: String): String = StringBuilder(prefix).append(this).toString()

/**
 * put replaces any list already stored under key and discards it from the map, but a replaced key
 * keeps its original iteration position.
 */
fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewList(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    put(key, list)
    return list
}

fun <T> Iterable<T>?.iterateChecked(
    receiverName: String,
    selector: Function1<*, *>?,
    selectorName: String
): Iterator<T> {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(selector, selectorName)
    return this!!.iterator()
}

fun <T> Sequence<T>?.iterateSequenceChecked(
    receiverName: String,
    selector: Function1<*, *>?,
    selectorName: String
): Iterator<T> {
    Intrinsics.checkNotNullParameter(this, receiverName)
    Intrinsics.checkNotNullParameter(selector, selectorName)
    return this!!.iterator()
}

/**
 * noImpl returns Nothing by throwing, so the constructed exception is never returned, and the
 * suppression covers that unreachable line.
 */
@Suppress("UNREACHABLE_CODE")
fun noImplFailure(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

/**
 * Only the first move is relative; the second and third set an absolute y and then an absolute x.
 */
fun PathBuilder.addHorizontalVerticalPath(
    horizontalDelta: Float,
    verticalEnd: Float,
    horizontalEnd: Float
) {
    horizontalLineToRelative(horizontalDelta)
    verticalLineTo(verticalEnd)
    horizontalLineTo(horizontalEnd)
}

fun PathBuilder.addHorizontalLinePath(
    horizontalEnd: Float,
    lineDx: Float,
    lineDy: Float,
    horizontalDelta: Float
) {
    horizontalLineTo(horizontalEnd)
    lineToRelative(lineDx, lineDy)
    horizontalLineToRelative(horizontalDelta)
}

fun PathBuilder.addVerticalHorizontalPath(
    firstVerticalEnd: Float,
    horizontalEnd: Float,
    secondVerticalEnd: Float
) {
    verticalLineTo(firstVerticalEnd)
    horizontalLineTo(horizontalEnd)
    verticalLineTo(secondVerticalEnd)
}

fun PathBuilder.addVerticalLinePathRelative(
    verticalDelta: Float,
    lineX: Float,
    lineY: Float,
    horizontalDelta: Float
) {
    verticalLineToRelative(verticalDelta)
    lineTo(lineX, lineY)
    horizontalLineToRelative(horizontalDelta)
}

/**
 * From (0,0), arguments 4, 3, 0, 0 trace (4,0), (4,3), (0,3) and (0,0), a 4 by 3 rectangle, before
 * close().
 */
fun PathBuilder.addRectanglePathClosed(
    horizontalDelta: Float,
    firstVerticalEnd: Float,
    horizontalEnd: Float,
    secondVerticalEnd: Float
) {
    horizontalLineToRelative(horizontalDelta)
    verticalLineTo(firstVerticalEnd)
    horizontalLineTo(horizontalEnd)
    verticalLineTo(secondVerticalEnd)
    close()
}

fun PathBuilder.addVerticalLineAbsolutePath(
    verticalDelta: Float,
    lineX: Float,
    lineY: Float,
    horizontalEnd: Float
) {
    verticalLineToRelative(verticalDelta)
    lineTo(lineX, lineY)
    horizontalLineTo(horizontalEnd)
}

fun PathBuilder.addVerticalStepPath(
    verticalEnd: Float,
    horizontalDelta: Float,
    lineDx: Float,
    lineDy: Float
) {
    verticalLineTo(verticalEnd)
    horizontalLineToRelative(horizontalDelta)
    lineToRelative(lineDx, lineDy)
}

fun PathBuilder.addLinePathToVertical(
    lineDx: Float,
    lineDy: Float,
    verticalEnd: Float,
    horizontalEnd: Float
) {
    lineToRelative(lineDx, lineDy)
    verticalLineTo(verticalEnd)
    horizontalLineTo(horizontalEnd)
}

/**
 * close() ends the first subpath and returns the current point to its start; moveTo then opens a
 * second subpath, so the last vertical line is not joined to the first.
 */
fun PathBuilder.addSplitPath(
    verticalEnd: Float,
    moveX: Float,
    moveY: Float,
    nextVerticalEnd: Float
) {
    verticalLineTo(verticalEnd)
    close()
    moveTo(moveX, moveY)
    verticalLineTo(nextVerticalEnd)
}

fun PathBuilder.addVerticalRelativePathClosed(
    verticalDelta: Float,
    lineDx: Float,
    lineDy: Float,
    verticalEnd: Float
) {
    verticalLineToRelative(verticalDelta)
    lineToRelative(lineDx, lineDy)
    verticalLineTo(verticalEnd)
    close()
}

fun PathBuilder.addVerticalHorizontalStepsPath(
    firstVerticalEnd: Float,
    horizontalEnd: Float,
    secondVerticalEnd: Float,
    horizontalDelta: Float
) {
    verticalLineTo(firstVerticalEnd)
    horizontalLineTo(horizontalEnd)
    verticalLineTo(secondVerticalEnd)
    horizontalLineToRelative(horizontalDelta)
}

/**
 * Both horizontal moves are absolute, so the second runs from (lineX, lineY) to an x equal to
 * secondHorizontalEnd.
 */
fun PathBuilder.addHorizontalLineToPath(
    horizontalEnd: Float,
    lineX: Float,
    lineY: Float,
    secondHorizontalEnd: Float
) {
    horizontalLineTo(horizontalEnd)
    lineTo(lineX, lineY)
    horizontalLineTo(secondHorizontalEnd)
}
