/*
 * Draws a scrolling filled waveform of amplitude samples. Samples collected from the flow go into
 * a fixed-length list held in Compose state, and each new list makes the Canvas redraw one sample
 * per pixel column, scaled against a top of 0.2.
 */
package com.elvezo.elvezo.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import com.elvezo.elvezo.util.CustomLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Maps a value in [0, mx] to a y coordinate, with 0 at the bottom (h) and mx at the top (0).
private fun mapY(mx: Float, y: Float, h: Float): Float {
    // Out-of-range values are clamped, with negatives on the baseline and values above mx on the
    // top edge; for example, mx 0.2, y 0.1 and h 100 give 50.
    if (y < 0f) return h
    if (y > mx) return 0f
    return (1 - (y / mx)) * h
}

private const val TAG = "VisualizerView"

@Composable
fun VisualizerView(
    modifier: Modifier = Modifier,
    color: Color = Color.Blue,
    amplitudeFlow: Flow<Float> = flowOf(0f)
) {
    val maxY = remember { 0.2f }
    // Starts as 1,000 zeros; each sample removes three entries and adds three, so the length stays
    // 1,000.
    val data = remember { mutableStateOf<List<Float>>(List(1_000) { 0f }) }
    val defaultMaxY = remember { 0.2f }
    LaunchedEffect(amplitudeFlow) {
        amplitudeFlow.collect {
            // Zero and negative samples leave the chart unchanged.
            if (it > 0) {
                CustomLogger.d(TAG, "amplitude = ${it}")
                val list = data.value.toMutableList()
                if (list.size > 3) {
                    list.removeAt(0)
                    list.removeAt(0)
                    list.removeAt(0)
                }
                list.add(it)
                list.add(it)
                list.add(it)

                // Assigning a new list rather than editing in place is what triggers the redraw.
                data.value = list
            }
        }
    }

    // The path runs from bottom-left through the samples to bottom-right and closes, so Fill
    // shades the area under the curve.
    Canvas(modifier = modifier.fillMaxWidth().fillMaxHeight(), onDraw = {
        val w = size.width.toInt()
        val h = size.height.toInt().toFloat()

        val path = Path()
        path.moveTo(0f, h)

        if (data.value.isNotEmpty()) {
            (0 until data.value.size).forEachIndexed { plotIndex, _ ->
                val x = plotIndex.toFloat()
                // Samples whose index reaches the canvas width are not plotted.
                if (x < w) {
                    val v = data.value[plotIndex % data.value.size]
                    path.lineTo(x, mapY(maxY, v, h))
                }
            }
        }

        path.lineTo(w.toFloat(), h)
        path.close()

        drawPath(path, color = color, style = Fill)
    })
}
