package app.core

import android.net.Uri

/** The link as a Uri, or null when there is none. */
fun String?.parseNullableUri(): Uri? = this?.let { Uri.parse(it) }
