/*
 * A recursive, Serializable category node: each SubCategory holds its own nested subCategoryList,
 * so trees of any depth fit.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SubCategory(
    var icon: String,
    var id: Int,
    var initial: String,
    var name: String,
    var no: Int,
    var subCategoryList: List<SubCategory>
) : Serializable
