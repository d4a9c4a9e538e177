/*
 * Mutable holder of five lateinit strings, with the same field names as SubUserModel.
 */
package com.synevo.aspl.model

class SubReportModel {
    lateinit var date: String
    lateinit var id: String
    lateinit var name: String
    lateinit var suspect_number: String
    lateinit var time: String
}
