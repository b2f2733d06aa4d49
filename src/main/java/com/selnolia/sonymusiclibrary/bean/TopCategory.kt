/*
 * Has the same fields as SubCategory, but SubCategory lists cannot hold it, so it sits above the
 * SubCategory children in its subCategoryList.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class TopCategory(
    var icon: String,
    var id: Int,
    var initial: String,
    var name: String,
    var no: Int,
    var subCategoryList: List<SubCategory>
) : Serializable
