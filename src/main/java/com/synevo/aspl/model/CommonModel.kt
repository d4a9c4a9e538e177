/*
 * Mutable holder of eleven string fields, each lateinit, so reading any field before it is
 * assigned throws.
 */
package com.synevo.aspl.model

class CommonModel {
    lateinit var active: String
    lateinit var child: String
    lateinit var from: String
    lateinit var fromDevice: String
    lateinit var id: String
    lateinit var message: String
    lateinit var name: String
    lateinit var pending: String
    lateinit var recd: String
    lateinit var to: String
    lateinit var toDevice: String
}
