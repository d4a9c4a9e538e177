/*
 * Mutable holder of twelve lateinit string fields, the CommonModel set plus sent; reading any
 * unassigned field throws.
 */
package com.synevo.aspl.model

class DataModel {
    lateinit var active: String
    lateinit var child: String
    lateinit var from: String
    lateinit var fromDevice: String
    lateinit var id: String
    lateinit var message: String
    lateinit var name: String
    lateinit var pending: String
    lateinit var recd: String
    lateinit var sent: String
    lateinit var to: String
    lateinit var toDevice: String
}
