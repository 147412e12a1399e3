package util

/** A character the login fields refuse: white space, control characters and emoji halves. */
fun Char.isInvalidChar(): Boolean = isWhitespace() || isISOControl() || isSurrogate()
