/*
 * Models where an image comes from (a remote URL, an app resource or a local file), or whether it
 * is still loading or failed, as a closed set of immutable cases.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable
import java.io.File

@Immutable
sealed class ImageState {
    @Immutable
    data class RemoteUrl(val url: String) : ImageState()

    @Immutable
    data class LocalResource(val resourceId: Int) : ImageState()

    @Immutable
    data class LocalFile(val file: File) : ImageState()

    @Immutable
    data object Loading : ImageState()

    @Immutable
    data object Error : ImageState()
}
