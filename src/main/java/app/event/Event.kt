package app.event

/** An event handed to a screen; the editorial overlay's handleEvent gets none and ignores it. */
open class Event
