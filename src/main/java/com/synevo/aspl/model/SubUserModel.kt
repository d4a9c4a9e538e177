/*
 * Mutable holder of five lateinit strings; reading an unassigned one throws.
 */
package com.synevo.aspl.model

class SubUserModel {
    lateinit var date: String
    lateinit var id: String
    lateinit var name: String
    lateinit var suspect_number: String
    lateinit var time: String
}
