package app.upgrade2

/** The summary page's state as its binding reads it: whether the order can be confirmed. */
typealias PageState = Boolean
