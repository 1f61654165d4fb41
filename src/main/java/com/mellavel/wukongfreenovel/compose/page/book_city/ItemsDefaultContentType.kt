package com.mellavel.wukongfreenovel.compose.page.book_city

/**
 * items 未指定 contentType 时的默认 lambda，始终返回 null
 */
val ItemsDefaultContentType: (Any?) -> Nothing? = { null }
