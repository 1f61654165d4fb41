/*
 * Five pairs of ARGB hex colour strings; the first four share their second colour.
 */
package io.legado.app.data.list

val readBgColorList = listOf(
    "#FFFAFAFA" to "#FF383838",
    "#FFDED9C6" to "#FF383838",
    "#FFD8E3CB" to "#FF383838",
    "#FFCDD8E4" to "#FF383838",
    "#FF161616" to "#FFFFFFFF"
)
