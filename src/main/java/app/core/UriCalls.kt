package app.core

import android.net.Uri

/** The text as a Uri, or null when there is no text (no configured URL). */
fun String?.parseNullableUri(): Uri? = this?.let { Uri.parse(it) }
