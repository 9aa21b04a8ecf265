/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.elvezo.elvezo

import androidx.core.content.FileProvider

class DataFileProvider : FileProvider() {}
