/*
 * LitePal-persisted search entry pairing the searched text with a timestamp.
 */
package com.mellavel.wukongfreenovel.data.litepal

import org.litepal.crud.LitePalSupport

data class SearchHistory(val searchValue: String, val timestamp: Long) : LitePalSupport()
