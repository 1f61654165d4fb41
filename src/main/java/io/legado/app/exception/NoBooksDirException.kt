/*
 * Exception whose message is the no_books_dir string, read from the app context.
 */
package io.legado.app.exception

import io.legado.app.R

import appcontext.AppCtx

class NoBooksDirException : NoStackTraceException(
    AppCtx.appCtx.getString(R.string.no_books_dir)
)
