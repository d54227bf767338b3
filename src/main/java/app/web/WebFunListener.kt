package app.web

/** The function panel's mediator: the same full-screen handler the more menu reports to. */
typealias WebFunListener = FullScreenHandler

/** The panel's delegate slot, typed like its mediator. */
typealias FunDelegate = FullScreenHandler
