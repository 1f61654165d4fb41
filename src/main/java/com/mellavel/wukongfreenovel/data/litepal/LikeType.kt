/*
 * A LitePal-persisted record storing one like type string per row.
 */
package com.mellavel.wukongfreenovel.data.litepal

import org.litepal.crud.LitePalSupport

class LikeType(val likeType: String) : LitePalSupport()
