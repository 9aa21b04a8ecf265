/*
 * Resolves a string identifier into an image state on a background thread and draws the matching
 * composable. ImageView keeps the resolved ImageState and a debug label in remembered state. A
 * LaunchedEffect keyed on the identifier resets the state to Loading and calls resolveImageState.
 * The Box then switches on the state to draw a spinner, a drawable painter, a Coil AsyncImage for
 * files or URLs, or the caller's fallback. resolveImageState tries a sanitized drawable name
 * through getLocalResourceId, then an existing file, then an http/https prefix, and returns Error
 * for blank input or any caught exception.
 */
package com.elvezo.elvezo.ui.common

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elvezo.elvezo.model.common.ImageState
import com.elvezo.elvezo.network.common.CoilImageLoader
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.util.CustomLogger
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A composable that displays an image identified by a string.
 * The identifier is resolved first as a local drawable resource name,
 * then as an existing file path, and finally as an http/https URL.
 *
 * **Supported identifiers:**
 * - Android drawable resource names (e.g., "authorization")
 * - File paths (e.g., "/path/to/image.png")
 * - Absolute http/https URLs
 *
 * [defaultImg] is shown when the identifier cannot be resolved or the image fails to load.
 */
@Composable
fun ImageView(
    url: String?,
    defaultImg: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    scale: ContentScale = ContentScale.Fit,
    showDebugInfo: Boolean = false
) {
    // Every branch below reads this state, and each new url starts again at Loading through the
    // effect.
    var imageState by remember { mutableStateOf<ImageState>(ImageState.Loading) }
    // Drawn only when showDebugInfo is true, but updated on every resolution regardless.
    var debugInfo by remember { mutableStateOf("Starting...") }
    val context = LocalContext.current
    
    // Keyed on url, so a new identifier cancels the running resolution and starts a fresh one,
    // while recompositions with the same url do not re-run it.
    LaunchedEffect(url) {
        // Resetting first shows the spinner while the IO work runs and takes the UI out of any
        // image branch, which drops that branch's remembered showError.
        imageState = ImageState.Loading
        debugInfo = "Loading '$url'..."
        
        try {
            CustomLogger.d("SimpleImageView", "[Preview] Attempting to resolve: $url")
            CustomLogger.d("SimpleImageView", "[Preview] Context package: ${context.packageName}")
            
            // resolveImageState does its getIdentifier and File checks on Dispatchers.IO and
            // returns Error instead of throwing for blank or unresolvable input.
            imageState = resolveImageState(url, context)
            
            // The explicit casts are needed because Kotlin does not smart-cast a property
            // delegated to mutable state; the when covers every ImageState case with no else.
            debugInfo = when (imageState) {
                is ImageState.Loading -> "Still loading..."
                is ImageState.LocalResource -> "✅ Local resource: ${(imageState as ImageState.LocalResource).resourceId}"
                is ImageState.LocalFile -> "✅ Local file: ${(imageState as ImageState.LocalFile).file.name}"
                is ImageState.RemoteUrl -> "✅ Remote URL: ${(imageState as ImageState.RemoteUrl).url}"
                ImageState.Error -> "❌ Error: Could not resolve '$url'"
            }
            
            CustomLogger.d("SimpleImageView", "[Preview] Result: ${imageState}")
        } catch (e: Exception) {
            // Rethrowing keeps cancellation, caused by a changed url or by leaving composition,
            // from being recorded as an Error for the stale identifier.
            if (e is CancellationException) throw e
            CustomLogger.e("SimpleImageView", "[Preview] Error resolving image: $url", e)
            // Any other failure falls back to the caller's default image through the Error branch.
            imageState = ImageState.Error
            debugInfo = "❌ Exception: ${e.message}"
        }
    }
    
    // The modifier forces a square that fills the width left after the caller's modifier. With
    // Modifier.size(120.dp), fillMaxWidth gives 120 dp and aspectRatio(1f) gives 120 by 120 dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .testTag(SIMPLE_IMAGE_VIEW_TEST_TAG),
        contentAlignment = Alignment.Center
    ) {
        // Exactly one branch draws for each state. The debug label, declared later in the same
        // Box, draws on top of it.
        when (imageState) {
            is ImageState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .testTag(SIMPLE_IMAGE_VIEW_LOADING),
                    color = MaterialTheme.colorScheme.primary
                )
            }
            
            is ImageState.LocalResource -> {
                // painterResource loads the drawable during composition, using an id that
                // getIdentifier found for the drawable type.
                Image(
                    painter = painterResource((imageState as ImageState.LocalResource).resourceId),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(SIMPLE_IMAGE_VIEW_IMAGE),
                    contentScale = scale
                )
            }
            
            is ImageState.LocalFile -> {
                val localFileState = imageState as ImageState.LocalFile
                // Remembered inside this branch only, so it resets whenever the branch leaves
                // composition. onError sets it, and the fallback then draws over the image area.
                var showError by remember { mutableStateOf(false) }
                // The fallback sits at TopStart and is layered above the AsyncImage because it is
                // declared after it.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    AsyncImage(
                        model = localFileState.file,
                        contentDescription = contentDescription,
                        imageLoader = CoilImageLoader.imageLoader,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(SIMPLE_IMAGE_VIEW_IMAGE),
                        onError = { showError = true },
                        contentScale = scale
                    )
                    
                    if (showError) {
                        defaultImg()
                    }
                }
            }
            
            is ImageState.RemoteUrl -> {
                // Same pattern as the file branch: the flag lives only while the RemoteUrl branch
                // is composed.
                var showError by remember { mutableStateOf(false) }
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // The URL string goes straight to Coil as the model. The only check so far is
                    // the http/https prefix, so network or decode failures surface only through
                    // onError.
                    AsyncImage(
                        model = (imageState as ImageState.RemoteUrl).url,
                        contentDescription = contentDescription,
                        imageLoader = CoilImageLoader.imageLoader,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(SIMPLE_IMAGE_VIEW_IMAGE),
                        onError = { showError = true },
                        contentScale = scale
                    )
                    
                    if (showError) {
                        defaultImg()
                    }
                }
            }
            
            // Covers a null or blank url, names that match no drawable, missing files without an
            // http/https prefix, and caught exceptions.
            ImageState.Error -> {
                Box(modifier = Modifier.fillMaxSize().testTag(SIMPLE_IMAGE_VIEW_ERROR), contentAlignment = Alignment.TopStart) {
                    defaultImg()
                }
            }
        }
        
        // Aligned to the bottom of the outer Box, over whichever branch is showing.
        if (showDebugInfo) {
            Text(
                text = debugInfo,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        MaterialTheme.colorScheme.background.copy(alpha = 0.8f),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(4.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun SimpleImageViewPreviewContent() {
    // Sets up the shared loader before any ImageView in this preview asks CoilImageLoader for it.
    CoilImageLoader.initialize(LocalContext.current)

    // A local composable used as every sample's fallback: a red-tinted error icon that fills its
    // slot.
    @Composable
    fun getDefaultImg() {
        Image(
            imageVector = Icons.Filled.Error,
            contentDescription = "Error icon",
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(Color.Red)
        )
    }

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Image Tests:", style = MaterialTheme.typography.headlineSmall)
            
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Test 1: Local resource
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("authorization.png:", style = MaterialTheme.typography.bodySmall)
                    // Sanitizing turns this into authorization_png before the drawable lookup. It
                    // resolves as a resource only if a drawable with exactly that name exists;
                    // otherwise it falls through to the file and URL checks.
                    ImageView(
                        url = "authorization.png",  // With extension
                        defaultImg = { getDefaultImg() },
                        modifier = Modifier.size(120.dp),
                        showDebugInfo = true
                    )
                }
                
                // Test 2: Same image without extension
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("authorization (no ext):", style = MaterialTheme.typography.bodySmall)
                    // Sanitizing leaves "authorization" unchanged, so it matches a drawable of
                    // that name if the app has one.
                    ImageView(
                        url = "authorization",  // Without extension
                        defaultImg = { getDefaultImg() },
                        modifier = Modifier.size(120.dp),
                        showDebugInfo = true
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Remote will stuck", style = MaterialTheme.typography.bodySmall)
                    // A null url returns Error from resolveImageState without any lookup, so this
                    // sample shows the fallback icon.
                    ImageView(
                        url = null,
                        defaultImg = { getDefaultImg() },
                        modifier = Modifier.size(120.dp),
                        showDebugInfo = true
                    )
                }
                
                // Error case
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("Error case:", style = MaterialTheme.typography.bodySmall)
                    // As in the previous sample, null resolves straight to Error and shows the
                    // fallback.
                    ImageView(
                        url = null,
                        defaultImg = { getDefaultImg() },
                        modifier = Modifier.size(120.dp),
                        showDebugInfo = true
                    )
                }
            }
            
            // Android system icons comparison
            Text("Android System Icons:", style = MaterialTheme.typography.bodySmall)
            // Platform drawables are drawn directly with painterResource at 40 dp, outside
            // ImageView, for visual comparison.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = android.R.drawable.ic_menu_gallery),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                Image(
                    painter = painterResource(id = android.R.drawable.ic_menu_camera),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                Image(
                    painter = painterResource(id = android.R.drawable.ic_dialog_alert),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
            }
        }
    }
}

/**
 * Both previews render identical content. Only the preview name tells them apart, since neither
 * passes a UI mode or theme flag.
 */
@Preview(name = "Simple Image View - Dark Mode", showBackground = true, showSystemUi = true)
@Composable
fun SimpleImageViewPreviewDark() {
    SimpleImageViewPreviewContent()
}

@Preview(name = "Simple Image View - Light Mode", showBackground = true, showSystemUi = true)
@Composable
fun SimpleImageViewPreviewLight() {
    SimpleImageViewPreviewContent()
}

/**
 * Extract file extension from URL or filename
 */
fun getFileExtension(urlString: String?): String? {
    // For "img.v2.png" this gives "png", and for "file." it gives null. With no dot at all,
    // it also gives null.
    return urlString?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
}

/**
 * Get local drawable resource ID from resource name
 */
private fun getLocalResourceId(resourceName: String, context: Context): Int? {
    // Returns null instead of throwing, so resolveImageState can go on to the file check.
    return try {
        // Trim and replace every character other than letters, digits and underscores with an underscore
        val safeResourceName = resourceName.trim()
            .replace(Regex("[^a-zA-Z0-9_]"), "_")
        
        // getIdentifier returns 0 when no drawable of that name exists in the app's package. For
        // example, "/path/to/image.png" is looked up first as "_path_to_image_png".
        val resourceId = context.resources.getIdentifier(
            safeResourceName,
            "drawable",
            context.packageName
        )
        
        // Zero is mapped to null, so callers only need to test for null.
        if (resourceId != 0) resourceId else null
    } catch (e: Exception) {
        CustomLogger.e("SimpleImageView", "[getLocalResourceId] Error getting resource ID for: $resourceName", e)
        null
    }
}

/**
 * Check that a file path exists and is readable
 */
fun isValidFilePath(filePath: String?): Boolean {
    return try {
        // Null, empty and whitespace-only paths are rejected before any File is created.
        if (filePath.isNullOrBlank()) return false
        val file = File(filePath)
        // A file that exists but cannot be read by this process yields false.
        file.exists() && file.canRead()
    } catch (e: Exception) {
        // Exceptions raised by the file checks, such as a SecurityException, are logged and
        // reported as false.
        CustomLogger.e("SimpleImageView", "[isValidFilePath] Error validating file path: $filePath", e)
        false
    }
}

/**
 * Check if a string starts with an http or https scheme
 */
private fun isValidUrl(url: String): Boolean {
    return url.startsWith("http://") || url.startsWith("https://")
}

/**
 * Resolve image state based on URL/path/resource name
 * 
 * Resolution order:
 * 1. If it's a resource name -> load as local resource
 * 2. If it's an existing file path -> load as local file
 * 3. If it's a URL (starts with http/https) -> load as remote
 * 4. If nothing found -> treat as error
 */
private suspend fun resolveImageState(urlString: String?, context: Context): ImageState = withContext(Dispatchers.IO) {
    // The whole resolution runs on the IO dispatcher, and ordinary exceptions raised inside it are
    // caught and turned into Error.
    try {
        CustomLogger.d("SimpleImageView", "[resolveImageState] Resolving image: $urlString")
        
        // Blank includes empty and whitespace-only strings such as "  ", which skip all three
        // lookups.
        if (urlString.isNullOrBlank()) {
            CustomLogger.d("SimpleImageView", "[resolveImageState] URL is null or blank")
            return@withContext ImageState.Error
        }
        
        // Step 1: Check if it's a local resource
        val localResourceId = getLocalResourceId(urlString, context)
        if (localResourceId != null) {
            CustomLogger.d("SimpleImageView", "[resolveImageState] Found local resource: $localResourceId")
            return@withContext ImageState.LocalResource(localResourceId)
        }
        
        // Step 2: Check if it's an existing file path
        val file = File(urlString)
        // Only existence is checked here, not readability. A relative path is resolved against the
        // process working directory.
        if (file.exists()) {
            CustomLogger.d("SimpleImageView", "[resolveImageState] Found local file: ${file.absolutePath}")
            return@withContext ImageState.LocalFile(file)
        }

        // Step 3: Check if it's a URL (check http/https)
        if (isValidUrl(urlString)) {
            CustomLogger.d("SimpleImageView", "[resolveImageState] Loading remote URL: $urlString")
            // Any string with the prefix is accepted without further parsing.
            return@withContext ImageState.RemoteUrl(urlString)
        }

        // Step 4: If nothing found, treat as error
        CustomLogger.d("SimpleImageView", "[resolveImageState] Invalid URL format: $urlString")
        // Reached for strings that are not drawable names, not existing files and lack an
        // http/https prefix, for example "image.png".
        ImageState.Error
        
    } catch (e: Exception) {
        CustomLogger.e("SimpleImageView", "[resolveImageState] Error resolving image: $urlString", e)
        // A caught exception is logged and returned as Error, so the caller shows the fallback.
        ImageState.Error
    }
}

/**
 * Tags the outer Box. The next three tags mark the spinner, the image in every image branch, and
 * the Error container; fallbacks drawn after a load failure carry no error tag.
 */
const val SIMPLE_IMAGE_VIEW_TEST_TAG = "ImageView"
const val SIMPLE_IMAGE_VIEW_LOADING = "ImageView_loading"
const val SIMPLE_IMAGE_VIEW_IMAGE = "ImageView_image"
const val SIMPLE_IMAGE_VIEW_ERROR = "ImageView_error"
