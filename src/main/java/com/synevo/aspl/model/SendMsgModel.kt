/*
 * Mutable holder of eight lateinit strings; each must be assigned before being read.
 */
package com.synevo.aspl.model

class SendMsgModel {
    lateinit var date: String
    lateinit var id: String
    lateinit var message: String
    lateinit var name: String
    lateinit var operatorID: String
    lateinit var sent: String
    lateinit var suspectNumber: String
    lateinit var userId: String
}
