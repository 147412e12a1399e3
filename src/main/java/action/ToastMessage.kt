package action

/** The login tip's name for the toast it shows. */
typealias ToastMessage = app.action.ToastBuilder
