/*
 * Immutable holder of three strings, with value equality from the data class.
 */
package com.synevo.aspl.model

data class ApiModel(
    val status: String,
    val code: String,
    val message: String
)
